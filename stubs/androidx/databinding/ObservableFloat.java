// Stands in for androidx.databinding:databinding-runtime's ObservableFloat (that runtime is not served): a float value.
package androidx.databinding;

public class ObservableFloat {
    private float value;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    public void set(float value) {
        this.value = value;
    }
}
