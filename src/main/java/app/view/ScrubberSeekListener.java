/*
 * Turns seek-bar drags into scrubber actions: showing and hiding an indicator bubble, and posting
 * messages to the scrubber's handler. Starting a touch shows the bubble with a 60 ms grow-in
 * animation, and its end listener (AnimatorAdapter kind 0) clears bubbleShown. Stopping a touch
 * hides the bubble at once if the grow-in is done, or otherwise leaves the hide to that end
 * listener. Each user-driven progress change posts message 1001 with the raw progress, then
 * message 1000 with a section index, and records the progress for the next call.
 */
package app.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.welrovan.select.view.BaseRecyclerViewScrubber;

public final class ScrubberSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseRecyclerViewScrubber scrubber;
    public boolean touching;
    public boolean bubbleShown;
    public int lastProgress;

    public ScrubberSeekListener(BaseRecyclerViewScrubber scrubber) {
        this.scrubber = scrubber;
        this.touching = false;
        this.bubbleShown = false;
        // -1 marks that no user progress has been seen yet. The first mapIndex call receives it as
        // the previous value.
        this.lastProgress = -1;
    }

    public final void hideBubble() {
        View indicator = scrubber.scrubberIndicator;
        if (indicator == null) {
            return;
        }
        // Fades and shrinks the bubble to zero over 150 ms, after a 200 ms delay.
        indicator.animate()
                .alpha(0.0f).scaleX(0.0f).scaleY(0.0f)
                .setStartDelay(200)
                .setDuration(150)
                .setListener(new androidx.appcompat.widget.d_2(this, 3));
    }

    public final void setBubbleVisible(boolean visible) {
        // Recorded before the null check, so touch state is tracked even when there is no
        // indicator.
        touching = visible;
        BaseRecyclerViewScrubber view = scrubber;
        View indicator = view.scrubberIndicator;
        if (indicator == null) {
            return;
        }
        if (visible) {
            // Stops any pending hide so it cannot run over the show animation.
            indicator.animate().cancel();
            View indicator2 = view.scrubberIndicator;
            // The pivot sits at the horizontal centre and 90% of the way down, so the bubble grows
            // out of its lower edge. A measured height of 100 gives pivotY = 90.
            indicator2.setPivotX(indicator2.getMeasuredWidth() / 2);
            View indicator3 = view.scrubberIndicator;
            indicator3.setPivotY(indicator3.getMeasuredHeight() * 0.9f);
            view.scrubberIndicator.setAlpha(0.0f);
            view.scrubberIndicator.setScaleX(0.0f);
            view.scrubberIndicator.setScaleY(0.0f);
            view.scrubberIndicator.setVisibility(View.VISIBLE);
            // Set before the show starts. The kind-0 end listener clears it and hides the bubble
            // if touching is false by then.
            bubbleShown = true;
            view.scrubberIndicator.animate()
                    .alpha(1.0f).scaleX(1.0f).scaleY(1.0f)
                    .setStartDelay(0)
                    .setDuration(60)
                    .setListener(new AnimatorAdapter(this, 0))
                    .start();
        } else if (!bubbleShown) {
            // Only reached when the show animation has finished. Otherwise its end listener does
            // the hide.
            hideBubble();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BaseRecyclerViewScrubber view = scrubber;
        // With neither a recycler nor a section source there is nothing to scrub.
        if (view.recycler == null && view.sectionSource == null) {
            return;
        }
        // Progress set by code, not by the user, posts nothing and leaves lastProgress unchanged.
        if (view.indexData == null || !fromUser) {
            return;
        }

        int parentWidth = seekBar.getWidth();
        int previousProgress = lastProgress;

        {
            int capturedWidth = parentWidth;
            int capturedPrevious = previousProgress;
            Handler h = view.handler;
            Message msg = h.obtainMessage(1001);
            msg.what = 1001;
            msg.arg1 = progress;
            msg.arg2 = capturedWidth;
            // The previous progress goes in boxed as an Integer, because arg1 and arg2 already
            // carry progress and width.
            msg.obj = capturedPrevious;
            // Sent before message 1000 on the same handler, so it is handled first.
            h.sendMessage(msg);
        }

        // Uses the progress from before this call. On the first drag previousProgress is -1.
        int sectionIndex = view.indexData.mapIndex(previousProgress, progress);

        {
            int capturedSectionIndex = sectionIndex;
            Handler h = view.handler;
            Message msg = h.obtainMessage(1000);
            msg.what = 1000;
            msg.arg1 = capturedSectionIndex;
            h.sendMessage(msg);
        }

        // Updated only after both messages, so they carry the old value as previous.
        lastProgress = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        setBubbleVisible(true);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int finalProgress = seekBar.getProgress();
        setBubbleVisible(false);
    }
}
