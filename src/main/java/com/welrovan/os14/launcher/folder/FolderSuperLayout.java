package com.welrovan.os14.launcher.folder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.ShortcutInfo;

import java.io.File;

/**
 * The super folder's content: a spanX x spanY grid of the folder's first apps, with the chosen
 * background's corner pictures.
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

    public void setupShortcutItems(FolderInfo info) {
        folderInfo = info;
        removeAllViews();
        int cell = cellHeight * 2 / Math.max(spanX, spanY);
        for (int i = 0; i < info.contents.size() && i < spanX * spanY; i++) {
            ShortcutInfo s = info.contents.get(i);
            ImageView icon = new ImageView(getContext());
            icon.setImageBitmap(s.mIcon);
            icon.setContentDescription(s.title);
            LayoutParams lp = new LayoutParams(cell, cell, Gravity.TOP | Gravity.START);
            lp.leftMargin = i % spanX * cell;
            lp.topMargin = i / spanX * cell;
            addView(icon, lp);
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

    /** Shows the background's picture and its four corners from the item's files; a null item clears it. */
    public void setFolderBg(SuperFolderBgItem item) {
        setBackground(null);
        if (item == null) {
            return;
        }
        File bg = new File(item.getFilePath(), item.getBg_name());
        if (bg.isFile()) {
            setBackground(new android.graphics.drawable.BitmapDrawable(getResources(), BitmapFactory.decodeFile(bg.getPath())));
        }
        String[] corners = {item.getLt_name(), item.getRt_name(), item.getLb_name(), item.getRb_name()};
        int[] gravity = {Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.END, Gravity.BOTTOM | Gravity.START, Gravity.BOTTOM | Gravity.END};
        for (int i = 0; i < 4; i++) {
            File f = new File(item.getFilePath(), corners[i]);
            if (f.isFile()) {
                ImageView corner = new ImageView(getContext());
                corner.setImageBitmap(BitmapFactory.decodeFile(f.getPath()));
                addView(corner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity[i]));
            }
        }
    }
}
