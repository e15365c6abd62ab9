package com.welrovan.os14.launcher.allapps;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.List;

/**
 * The A–Z app list with its letter strip at the side (while the drawer settings' quick A–Z bar is on, in their label
 * colour): touching a letter jumps the list to that letter's section; a tap on an app starts it.
 */
public class AppListContainerView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final AppListItemHelper mHelper = new AppListItemHelper();
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final LinearLayout mLetters;

    public AppListContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(new AppListAdapter(context, mHelper, this, this));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLetters = new LinearLayout(context);
        mLetters.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < LETTERS.length(); i++) {
            TextView letter = new TextView(context);
            letter.setText(LETTERS.substring(i, i + 1));
            letter.setTextSize(11);
            letter.setGravity(Gravity.CENTER);
            mLetters.addView(letter, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        }
        mLetters.setOnTouchListener(this);
        addView(mLetters, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /** Keeps bottom px free at the bottom of the list (for the drawer's nav bar). */
    public void setInsert(int bottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }

    public void setApps(List<AppInfo> apps) {
        mHelper.setApps(apps);
        mLetters.setVisibility(SettingData.getDrawerEnableQuickAZBar(getContext()) ? VISIBLE : GONE);
        for (int i = 0; i < mLetters.getChildCount(); i++) {
            ((TextView) mLetters.getChildAt(i)).setTextColor(SettingData.getDrawerIconLabelColor(getContext()));
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** Puts letter's section (or the next one) at the top of the list. */
    public void scrollToSection(String letter) {
        int position = mHelper.getSectionPosition(letter);
        if (position >= 0) mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int index = (int) (event.getY() * LETTERS.length() / Math.max(1, v.getHeight()));
        scrollToSection(LETTERS.substring(Math.max(0, Math.min(LETTERS.length() - 1, index))).substring(0, 1));
        return true;
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof AppInfo)) return;
        Intent intent = ((AppInfo) v.getTag()).intent;
        if (intent == null) return;
        ((Launcher) getContext()).startActivitySafely(v, new Intent(intent), v.getTag()); // the app lock's pattern first, as on the desktop
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
