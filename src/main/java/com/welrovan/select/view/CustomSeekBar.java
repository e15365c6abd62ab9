package com.welrovan.select.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The scrubber's seek bar; it keeps the scrubber's handler that turns progress into sections. */
public class CustomSeekBar extends SeekBar {
    public Handler handler;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
