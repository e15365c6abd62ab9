/*
 * Shows one media file at a time: each setter builds a fresh child view and show replaces whatever
 * was there with it, sized to fill the frame.
 */
package com.da.config.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

/** The media area of the recommended-app screen: shows one cached picture, animated gif or video, filling the area. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(File file) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        show(view);
    }

    /** A gif plays in a web view. */
    public void setWebView(File file) {
        WebView view = new WebView(getContext());
        // The gif is loaded as a file URL built from its path.
        view.loadUrl(Uri.fromFile(file).toString());
        show(view);
    }

    public void setVideoView(File file) {
        VideoView view = new VideoView(getContext());
        view.setVideoPath(file.getPath());
        show(view);
        // Playback starts right after the view is added to the frame.
        view.start();
    }

    private void show(View view) {
        // Removing the old child first keeps only one media view in the frame.
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
