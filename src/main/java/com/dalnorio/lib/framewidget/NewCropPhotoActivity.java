package com.dalnorio.lib.framewidget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.widget.rahmen.CropPhotoView;

import app.theme.util.ActionClickListener;
import shape.ShapeBoundsDetector;

/**
 * Cuts a photo to a frame slot's shape (extras "mask_path": the slot's mask image, opaque where the photo is
 * cut away; "frame_path": a frame drawn over the cut photo, if any; "skip_trim": keep the cut photo's whole
 * square). The photo (the intent's data, or one picked with the picker button) is moved and zoomed under the
 * mask; confirm (ActionClickListener kind 7) returns copies of the source and of the cut photo.
 */
public class NewCropPhotoActivity extends AppCompatActivity {
    public ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;
    public CropPhotoView cropView;
    public Uri sourceUri;
    public Bitmap maskBitmap;
    public Bitmap frameBitmap;
    public Bitmap croppedBitmap;
    public Bitmap clippedBitmap;
    public Bitmap resultBitmap;
    public boolean skipTrim;
    /** Sized to the mask's longer side: the cut photo is fitted into that square. */
    public ShapeBoundsDetector shapeDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceUri = getIntent().getData();
        maskBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("mask_path"));
        frameBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("frame_path"));
        skipTrim = getIntent().getBooleanExtra("skip_trim", false);
        if (maskBitmap != null) shapeDetector = new ShapeBoundsDetector(Math.max(maskBitmap.getWidth(), maskBitmap.getHeight()));
        FrameLayout root = new FrameLayout(this);
        cropView = new CropPhotoView(this);
        if (sourceUri != null) cropView.setImageURI(sourceUri);
        root.addView(cropView, new FrameLayout.LayoutParams(-1, -1));
        ImageView mask = new ImageView(this);
        mask.setImageBitmap(maskBitmap);
        root.addView(mask, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // The view ids ActionClickListener kind 7 tells apart: the picker, confirm, and (any other) cancel.
        button(root, 0x7f0a0190, android.R.drawable.ic_menu_gallery, Gravity.TOP | Gravity.END);
        button(root, 0x7f0a003c, android.R.drawable.ic_menu_save, Gravity.BOTTOM | Gravity.END);
        button(root, -1, android.R.drawable.ic_menu_close_clear_cancel, Gravity.BOTTOM | Gravity.START);
        setContentView(root);
        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // A cancelled pick keeps the photo shown.
            if (uri == null) return;
            sourceUri = uri;
            cropView.setImageURI(uri);
        });
        if (sourceUri == null) findViewById(0x7f0a0190).performClick();
    }

    private void button(FrameLayout root, int id, int icon, int gravity) {
        ImageView view = new ImageView(this);
        view.setId(id);
        view.setImageResource(icon);
        view.setOnClickListener(new ActionClickListener(this, 7));
        root.addView(view, new FrameLayout.LayoutParams(-2, -2, gravity));
    }
}
