// Stands in for androidx.databinding:databinding-runtime's ObservableBoolean (that runtime is not served): a boolean value.
package androidx.databinding;

public class ObservableBoolean {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
