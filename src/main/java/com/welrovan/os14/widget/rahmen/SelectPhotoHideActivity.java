package com.welrovan.os14.widget.rahmen;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/** Shows nothing: asks for a photo, then hands it to CropPhotoActivity for the photo-frame widget widget_id. */
public class SelectPhotoHideActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int widgetId = getIntent().getIntExtra("widget_id", -1);
        androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest> picker =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                    // A cancelled pick changes nothing.
                    if (uri != null) {
                        startActivity(new Intent(this, CropPhotoActivity.class).setData(uri).putExtra("widget_id", widgetId)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    }
                    finish();
                });
        if (savedInstanceState == null) {
            picker.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
    }
}
