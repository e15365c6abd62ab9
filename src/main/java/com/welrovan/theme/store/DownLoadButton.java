package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ActionClickListener;
import storeui.DownloadClickListener;

/**
 * The theme download button. state: 0 not downloaded, 1 downloading (the percent shows), 2
 * downloaded (a tap applies); taps go to app.ui.ActionClickListener kind 12 for the listener.
 */
public class DownLoadButton extends AppCompatTextView {
    public int state;
    public DownloadClickListener listener;
    /** The theme's zip size in MB. */
    public double zipSize;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setZipSize(double zipSize) {
        this.zipSize = zipSize;
    }

    public void setDownLoadProgress(int percent) {
        setText(percent + "%");
    }

    public void setOnDownLoadButtonClickListener(DownloadClickListener listener) {
        this.listener = listener;
        setOnClickListener(new ActionClickListener(this, 12));
    }
}
