package androidx.localbroadcastmanager.content;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrovan.select.view.BaseRecyclerViewScrubber;

/**
 * The main-thread handler of a letter scrubber (kind 1, ScrubberSeekListener's messages): 1001
 * moves the bubble over the thumb (arg1 progress, arg2 the bar's width); 1000 shows section arg1's
 * letter in the bubble and brings its first item into view, in the recycler or on its page.
 */
public final class a_2 extends Handler {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        super(Looper.getMainLooper());
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseRecyclerViewScrubber scrubber = (BaseRecyclerViewScrubber) owner;
        TextView indicator = scrubber.scrubberIndicator;
        if (msg.what == 1001) {
            SeekBar bar = scrubber.seekBar;
            if (indicator != null && bar.getMax() > 0) {
                indicator.setTranslationX((float) msg.arg1 * msg.arg2 / bar.getMax() - indicator.getWidth() / 2f);
            }
        } else if (msg.what == 1000 && scrubber.indexData != null) {
            String title = scrubber.indexData.getItemTitle(msg.arg1);
            if (indicator != null) indicator.setText(title);
            Object position = scrubber.sectionMap.get(title);
            if (!(position instanceof Integer)) return;
            if (scrubber.recycler != null) {
                scrubber.recycler.scrollToPosition((Integer) position);
            } else if (scrubber.scrubberPosition > 0) {
                // scrubberPosition is the page size of the paged list.
                scrubber.sectionSource.snapToPageImmediately((Integer) position / scrubber.scrubberPosition);
            }
        }
    }
}
