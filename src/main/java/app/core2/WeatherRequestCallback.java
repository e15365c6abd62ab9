package app.core2;

/** Receives the answer of a WeatherFetchTask, with the request code the caller gave it. */
public interface WeatherRequestCallback {
    void asyncRequestSuccess(String response, int requestCode);

    void asyncRequestError(Exception exception);
}
