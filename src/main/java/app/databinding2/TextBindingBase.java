package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one TextView. TitleBinding builds on it with its own flag handling.
 */
public abstract class TextBindingBase extends y0.k_2 {

    public final TextView textView;

    public TextBindingBase(y0.d_2 bindingComponent, View root_, TextView textView) {
        super(0, root_, bindingComponent);
        this.textView = textView;
    }
}
