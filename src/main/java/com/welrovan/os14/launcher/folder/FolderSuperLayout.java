package com.welrovan.os14.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lib.request.Request;
import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;

/**
 * The super folder's content: its card (super_folder_layout) holds the chosen background's picture
 * and corner pictures under a spanX x spanY grid of the folder's first apps.
 */
public class FolderSuperLayout extends FrameLayout {
    public int spanX = 2, spanY = 2;
    public int cellHeight;
    FolderInfo folderInfo;
    /** Whether a swipe on the folder opens it (the config screen's swipe-open choice). */
    public boolean swiperOpen;

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellHeight = (int) (72 * getResources().getDisplayMetrics().density);
    }

    /** The app pictures last added to the card (its background and corner pictures stay). */
    private final java.util.ArrayList<View> appViews = new java.util.ArrayList<>();

    public void setupShortcutItems(FolderInfo info) {
        folderInfo = info;
        ViewGroup card = findViewById(R.id.super_folder_card_view);
        for (View old : appViews) card.removeView(old);
        appViews.clear();
        int cell = cellHeight * 2 / Math.max(spanX, spanY);
        for (int i = 0; i < info.contents.size() && i < spanX * spanY; i++) {
            ShortcutInfo s = info.contents.get(i);
            ImageView icon = new ImageView(getContext());
            icon.setImageBitmap(s.mIcon);
            icon.setContentDescription(s.title);
            LayoutParams lp = new LayoutParams(cell, cell, Gravity.TOP | Gravity.START);
            lp.leftMargin = i % spanX * cell;
            lp.topMargin = i / spanX * cell;
            card.addView(icon, lp);
            appViews.add(icon);
        }
    }

    public void reConstructLayout(int x, int y) {
        spanX = x;
        spanY = y;
        if (folderInfo != null) {
            setupShortcutItems(folderInfo);
        }
        requestLayout();
    }

    public void setSwiperOpen(boolean open) {
        swiperOpen = open;
    }

    /** Lays the grid out again with the current settings. */
    public void update() {
        reConstructLayout(spanX, spanY);
    }

    /** Shows the background's picture and its four corners, named in the item, from its preview archive; a null item keeps the look. */
    public void setFolderBg(SuperFolderBgItem item) {
        if (item == null || item.getPreviewUrl() == null) {
            return;
        }
        String[] names = {item.getBg_name(), item.getLt_name(), item.getRt_name(), item.getLb_name(), item.getRb_name()};
        int[] ids = {R.id.super_folder_bg, R.id.super_folder_bg_lt, R.id.super_folder_bg_rt, R.id.super_folder_bg_lb, R.id.super_folder_bg_rb};
        for (int i = 0; i < ids.length; i++) {
            Request.Companion.setPreview(getContext(), findViewById(ids[i]), names[i], item.getPreviewUrl(), 0);
        }
    }
}
