/*
 * Lets the user retitle a launcher shortcut and pick its icon from the app's own bitmap and the
 * current one. startEdit passes the item id, the title and the bitmaps as extras and remembers the
 * calling Launcher. onCreate builds an icon preview, a title field, a grid of icon choices and an
 * OK button. save writes the title and the chosen bitmap into the ShortcutInfo found by id, stores
 * it with updateItemInDatabase and refreshes the item's desktop view.
 */
package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.n1_2;

import com.welrovan.os14.draggablegridviewpager.AppGridAdapter;
import com.welrovan.os14.launcher.BubbleTextView;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.ShortcutInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import theme.IconPackManager;

/**
 * Edits a desktop shortcut: its title and its icon (the app's own or the theme's, optionally drawn on a white
 * plate: shadowEnabled, shadowBitmap). OK keeps them in the item and its favorites row and shows them on the
 * desktop.
 */
public class EditInfoActivity extends AppCompatActivity {
    /**
     * Held weakly, so this screen never keeps a Launcher alive; it is replaced only when startEdit
     * is called from a Launcher, and otherwise the earlier one stays.
     */
    private static WeakReference<Launcher> sLauncher = new WeakReference<>(null);
    public ImageView imageView;
    public boolean shadowEnabled;
    /** The icon the plate is drawn from, the chosen icon, and the icon on its plate. */
    public Bitmap sourceBitmap, originalBitmap, shadowBitmap;
    private EditText mTitle;
    /**
     * The id the shortcut is looked up by in the model's item map; -1 when the extra is missing.
     */
    private long mId;

    /** Opens the editor for item id with its title, its own icon (source) and current icon. */
    public static void startEdit(Context context, long id, String title, Bitmap source, Bitmap icon,
            ComponentName component, boolean fromWorkspace, boolean noComponent) {
        if (context instanceof Launcher) sLauncher = new WeakReference<>((Launcher) context);
        context.startActivity(new Intent(context, EditInfoActivity.class).putExtra("id", id).putExtra("title", title)
                .putExtra("source", source).putExtra("icon", icon).putExtra("component", component)
                .putExtra("from_workspace", fromWorkspace).putExtra("no_component", noComponent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mId = in.getLongExtra("id", -1);
        sourceBitmap = in.getParcelableExtra("source");
        originalBitmap = in.getParcelableExtra("icon");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        imageView.setImageBitmap(originalBitmap);
        mTitle = new EditText(this);
        mTitle.setText(in.getStringExtra("title"));
        ArrayList<IconPackManager> icons = new ArrayList<>();
        // Each non-null bitmap becomes one choice, source first; the source is labelled with the
        // title and the other with the platform's untitled string.
        for (Bitmap b : new Bitmap[]{sourceBitmap, originalBitmap}) {
            if (b == null) continue;
            IconPackManager option = new IconPackManager();
            option.label = b == sourceBitmap ? in.getStringExtra("title") : getString(android.R.string.untitled);
            option.drawable = new BitmapDrawable(getResources(), b);
            icons.add(option);
        }
        n1_2 inflaterHolder = new n1_2();
        inflaterHolder.d = LayoutInflater.from(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new AppGridAdapter(inflaterHolder, this, icons));
        grid.setOnItemClickListener((parent, view, position, rowId) -> {
            // Every choice was built as a BitmapDrawable above, so the cast holds.
            originalBitmap = ((BitmapDrawable) icons.get(position).drawable).getBitmap();
            // Clearing the flag makes save keep the picked bitmap rather than the plate.
            shadowEnabled = false;
            imageView.setImageBitmap(originalBitmap);
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> save());
        root.addView(imageView);
        root.addView(mTitle);
        // Width matches the parent, and a height of 0 with weight 1 lets the grid take the space
        // the other views leave.
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(ok);
        setContentView(root);
    }

    /** The item takes the title and the shown icon, in the database and on the desktop. */
    private void save() {
        ItemInfo item;
        // Only the lookup holds the lock on sBgDataModel; the item is changed after the lock is
        // released.
        synchronized (LauncherModel.sBgDataModel) {
            item = LauncherModel.sBgDataModel.itemsIdMap.get(mId);
        }
        // Anything but a ShortcutInfo, including no item at all, is left unchanged and the screen
        // just closes.
        if (item instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) item;
            info.title = mTitle.getText().toString();
            // The plate version is used only when it is on and exists; customIcon is set on every
            // save.
            info.mIcon = shadowEnabled && shadowBitmap != null ? shadowBitmap : originalBitmap;
            info.customIcon = true;
            LauncherModel.updateItemInDatabase(this, info);
            Launcher launcher = sLauncher.get();
            // The desktop view is refreshed only while the Launcher is still alive and the tag
            // maps to a BubbleTextView.
            View view = launcher == null ? null : launcher.mWorkspace.getViewForTag(info);
            if (view instanceof BubbleTextView) ((BubbleTextView) view).applyFromShortcutInfo(info, LauncherAppState.getInstance(this).getIconCache());
        }
        finish();
    }
}
