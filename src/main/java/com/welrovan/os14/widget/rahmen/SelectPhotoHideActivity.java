package com.welrovan.os14.widget.rahmen;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.jalrovik.MultiRoleHolder;

/** Shows nothing: asks for a frame when the widget has none, then for a photo, then hands it to CropPhotoActivity for the photo-frame widget widget_id. */
public class SelectPhotoHideActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int widgetId = getIntent().getIntExtra("widget_id", -1);
        MultiRoleHolder store = new MultiRoleHolder(this);
        androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest> picker =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                    // A cancelled pick changes nothing.
                    if (uri != null) {
                        startActivity(new Intent(this, CropPhotoActivity.class).setData(uri).putExtra("widget_id", widgetId)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    }
                    finish();
                });
        PickVisualMediaRequest photo = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        // A widget without a frame gets one first (SelectRahmenActivity saves it and closes); no frame, no photo.
        androidx.activity.result.ActivityResultLauncher<Intent> frames = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (store.loadSlot(widgetId) == null) finish();
            else picker.launch(photo);
        });
        if (savedInstanceState == null) {
            if (store.loadSlot(widgetId) == null) frames.launch(new Intent(this, SelectRahmenActivity.class).putExtra("widget_id", widgetId));
            else picker.launch(photo);
        }
    }
}
