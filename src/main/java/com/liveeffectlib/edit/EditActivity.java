package com.liveeffectlib.edit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;

import com.welrovan.theme.store.WallpaperCropperActivity;

import java.io.File;
import java.util.ArrayList;

import app.launcher.task.ConfigInit;
import app.rgblight.ContentAdapter;
import app.theme.util.LiveEffectHelper;
import app.worker.DispatchTask;
import compat.ReceiverCompat;
import effects.EffectSectionItem;
import effects.EffectSelectionListener;

/**
 * The "new effect" screen of the live wallpaper lists: the user checks how the picture moves (the
 * effect sections, ContentAdapter mode 2: a still picture or a parallax, the live wallpaper's
 * type), picks a picture and crops it (the store's cropper, crop only), which is kept in the new wallpaper's
 * effect folder and told to the effect list through the "change_blooba" broadcast (DispatchTask's default kind), and saves: the wallpaper joins
 * the user's own live wallpapers and opens in the live wallpaper preview, where it is set.
 */
public class EditActivity extends Activity implements EffectSelectionListener, View.OnClickListener {
    /** Read by the effect lists before they start this screen. */
    public static int requestCode;

    /** The picture picker's request. */
    public static final int REQUEST_PICTURE = 1;
    /** The cropper's request (crop only). */
    public static final int REQUEST_CROP = 2;
    /** DispatchTask's default kind: the "change_blooba" broadcast of a saved picture. */
    public static final int KIND_PICTURE_CHANGED = -1;

    public final ArrayList<EffectSectionItem> sections = new ArrayList<>();
    public ContentAdapter adapter;
    /** The new wallpaper's name, which is also its effect folder's. */
    public String name;
    /** The checked section: "picture" (type 0) or "parallax" (type 1). */
    public String effectKey = "picture";
    public File picture;

    /** The effect list hears the saved picture ("change_blooba"): it is the new wallpaper's, and every effect shows it is set. */
    public final BroadcastReceiver pictureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            picture = new File(intent.getStringExtra("blooba_path"));
            for (EffectSectionItem section : sections) {
                section.edited = true;
                section.editedText = getString(R.string.live_edit_picked);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_edit_activity);
        name = "diy_" + System.currentTimeMillis();
        sections.add(section("picture", R.drawable.ic_live_wallpaper, getString(R.string.live_edit_picture)));
        sections.add(section("parallax", R.drawable.ic_live_wallpaper_story, getString(R.string.live_edit_parallax)));
        adapter = new ContentAdapter(effectKey, sections);
        adapter.listener = this;
        RecyclerView list = findViewById(R.id.live_edit_effects);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        findViewById(R.id.live_edit_pick).setOnClickListener(this);
        findViewById(R.id.live_edit_save).setOnClickListener(this);
        ReceiverCompat.registerReceiver(this, pictureReceiver, new IntentFilter("change_blooba"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(pictureReceiver);
        super.onDestroy();
    }

    static EffectSectionItem section(String key, int iconRes, String title) {
        EffectSectionItem item = new EffectSectionItem();
        item.key = key;
        item.iconRes = iconRes;
        item.title = title;
        return item;
    }

    @Override
    public boolean onEffectSelected(String key) {
        effectKey = key;
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.live_edit_pick) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
        } else if (picture == null) {
            Toast.makeText(this, R.string.live_edit_no_picture, Toast.LENGTH_SHORT).show();
        } else {
            WallpaperItem item = new WallpaperItem();
            item.name = name;
            item.type = "parallax".equals(effectKey) ? 1 : 0;
            item.localPath = item.thumbnailUrl = item.preview = picture.getPath();
            ConfigInit.addMineWallpaper(this, item);
            PreviewActivity.start(this, item, false);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_PICTURE && data != null && data.getData() != null) {
            // The store's cropper, crop only: it fits the picture to the screen (portrait, or twice as wide) and leaves
            // the crop in the cache as temp_wallpaper.png.
            startActivityForResult(new Intent(this, WallpaperCropperActivity.class).setData(data.getData()).putExtra("only_crop", true), REQUEST_CROP);
            return;
        }
        if (requestCode != REQUEST_CROP) return;
        File file = new File(LiveEffectHelper.getEffectDir(this, name), "picture.png");
        file.getParentFile().mkdirs();
        if (new File(getCacheDir(), "temp_wallpaper.png").renameTo(file)) new DispatchTask(KIND_PICTURE_CHANGED, this, file).run();
    }
}
