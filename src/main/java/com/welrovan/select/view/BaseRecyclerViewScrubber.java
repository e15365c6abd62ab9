/*
 * Builds a letter index for a seek bar from the letters array and shows it through an
 * AutoExpandTextView beside the bar. rebuildIndex first checks that the sections are single
 * letters in strictly rising order with few other entries. It then turns them into a CapacityList
 * of LetterEntry items stored in indexData, sizes the seek bar from it and pushes the names to
 * scrubberText. highlightRange later flips the selected flags on those entries and pushes them
 * again. The seek bar reports through seekListener and, as a CustomSeekBar, through handler.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.a_2;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ScrubberSeekListener;
import app.view.PagedViewController;
import app.view.CapacityList;
import app.view.LetterEntry;

import com.welrovan.select.R;

import java.util.HashMap;

import app.ui2.UiUtils;

import app.core2.MultiRoleHolder;

/**
 * This looks like a scrollbar; it is a seek bar that shows the letter sections of a list.
 */
public class BaseRecyclerViewScrubber extends LinearLayout {
    public final Context context;
    public RecyclerView recycler;
    public TextView scrubberIndicator;
    public final SeekBar seekBar;
    public final AutoExpandTextView scrubberText;

    public final ScrubberSeekListener seekListener;
    /**
     * Rebuilt by rebuildIndex: payload is the CapacityList of LetterEntry items, or null when the
     * sections fail the checks, and extra is the sections array.
     */
    public MultiRoleHolder indexData;
    public final a_2 handler = new a_2(this, 1);

    public int scrubberPosition;
    public final ColorDrawable emptyBackground;
    /**
     * -1 matches no layout direction, so the first onRtlPropertiesChanged call triggers
     * rebuildIndex.
     */
    public int lastRtlDirection = -1;

    // Section handling
    public String[] letters = new String[0];
    public PagedViewController sectionSource;

