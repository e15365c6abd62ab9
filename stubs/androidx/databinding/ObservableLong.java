// Stands in for androidx.databinding:databinding-runtime's ObservableLong (that runtime is not served): a long value.
package androidx.databinding;

public class ObservableLong {
    private long value;

    public ObservableLong() {
    }

    public ObservableLong(long value) {
        this.value = value;
    }

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
