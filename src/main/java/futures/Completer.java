package futures;

/** Finishes the future of one {@link Resolver} run, with a value or a failure. */
public final class Completer {
    public ResultFuture<Object> future = new ResultFuture<>();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }
}