    public HashMap sectionMap = new HashMap();
    public BaseRecyclerViewScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.lib_base_scrubber_layout, this);
        emptyBackground = new ColorDrawable(0);
        seekListener = new ScrubberSeekListener(this);
        seekBar = (SeekBar) findViewById(R.id.lib_seek_bar);
        ((CustomSeekBar) seekBar).setHandler(handler);

        scrubberText = (AutoExpandTextView) findViewById(R.id.lib_scrubber_text);
        seekBar.setOnSeekBarChangeListener(seekListener);
    }

    public final void highlightRange(int selectedStart, int selectedEnd) {
        MultiRoleHolder multiRoleHolder = indexData;
        // Neither bound may exceed size2, and the range is inclusive: start 2 and end 4 select
        // entries 2, 3 and 4 and clear all the others.
        if (multiRoleHolder != null && selectedStart <= multiRoleHolder.size2() && selectedEnd <= multiRoleHolder.size2()) {
            for (int i = 0; i < multiRoleHolder.size2(); i++) {
                CapacityList entries = (CapacityList) multiRoleHolder.payload;
                // A null payload, meaning the index was rejected, stops the loop without updating
                // the text.
                if (entries == null) {
                    return;
                }
                if (entries.get(i) != null) {
                    if (i < selectedStart || i > selectedEnd) {
                        ((LetterEntry) ((CapacityList) multiRoleHolder.payload).get(i)).data.selected = false;
                    } else {
                        ((LetterEntry) ((CapacityList) multiRoleHolder.payload).get(i)).data.selected = true;
                    }
                }
            }
            scrubberText.setSections(LetterEntry.toNameList((CapacityList) multiRoleHolder.payload));
        }
    }

    public final void rebuildIndex() {
        // Nothing is built until a recycler or a section source has been set.
        if (recycler != null || sectionSource != null) {
            String[] sections = letters;
            MultiRoleHolder holder = new MultiRoleHolder(6, false);
            boolean hasLetters = false;
            int otherCount = 0;
            int lastLetter = -1;
            boolean ordered = true;
            // First pass: checks whether the sections fit an index. Empty strings and single
            // characters outside A–Z count as others, and such a character also resets lastLetter.
            for (String str : sections) {
                if (TextUtils.isEmpty(str)) {
                    otherCount++;
                    continue;
                }
                if (str.length() <= 1) {
                    int indexOf = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(str);
                    if (indexOf < 0) {
                        otherCount++;
                        lastLetter = -1;
                        continue;
                    }
                    // Letters must rise strictly and form one run. After letters are followed by a
                    // non-letter, lastLetter is -1 while hasLetters is true, so any later letter
                    // fails: A, #, B stops at B, while "", A, C passes.
                    if ((lastLetter == -1 || lastLetter < indexOf) && (!hasLetters || lastLetter != -1)) {
                        lastLetter = indexOf;
                        hasLetters = true;
                        continue;
                    }
                }
                // A longer label or a letter out of order leaves the index empty
                ordered = false;
                break;
            }
            // Stays null unless the first pass passed and the count limit holds: 9 others plus 26
            // letter slots makes 35 and fails, while 9 others without letters pass.
            CapacityList entryList = null;
            // With letters present, the whole alphabet takes 26 more slots
            if (ordered && (otherCount <= 8 || (hasLetters ? otherCount + 26 : otherCount) <= 34)) {
                // Second pass: letterPositions maps alphabet index to section index. Each run of
                // letters is handed to LetterEntry.addLetters when the next non-letter arrives or
                // after the loop.
                HashMap letterPositions = new HashMap();
                entryList = new CapacityList(sections.length);
                boolean pendingLetters = false;
                int letterIndex;
                for (int index = 0; index < sections.length; index++) {
                    if (TextUtils.isEmpty(sections[index])) {
                        letterIndex = -1;
                    } else {
                        letterIndex = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(sections[index]);
                    }
                    if (letterIndex >= 0) {
                        letterPositions.put(letterIndex, index);
                        pendingLetters = true;
                    } else {
                        if (pendingLetters) {
                            LetterEntry.addLetters(entryList, letterPositions);
                            pendingLetters = false;
                        }
                        entryList.add(new LetterEntry(sections[index], index));
                    }
                }
                if (pendingLetters) {
                    LetterEntry.addLetters(entryList, letterPositions);
                }
                if (entryList.size() != 0) {
                    for (int index = 0; index < entryList.size() && !((LetterEntry) entryList.get(index)).data.selected; index++) {
                    }
                    // Both position fields end up equal to each entry's index in entryList.
                    for (int index = 0; index < entryList.size(); index++) {
                        ((LetterEntry) entryList.get(index)).initialPosition = index;
                    }
                    for (int index = entryList.size() - 1; index >= 0; index--) {
                        ((LetterEntry) entryList.get(index)).position = index;
                    }
                }
            }
            holder.payload = entryList;
            holder.extra = sections;
            indexData = holder;
            scrubberText.setSections(LetterEntry.toNameList(entryList));
            seekBar.setMax(indexData.size2() - 1);

            // On UiUtils.atLeast33, a rejected index puts the vertical progress drawable behind
            // the bar; otherwise, and on other versions, the transparent ColorDrawable is used.
            Drawable backgroundDrawable = emptyBackground;
            if (UiUtils.atLeast33) {
                if (((CapacityList) indexData.payload) != null) {
                    backgroundDrawable = emptyBackground;
                } else {
                    backgroundDrawable = getContext().getResources().getDrawable(R.drawable.lib_progress_vertical_holo_dark, context.getTheme());
                }
            }
            ((ViewGroup) seekBar.getParent()).setBackgroundDrawable(backgroundDrawable);
        }
    }

    public AutoExpandTextView getScrubberText() {
        return scrubberText;
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Rebuilding only on a real direction change avoids redoing the index on every RTL
        // callback.
        if (lastRtlDirection != layoutDirection) {
            rebuildIndex();
            lastRtlDirection = layoutDirection;
        }
    }

    public void setScrubberIndicator(TextView tv) {
        scrubberIndicator = tv;
    }

    public void setisHorizontal(boolean z) {
    }

    public void setRecycler(RecyclerView rv) {
        recycler = rv;
    }
}
