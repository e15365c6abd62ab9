/*
 * An ImageButton whose hide() shrinks it to zero scale over 200 ms and only then makes it
 * invisible.
 */
package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A round action button that shrinks away when hidden. */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        // INVISIBLE keeps its layout space; the scale stays 0, so setting it visible again alone
        // leaves it shrunk.
        animate().scaleX(0f).scaleY(0f).setDuration(200).withEndAction(() -> setVisibility(INVISIBLE)).start();
    }
}
