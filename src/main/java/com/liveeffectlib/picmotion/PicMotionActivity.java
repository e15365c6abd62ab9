/*
 * Runs the picture-motion editor. onCreate wires the views and opens the picture picker at once,
 * onActivityResult hands the chosen picture on, onClick toggles playback or saves, and save writes
 * the new wallpaper's files. The play and save buttons stay off until imageLoaded is true, through
 * motionControls.update. PicMotionView is both the drawing surface and the playback's player, so
 * the progress bar reads its playing flag and cycle time. progressUpdater runs on the main-thread
 * handler; it is removed before each toggle posts it and again in onDestroy.
 */
package com.liveeffectlib.picmotion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.callbacks.CallbackDispatcher;
import app.launcher.task.ConfigInit;
import app.picmotion.MotionPlayback;
import app.theme.util.LiveEffectHelper;
import app.workers.DispatchRunnable;
import picmotion.PicMotionPoint;

/**
 * The picture-motion editor, started from the live wallpaper lists (its "add" row): the user picks
 * a picture (CallbackDispatcher kind 7 shows it; nothing picked closes the screen), drags arrows
 * on it where it should flow, plays the flow (progressUpdater, DispatchRunnable kind 18, moves the
 * bar every 300 ms) and saves: the picture and its points ("points.json") go to the new live
 * wallpaper's effect folder, which joins the user's own live wallpapers and opens in the preview.
 */
public class PicMotionActivity extends Activity implements View.OnClickListener {
    /** Read by the wallpaper lists before they start this screen. */
    public static int requestCode;
    /** The picture picker's request. */
    public static final int REQUEST_PICTURE = 1;

    /**
     * Given the view as its player and a Bar over the seek bar in onCreate.
     */
    public MotionPlayback playback;
    /**
     * A main-thread handler, so progressUpdater runs where it may touch the views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressUpdater;

    /**
     * Holds the views that onClick compares the clicked view against; it is filled once in
     * onCreate.
     */
    public Binding binding;
    public Bitmap bitmap;
    /**
     * Read by motionControls: play and save stay disabled while it is false.
     */
    public boolean imageLoaded;
    /** The new wallpaper's name, which is also its effect folder's. */
    public String name;
    public Button playButton;

    /**
     * A plain holder whose motionView is set only in onCreate, to the layout's PicMotionView,
     * which onClick casts back.
     */
    public static class Binding {
        public View selectHint, selectButton;
        public MotionView motionView;
        public MotionControls motionControls;
    }

    public interface MotionView {
        void setBitmap(Bitmap bitmap);
    }

    public interface MotionControls {
        void update();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_motion_activity);
        // The timestamp gives each session a new effect folder, so a save does not overwrite an
        // earlier wallpaper.
        name = "picmotion_" + System.currentTimeMillis();
        binding = new Binding();
        binding.selectHint = findViewById(R.id.pic_motion_hint);
        binding.selectButton = findViewById(R.id.pic_motion_select);
        PicMotionView view = findViewById(R.id.pic_motion_view);
        binding.motionView = view;
        playButton = findViewById(R.id.pic_motion_play);
        View saveButton = findViewById(R.id.pic_motion_save);
        binding.motionControls = () -> {
            playButton.setEnabled(imageLoaded);
            saveButton.setEnabled(imageLoaded);
        };
        // Run once here while imageLoaded is still false, so both buttons start disabled.
        binding.motionControls.update();
        SeekBar bar = findViewById(R.id.pic_motion_progress);
        // The bar's range is one effect cycle, so a cycle time in ms maps straight onto its
        // progress; setProgress narrows the time to int.
        bar.setMax(view.effect.cycle);
        playback = new MotionPlayback();
        playback.player = view;
        playback.progressBar = new MotionPlayback.Bar() {
            @Override
            public int getState() {
                // 1 while the view plays, 0 when it is stopped.
                return view.playing ? 1 : 0;
            }

            @Override
            public void setProgress(long time) {
                bar.setProgress((int) time);
            }
        };
        progressUpdater = new DispatchRunnable(this, 18);
        binding.selectButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The picker opens as soon as the screen does; the select button reopens it with the same
        // request.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE) {
            // A cancelled or empty result passes null instead of a Uri.
            new CallbackDispatcher(this, 7).onChanged(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }

    @Override
    public void onClick(View v) {
        PicMotionView view = (PicMotionView) binding.motionView;
        if (v == binding.selectButton) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
        } else if (v == playButton) {
            // setPlaying resets the view's playStart, so each play begins at cycle time 0.
            view.setPlaying(!view.playing);
            playButton.setText(view.playing ? R.string.pic_motion_stop : R.string.pic_motion_play);
            // Removing before posting keeps repeated clicks from queueing a second updater; when
            // stopped, nothing is posted again.
            handler.removeCallbacks(progressUpdater);
            if (view.playing) handler.post(progressUpdater);
        } else {
            // Of the three registered views, only the save button reaches this branch.
            save(view);
        }
    }

    void save(PicMotionView view) {
        File dir = new File(LiveEffectHelper.getEffectDir(this, name));
        dir.mkdirs();
        File picture = new File(dir, "picture.png");
        // try-with-resources closes both streams before the item is built, so the preview finds
        // complete files.
        try (FileOutputStream out = new FileOutputStream(picture); FileOutputStream pointsOut = new FileOutputStream(new File(dir, "points.json"))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            JSONArray points = new JSONArray();
            // Each arrow becomes one object with its fractional start and end and its fixed flag;
            // an empty list writes [].
            for (PicMotionPoint p : view.points) {
                points.put(new JSONObject().put("isFixedPoint", p.isFixedPoint).put("startX", p.startX)
                        .put("startY", p.startY).put("endX", p.endX).put("endY", p.endY));
            }
            pointsOut.write(points.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed save removes what was written; deleting the folder only succeeds once it is
            // empty.
            new File(dir, "points.json").delete();
            picture.delete();
            dir.delete();
            Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // localPath and thumbnailUrl both point at the saved picture, which the preview loads as
        // its image.
        WallpaperItem item = new WallpaperItem();
        item.name = name;
        item.localPath = item.thumbnailUrl = picture.getPath();
        ConfigInit.addMineWallpaper(this, item);
        PreviewActivity.start(this, item, false);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a queued update from running after the screen is gone.
        handler.removeCallbacks(progressUpdater);
    }
}
