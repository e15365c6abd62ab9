/*
 * Runs the classic picker on top of the crop activity. init replaces the parent's screen with the
 * picker layout, fills the tile strip from the saved_wallpaper_images table and wires the panel
 * and set buttons. Choosing a tile or picking an image changes what the set button does: a
 * selected tile saves itself through onSave, otherwise the picked imageUri is cropped and set.
 * Picked images are previewed through setCropViewTileSource, which decodes on a worker thread and
 * applies the result only while that source is still the latest one requested.
 */
package com.android.wallpaperpicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;

import java.io.File;
import java.io.InputStream;

import app.core2.MultiRoleHolder;
import app.launcher.ui.MultiCallbackHandler;
import app.source.ArrayPool;
import app.wallpaper.FileWallpaperSource;
import i5.UriStreamProvider;
import j5.WallpaperTileInfo;
import wallpaper.DatabaseHelper;
import wallpaper.SavedWallpaperItem;
import wallpaper.ScaleSource;
import wallpaper.WallpaperPickerCallback;
import wallpaper.WallpaperPickerClickListener;

/**
 * The classic wallpaper picker: the crop view above a strip of tiles (pick an image, then the
 * saved wallpapers of savedImages). A tile shows its image in the crop view; the set button crops
 * it to the wallpaper size and sets it (a picked image is then saved as a tile). The collapsed panel has the colour, properties and store
 * actions (WallpaperPickerClickListener 0, 1, 3); back collapses the expanded panel (2).
 */
public class WallpaperPickerActivity extends WallpaperCropActivity implements View.OnClickListener {
    /**
     * Matched in onActivityResult to recognise the image chooser's result.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 5;
    public MultiRoleHolder savedImages;
    public WallpaperPickerCallback wallpaperCallback;
    /**
     * Tile chosen last in the strip; addPickedImage clears it, so the set button then falls back
     * to imageUri.
     */
    public WallpaperTileInfo selectedTile;
    public LinearLayout wallpaperStrip;
    public View wallpaperPreview;
    public File selectedFile;
    public String selectedFileName;
    public String selectedFileDate;
    public String selectedFileSize;
    public float wallpaperScale = 1f;
    public boolean isExpanded;
    public View collapsedPanel;
    public View collapsedActions;
    public View expandedPanel;
    public View expandedTitle;
    public View expandedActions;
    public ViewGroup expandedContainer;
    public View scrollView;
    public View backButton;
    /**
     * Source most recently passed to setCropViewTileSource; each background load compares against
     * it to drop stale results.
     */
    private ArrayPool currentSource;

