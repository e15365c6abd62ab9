// Stands in for androidx.databinding:databinding-runtime's ObservableChar (that runtime is not served): a char value.
package androidx.databinding;

public class ObservableChar {
    private char value;

    public ObservableChar() {
    }

    public ObservableChar(char value) {
        this.value = value;
    }

    public char get() {
        return value;
    }

    public void set(char value) {
        this.value = value;
    }
}
