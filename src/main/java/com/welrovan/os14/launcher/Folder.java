package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;

/**
 * An open folder: its name (editable) above its items in pages, both in the folder label size of the settings. It is shown on the drag layer over the desktop.
 * No anonymous classes here: the first commit's Folder$2 file holds that name.
 */
public class Folder extends LinearLayout implements View.OnFocusChangeListener, TextView.OnEditorActionListener {
    static final int STATE_NONE = -1;
    static final int STATE_SMALL = 0;
    static final int STATE_ANIMATING = 1;
    static final int STATE_OPEN = 2;
    public static boolean IS_IOS_FOLDER = true;
    public static boolean IS_S10_FOLDER;

    public ActivityContext mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;
    public FolderPagedView mContent;
    public FolderPagedView mFolderPagedView;
    public FolderEditText mFolderName;
    public int mScrollHintDir = -1;
    private int mCurrentScrollDir = -1;
    public final Alarm mScrollPauseAlarm = new Alarm();
    /** The folder is one of the app library's folders. */
    public boolean isOSAppLibraryFolder;
    private int mState = STATE_NONE;
    private boolean mIsEditingName;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAlwaysDrawnWithCacheEnabled(false);
    }

    /** A new folder view for launcher, from the folder layout. */
    static Folder fromXml(Launcher launcher) {
        return (Folder) LayoutInflater.from(launcher).inflate(R.layout.user_folder, launcher.getDragLayer(), false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.folder_content);
        mFolderPagedView = mContent;
        mFolderName = findViewById(R.id.folder_name);
        mFolderName.setFolder(this);
        mFolderName.setOnFocusChangeListener(this);
        mFolderName.setOnEditorActionListener(this);
        mFolderName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mFolderName.setSelectAllOnFocus(true);
        mFolderName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFolderName.getTextSize() * SettingData.getFolderTextSize(getContext()));
        findViewById(R.id.folder_add_apps).setOnClickListener(new Folder$2(this, 0));
        findViewById(R.id.folder_color).setOnClickListener(new Folder$2(this, 1));
    }

    /** Shows info's items (in their saved order) under its name. */
    void bind(ActivityContext launcher, FolderInfo info) {
        mLauncher = launcher;
        mInfo = info;
        DeviceProfile grid = launcher.getDeviceProfile();
        mContent.setGridSize(grid.folderNumColumns, grid.folderNumRows);
        int bg = SettingData.getFolderBackgroundColor(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DynamicGrid.pxFromDp(24, getResources().getDisplayMetrics()));
        background.setColor(bg == 0 ? 0xE6F2F2F2 : bg);
        setBackground(background);
        mFolderName.setText(info.title);
        ArrayList<ShortcutInfo> items = new ArrayList<>(info.contents);
        Collections.sort(items, (a, b) -> Integer.compare(a.rank, b.rank));
        ArrayList<View> views = new ArrayList<>();
        float labelSize = grid.iconTextSizePx * SettingData.getFolderTextSize(getContext());
        for (ShortcutInfo item : items) {
            TextView view = (TextView) ((Launcher) launcher).createShortcut(item);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
            views.add(view);
        }
        mContent.arrangeChildren(views);
    }

    public FolderInfo getInfo() {
        return mInfo;
    }

    public boolean isOpen() {
        return mState == STATE_OPEN || mState == STATE_ANIMATING && getParent() != null;
    }

    /** Puts the folder on the drag layer, centred, and grows it in. */
    void animateOpen() {
        DragLayer dragLayer = mLauncher.getDragLayer();
        if (getParent() == null) {
            int width = (int) (dragLayer.getWidth() * 0.85f);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                    width > 0 ? width + DynamicGrid.pxFromDp(64, getResources().getDisplayMetrics())
                            : ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
            dragLayer.addView(this, lp);
        }
        mState = STATE_ANIMATING;
        runAnimation(0f, 1f, 0.8f, 1f, 2, 200);
    }

    /** Fades alpha and scales from..to, with the FolderAnimatorListener step of mode. */
    private void runAnimation(float alpha0, float alpha1, float scale0, float scale1, int mode, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, View.ALPHA, alpha0, alpha1),
                ObjectAnimator.ofFloat(this, View.SCALE_X, scale0, scale1), ObjectAnimator.ofFloat(this, View.SCALE_Y, scale0, scale1));
        set.addListener(new FolderAnimatorListener(this, mode));
        set.setDuration(duration);
        set.start();
    }

    /** Ends a name edit, then shrinks the folder out and takes it off the drag layer. */
    void animateClosed() {
        if (mIsEditingName) doneEditingFolderName();
        runAnimation(1f, 0f, 1f, 0.9f, 1, 150);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mFolderName && hasFocus) startEditingFolderName();
    }

    public void startEditingFolderName() {
        mIsEditingName = true;
        if (mLauncher instanceof Launcher) mFolderName.showSoftInputFromWindow((Launcher) mLauncher);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            doneEditingFolderName();
            return true;
        }
        return false;
    }

    /** Keeps the typed name (an empty one keeps the old name), saves it and shows it under the folder icon. */
    public void doneEditingFolderName() {
        mIsEditingName = false;
        String name = mFolderName.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !name.equals(String.valueOf(mInfo.title))) {
            mInfo.title = name;
            LauncherModel.updateItemInDatabase(getContext(), mInfo);
            if (mFolderIcon != null) mFolderIcon.setTitle(name);
        }
        mFolderName.setText(mInfo.title);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        mFolderName.clearFocus();
    }

    static void announceText(Folder folder, CharSequence text) {
        folder.announceForAccessibility(text);
    }

    static void updateState(Folder folder, int state) {
        folder.mState = state;
    }

    /** The close animation ended: off the drag layer, and the workspace has no open folder. */
    static void onAnimationFinished(Folder folder) {
        ViewGroup parent = (ViewGroup) folder.getParent();
        if (parent != null) parent.removeView(folder);
        Workspace workspace = folder.mLauncher.getWorkspace();
        if (workspace != null && workspace.openFolder == folder) workspace.openFolder = null;
        if (folder.mFolderIcon != null) folder.mFolderIcon.requestFocus();
    }

    static int getScrollHintDirection(Folder folder) {
        return folder.mCurrentScrollDir;
    }

    static void onScrollHintDone(Folder folder) {
        folder.mCurrentScrollDir = -1;
    }

    /** The item views of the folder, page by page, row by row. */
    public ArrayList<View> getItemsInReadingOrder() {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < mContent.getItemCount(); i++) views.add(mContent.getItemAt(i));
        return views;
    }
}
