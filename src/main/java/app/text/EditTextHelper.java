package app.text;

import android.widget.EditText;

/** Holds the EditText that a text role works on. */
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
