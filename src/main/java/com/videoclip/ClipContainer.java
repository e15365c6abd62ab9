package com.videoclip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import videoclip.listeners.ClipDragListener;
import videoclip.listeners.FrameBarTouchListener;
import videoclip.listeners.ScrollSyncListener;
import videoclip.listeners.ThumbnailAdapter;

/**
 * The frame strip of the clip screen: a scrolling row of frames (list holds their file paths,
 * null while not extracted) between a left and a right bar that bound the chosen range, and a
 * play-progress bar inside it. Positions are in this view's pixels; the strip shows
 * visibleFrameCount frames across the clip area, and framesWidth covers durationMs.
 */
public class ClipContainer extends FrameLayout {
    public final ArrayList<String> list = new ArrayList<>();
    public VideoClipActivity activity;
    public RecyclerView recyclerView;
    public ThumbnailAdapter adapter;
    public View leftFrameBar;
    public View rightFrameBar;
    public View playProgressBar;
    public int visibleFrameCount = 10;
    public int frameCount;
    public int durationMs;
    public long maxClipDuration;
    public int clipAreaWidth;
    public int frameItemWidth;
    public int framesWidth;
    public float minClipWidth;
    public float leftFrameX;
    public int leftFrameEndX;
    public float rightFrameX;
    public float rightFrameOffset;
    public int rightFrameEndX;
    public int frameFixLeftX;
    public int frameFixRightX;

    public ClipContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.clip_frames);
        leftFrameBar = findViewById(R.id.clip_left_bar);
        rightFrameBar = findViewById(R.id.clip_right_bar);
        playProgressBar = findViewById(R.id.clip_play_progress);
        adapter = new ThumbnailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollSyncListener(this));
        leftFrameBar.setOnTouchListener(new FrameBarTouchListener(this, 0));
        rightFrameBar.setOnTouchListener(new FrameBarTouchListener(this, 1));
        playProgressBar.setOnTouchListener(new ClipDragListener(this));
    }

    /** Puts the bars at the two ends of the strip. */
    public void initFrameBars() {
        leftFrameX = leftFrameBar.getLeft();
        leftFrameEndX = leftFrameBar.getRight();
        frameFixLeftX = leftFrameBar.getRight();
        rightFrameX = rightFrameBar.getLeft();
        rightFrameOffset = rightFrameBar.getWidth();
        rightFrameEndX = rightFrameBar.getRight();
        frameFixRightX = rightFrameBar.getLeft();
        recyclerView.setPadding(frameFixLeftX, 0, getWidth() - frameFixRightX, 0);
        recyclerView.setClipToPadding(false);
    }

    /** The time (ms) under x, counting the strip's scroll. */
    public long timeAt(float x) {
        if (framesWidth <= 0) return 0;
        float px = recyclerView.computeHorizontalScrollOffset() + x - frameFixLeftX;
        return Math.max(0, Math.min(durationMs, (long) (px * durationMs / framesWidth)));
    }

    /** Reads the range between the bars into the activity; settled ranges also restart the preview there. */
    public void onFrameRangeChanged(boolean settled) {
        leftFrameEndX = (int) (leftFrameX + leftFrameBar.getWidth());
        updateSelectedRange();
        if (settled && activity != null) activity.seekTo(activity.startTime);
    }

    /** The chosen range, leftFrameEndX..rightFrameX, in ms of the video. */
    public void updateSelectedRange() {
        if (activity == null) return;
        activity.startTime = timeAt(leftFrameEndX);
        activity.endTime = Math.min(timeAt(rightFrameX), activity.startTime + maxClipDuration);
    }

    /** Moves the play-progress bar to x, kept between the two bars. */
    public void movePlayProgress(float x, View bar) {
        float min = leftFrameEndX - bar.getLeft();
        float max = rightFrameX - bar.getWidth() - bar.getLeft();
        bar.setTranslationX(Math.max(min, Math.min(max, x)));
    }

    /** Seeks the preview to the time under the play-progress bar once it is let go. */
    public void onPlayProgressMoved(boolean settled) {
        if (settled && activity != null) {
            activity.seekTo(timeAt(playProgressBar.getLeft() + playProgressBar.getTranslationX()));
        }
    }
}
