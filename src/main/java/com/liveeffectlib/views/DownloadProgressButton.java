package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The download button of the store detail pages. State 0 shows the normal text, 1 downloading (three dots whose
 * sizes, animatedValues, an animator drives), 3 the download-complete text.
 */
public class DownloadProgressButton extends AppCompatTextView {
    public final float[] animatedValues = new float[3];
    private int state;
    private CharSequence normalText = "";
    private CharSequence downloadCompleteText = "";

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        setText(state == 3 ? downloadCompleteText : state == 0 ? normalText : "\u2026");
        invalidate();
    }

    public void setNormalText(String text) {
        normalText = text;
        if (state == 0) setText(text);
    }

    public void setDownloadCompleteText(String text) {
        downloadCompleteText = text;
        if (state == 3) setText(text);
    }

    private int progress;

    /** The download's progress in percent: shown (e.g. "25%") while downloading, the state's text after. */
    public void setProgress(int progress) {
        this.progress = progress;
        if (state == 1) setProgressText("", progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Shows text followed by the percentage, e.g. "" and 25.5 show "25%". */
    public void setProgressText(String text, float percent) {
        setText(text + (int) percent + "%");
    }
}
