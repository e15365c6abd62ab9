package com.dalnorio.lib.framewidget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ActionClickListener;

import com.lib.request.Request;

import frame.edit.FrameEditState;
import frame.edit.FrameListAdapter;
import frame.edit.FrameListCallback;
import framebinding.FrameEditBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The photo-frame widget's editor (extras "widget_id", "frame_name"): the frame with the widget's
 * photo on top, the downloaded frames of this widget type below; a tap on a slot picks a photo,
 * save captures the framed photo for the widget (ActionClickListener's default kind).
 */
public class FrameEditActivity extends AppCompatActivity {
    /** "Frame" plus the widget's span code (extra "widget_type"): Frame12 is the 2x2 frame, Frame17 the 4x2 one. */
    public String widgetType = "Frame12";
    public int widgetId;
    /** The downloaded frames (FrameWidgetBean) of widgetType. */
    public final ArrayList<Object> frameList = new ArrayList<>();
    /** The request nodes frameList was last built from. */
    public ArrayList<?> nodeList;
    public FrameWidgetBean frameBean = new FrameWidgetBean();
    public FrameEditState frameWidget;
    /** The photos picked per slot, carried over when the frame is swapped. */
    public HashMap<Integer, Uri> copyFiles = new HashMap<>();
    /** The slot the picker's answer is for: the tapped one (IndexedClickListener kind 3), else the single photo's 0. */
    public int photoSlot;
    public String photoPath = "";
    public ActivityResultLauncher<PickVisualMediaRequest> photoLauncher;
    FrameEditBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("widget_id", 0);
        if (getIntent().hasExtra("widget_type")) widgetType = getIntent().getStringExtra("widget_type");
        frameBean.setFrame_name(getIntent().getStringExtra("frame_name"));
        photoPath = getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE).getString("frame_widget_" + widgetId + "_photo_path", "");
        binding = FrameEditBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        frameWidget = binding.frameView;
        frameWidget.hostContext = this;
        // frameBean holds only the frame's name here: the frame widget gets it with the frame list
        // (FrameListCallback) or a tap on a frame (DetailClickListener).
        photoLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            int slot = photoSlot;
            photoSlot = 0;
            // A cancelled pick keeps the slot as it was.
            if (uri == null) return;
            // The slot draws its photo from a file path (ClockHandsTask kind 13) and the picker
            // answers with a content Uri: the photo is copied into the app's cache first, a file
            // for each wall and slot.
            File copy = new File(getCacheDir(), "frame_photo_" + widgetId + "_" + slot);
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return;
            }
            copyFiles.put(slot, Uri.fromFile(copy));
            frameBean.setCopyFiles(copyFiles);
            frameWidget.savePath = uri.toString();
            frameWidget.setPhotoPath(photoPath);
        });
        frameWidget.setPhotoPath(photoPath);
        FrameListAdapter adapter = new FrameListAdapter(this, binding.frameList, this, new ArrayList<>());
        binding.saveButton.setOnClickListener(new ActionClickListener(this, -1));
        // Its cache is kept apart from res/frame_widget/, the folder of the frames' files.
        Request.Companion.newRetrofitReqData(this, "https://resources.example/launcher/", "frame_widget_cfg", "frame_widget",
                new FrameListCallback(this, adapter), com.google.gson.reflect.TypeToken.getParameterized(com.lib.request.NodeBean.class, FrameWidgetBean.class).getType());
    }

    public FrameEditBinding getBinding() {
        return binding;
    }

    public FrameEditState getFrameView() {
        return frameWidget;
    }
}
