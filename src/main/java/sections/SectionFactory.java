package sections;

/** Marks which set of picker sections the injector builds (the fragment passes its kind). */
public final class SectionFactory {
    public final int kind;

    public SectionFactory(int kind) {
        this.kind = kind;
    }
}