    @Override
    protected void init() {
        // Unlike the parent's init, this neither reads the intent data nor finishes when it is
        // missing; imageUri stays null until an image is picked.
        setContentView(R.layout.wallpaper_picker);
        cropView = findViewById(R.id.cropView);
        cropButton = findViewById(R.id.set_wallpaper_button);
        progressView = findViewById(R.id.wallpaper_loading_spinner);
        wallpaperPreview = findViewById(R.id.wallpaper_color_preview);
        wallpaperStrip = findViewById(R.id.wallpaper_strip);
        collapsedPanel = findViewById(R.id.wallpaper_collapsed_panel);
        collapsedActions = findViewById(R.id.wallpaper_collapsed_actions);
        expandedPanel = findViewById(R.id.wallpaper_expanded_panel);
        expandedTitle = findViewById(R.id.wallpaper_expanded_title);
        expandedActions = findViewById(R.id.wallpaper_expanded_actions);
        expandedContainer = findViewById(R.id.wallpaper_expanded_container);
        scrollView = findViewById(R.id.wallpaper_scroll);
        backButton = findViewById(R.id.wallpaper_back);
        wallpaperCallback = new WallpaperPickerCallback(this);
        findViewById(R.id.wallpaper_color).setOnClickListener(new WallpaperPickerClickListener(this, 0));
        findViewById(R.id.wallpaper_properties).setOnClickListener(new WallpaperPickerClickListener(this, 1));
        backButton.setOnClickListener(new WallpaperPickerClickListener(this, 2));
        findViewById(R.id.wallpaper_store).setOnClickListener(new WallpaperPickerClickListener(this, 3));
        findViewById(R.id.wallpaper_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICK_IMAGE));
        cropButton.setOnClickListener(v -> {
            if (selectedTile != null) selectedTile.onSave(this);
            else if (imageUri != null) cropImageAndSetWallpaper(imageUri, wallpaperCallback, true);
        });
        // Stays disabled until setCropViewTileSource finishes loading a source.
        setWallpaperButtonEnabled(false);
        savedImages = new MultiRoleHolder(this);
        // Handed to every crop task started through cropImageAndSetWallpaper, so a cropped picked
        // image is kept among the saved wallpapers.
        onBitmapCropped = new MultiCallbackHandler(this, 0);
        // Rows come newest first (id DESC) and addTile appends, so the latest saved wallpaper
        // leads the strip; try-with-resources closes the cursor.
        try (Cursor cursor = ((DatabaseHelper) savedImages.payload).getReadableDatabase().query(
                "saved_wallpaper_images", new String[]{"id", "image_thumbnail", "image"},
                null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                BitmapDrawable thumb = new BitmapDrawable(getResources(),
                        BitmapFactory.decodeFile(new File(getFilesDir(), cursor.getString(1)).getPath()));
                addTile(new SavedWallpaperItem(cursor.getInt(0), new File(getFilesDir(), cursor.getString(2)), thumb));
            }
        }
    }

    /** Adds a tile to the strip; a click selects it and shows it in the crop view. */
    public void addTile(WallpaperTileInfo info) {
        // Inflated with the strip as parent only for layout params, not attached, then added
        // explicitly below.
        ImageView tile = (ImageView) getLayoutInflater().inflate(R.layout.wallpaper_picker_item, wallpaperStrip, false);
        tile.setImageDrawable(info.thumb);
        tile.setTag(info);
        tile.setOnClickListener(this);
        info.view = tile;
        wallpaperStrip.addView(tile);
    }

    @Override
    public void onClick(View v) {
        // Casts the tag set in addTile, so any view using this listener must carry a
        // WallpaperTileInfo tag.
        selectedTile = (WallpaperTileInfo) v.getTag();
        selectedTile.onClick(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored; a picked uri goes on to
        // wallpaperCallback.onResult.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            wallpaperCallback.onResult(data.getData());
        }
    }

    /** Shows a picked image in the crop view; the set button then crops and sets it. */
    public void addPickedImage(boolean fromRestore, Uri uri) {
        imageUri = uri;
        selectedTile = null;
        // Only a file: uri maps to a File; a content: uri leaves selectedFile null.
        selectedFile = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        setCropViewTileSource(new FileWallpaperSource(this, uri), true, false, wallpaperCallback, null);
    }

    public void setWallpaperButtonEnabled(boolean enabled) {
        cropButton.setEnabled(enabled);
    }

    /**
     * Loads source (its rotation and image) into the crop view off the main thread; then marks it
     * loaded (status 2), enables the set button and runs postExecute.
     */
    public void setCropViewTileSource(ArrayPool source, boolean touchEnabled, boolean moveToLeft,
                                      ScaleSource scaleSource, Runnable postExecute) {
        // The spinner is hidden only by the load whose source is still current when it finishes.
        progressView.setVisibility(View.VISIBLE);
        cropView.setEnabled(touchEnabled);
        currentSource = source;
        // Rotation and decoding run on a plain thread; views are touched only back on the UI
        // thread.
        new Thread(() -> {
            source.rotation = source.loadRotation();
            try (InputStream in = new UriStreamProvider(this, source.uri).open()) {
                source.preview = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                // If another source was requested meanwhile, this result is dropped and the
                // spinner is left for the newer load.
                if (source != currentSource) return;
                progressView.setVisibility(View.GONE);
                // Without a decoded preview the source is not marked loaded and the button is not
                // enabled here.
                if (source.preview == null) return;
                // The scale comes from scaleSource before the image is shown; addPickedImage
                // passes wallpaperCallback as that source.
                if (scaleSource != null) wallpaperScale = scaleSource.getScale();
                cropView.setImageBitmap((android.graphics.Bitmap) source.preview);
                cropView.setRotation(source.rotation);
                source.status = 2;
                setWallpaperButtonEnabled(true);
                if (postExecute != null) postExecute.run();
            });
        }).start();
    }
}
