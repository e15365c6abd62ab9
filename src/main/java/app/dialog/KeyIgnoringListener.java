/*
 * Key listener that lets every key, back included, fall through to the dialog's default handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyIgnoringListener implements DialogInterface.OnKeyListener {
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Never consumes the key event.
		return false;
	}
}
