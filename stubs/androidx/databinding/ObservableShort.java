// Stands in for androidx.databinding:databinding-runtime's ObservableShort (that runtime is not served): a short value.
package androidx.databinding;

public class ObservableShort {
    private short value;

    public ObservableShort() {
    }

    public ObservableShort(short value) {
        this.value = value;
    }

    public short get() {
        return value;
    }

    public void set(short value) {
        this.value = value;
    }
}
