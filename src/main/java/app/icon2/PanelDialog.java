/*
 * Dialog built from a context and a theme resource, with a public ActionClickListener field named
 * binding that is set from outside.
 */
package app.icon2;

import android.app.Dialog;
import android.content.Context;

import app.ui.ActionClickListener;

public final class PanelDialog extends Dialog {
    public ActionClickListener binding;

    public PanelDialog(Context context, int i) {
        super(context, i);
    }
}
