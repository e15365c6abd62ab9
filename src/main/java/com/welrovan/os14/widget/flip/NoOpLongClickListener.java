/*
 * Consumes every long click by returning true and does nothing else.
 */
package com.welrovan.os14.widget.flip;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
