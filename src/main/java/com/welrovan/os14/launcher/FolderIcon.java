package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;

/** A folder on the desktop or the dock: a preview of its first items on a rounded background, its name below (in the folder label size). */
public class FolderIcon extends LinearLayout {
    private static final int PREVIEW_COLUMNS = 3;
    public ImageView mPreviewBackground;
    public BubbleTextView mFolderName;
    public Folder mFolder;
    private FolderInfo mInfo;
    private Launcher mLauncher;
    final PreviewDrawable mPreview = new PreviewDrawable();

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A folder icon for info from layout resId; a tap opens its folder, a long press its menu. */
    public static FolderIcon fromXml(int resId, Launcher launcher, ViewGroup group, FolderInfo info) {
        FolderIcon icon = (FolderIcon) LayoutInflater.from(launcher).inflate(resId, group, false);
        icon.mLauncher = launcher;
        icon.mInfo = info;
        icon.setTag(info);
        icon.setOnClickListener(launcher);
        icon.setOnLongClickListener(launcher);
        icon.mPreviewBackground = icon.findViewById(R.id.folder_icon);
        icon.mFolderName = icon.findViewById(R.id.folder_icon_name);
        int size = launcher.getDeviceProfile().iconSizePx;
        icon.mPreviewBackground.getLayoutParams().width = size;
        icon.mPreviewBackground.getLayoutParams().height = size;
        icon.mPreviewBackground.setImageDrawable(icon.mPreview);
        if (info.customIcon && info.bitmapIcon != null) icon.mPreviewBackground.setImageBitmap(info.bitmapIcon);
        icon.setTitle(info.title);
        icon.mFolderName.setTextSize(TypedValue.COMPLEX_UNIT_PX, launcher.getDeviceProfile().iconTextSizePx * SettingData.getFolderTextSize(launcher));
        icon.mFolder = Folder.fromXml(launcher);
        icon.mFolder.mFolderIcon = icon;
        icon.mFolder.bind(launcher, info);
        icon.updatePreview();
        return icon;
    }

    public FolderInfo getFolderInfo() {
        return mInfo;
    }

    void setTitle(CharSequence title) {
        mFolderName.setText(title);
        setContentDescription(title);
    }

    public void setTextVisible(boolean visible) {
        mFolderName.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Adds item at the end of the folder and saves it there. */
    public void addItem(ShortcutInfo item) {
        item.rank = mInfo.contents.size();
        mInfo.add(item);
        LauncherModel.addItemToDatabase(getContext(), item, mInfo.id, 0, item.rank % PREVIEW_COLUMNS,
                item.rank / PREVIEW_COLUMNS);
        mFolder.bind(mLauncher, mInfo);
        updatePreview();
    }

    void updatePreview() {
        ArrayList<ShortcutInfo> items = new ArrayList<>(mInfo.contents);
        Collections.sort(items, (a, b) -> Integer.compare(a.rank, b.rank));
        mPreview.icons.clear();
        IconCache iconCache = mLauncher.getModel().mIconCache;
        for (int i = 0; i < items.size() && i < PREVIEW_COLUMNS * PREVIEW_COLUMNS; i++) {
            mPreview.icons.add(items.get(i).getIcon(iconCache));
        }
        int color = SettingData.getFolderBackgroundColor(getContext());
        mPreview.bgPaint.setColor(color == 0 ? 0x66FFFFFF : color);
        mPreview.invalidateSelf();
    }

    /** The snap to the folder's screen is done: the icon goes to cell result there, and that place is saved. */
    static void placeAfterSnap(FolderIcon folderIcon, CellLayout cellLayout, Workspace workspace, FolderInfo folderInfo,
            int[] result) {
        long screenId = workspace.getIdForScreen(cellLayout);
        LauncherModel.moveItemInDatabase(folderIcon.getContext(), folderInfo, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                screenId, result[0], result[1]);
        workspace.addInScreen(folderIcon, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId, result[0], result[1],
                folderInfo.spanX, folderInfo.spanY, false, false);
    }

    /** As placeAfterSnap, then the new folder opens. */
    static void placeAltAfterSnap(FolderIcon folderIcon, CellLayout cellLayout, Workspace workspace, FolderInfo folderInfo,
            int[] result) {
        placeAfterSnap(folderIcon, cellLayout, workspace, folderInfo, result);
        workspace.mLauncher.openFolder(folderIcon);
    }

    /** The folder's rounded background with its first nine icons in a 3 x 3 grid. */
    static final class PreviewDrawable extends Drawable {
        final ArrayList<Bitmap> icons = new ArrayList<>();
        final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mIconPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final Rect mDst = new Rect();

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            mRect.set(b);
            float radius = b.width() * 0.22f;
            canvas.drawRoundRect(mRect, radius, radius, bgPaint);
            int pad = b.width() / 8, gap = b.width() / 24;
            int cell = (b.width() - 2 * pad - (PREVIEW_COLUMNS - 1) * gap) / PREVIEW_COLUMNS;
            for (int i = 0; i < icons.size(); i++) {
                Bitmap icon = icons.get(i);
                if (icon == null) continue;
                int x = b.left + pad + (i % PREVIEW_COLUMNS) * (cell + gap);
                int y = b.top + pad + (i / PREVIEW_COLUMNS) * (cell + gap);
                mDst.set(x, y, x + cell, y + cell);
                canvas.drawBitmap(icon, null, mDst, mIconPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            bgPaint.setAlpha(alpha);
            mIconPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mIconPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** The folder's items or their icons changed: its preview is drawn again. */
    public void onItemsChanged() {
        updatePreview();
    }

    /** An expanded folder (shown as a grid of its items) goes back to a one-cell folder icon, and is saved so. */
    public void collapseFolder() {
        mInfo.expandFolder = false;
        mInfo.spanX = mInfo.spanY = 1;
        if (getLayoutParams() instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) getLayoutParams();
            lp.cellHSpan = lp.cellVSpan = 1;
        }
        LauncherModel.updateItemInDatabase(getContext(), mInfo);
        requestLayout();
    }

    /** The FolderExpandLayout showing this folder (set by its setupLayout), or null. */
    public android.view.View expandLayout;
}
