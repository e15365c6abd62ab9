/*
 * Returns false for every key, so no key event is consumed here.
 */
package app.callbacks2;

import android.view.KeyEvent;
import android.view.View;

public final class NoOpKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return false;
    }

}
