package app.text;

import android.widget.TextView;

/** Holds the text view that a handler works on. */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
