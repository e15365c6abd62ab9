package com.welrovan.os14.widget.rahmen;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.transition.n1_2;

import com.welrovan.os14.launcher.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.jalrovik.MultiRoleHolder;
import app.theme.util.ActionClickListener2;

/**
 * Fits the photo (the intent's data) into the frame chosen for the photo-frame widget widget_id: the
 * photo is moved and zoomed under the frame; OK (ActionClickListener2 kind 3) saves the framed photo.
 */
public class CropPhotoActivity extends Activity {
    public int maskRes;
    public int frameRes;
    public CropPhotoView surfaceView;
    /** The widget's saved slot: c the frame's name, d the photo files. */
    public n1_2 colorGroup;
    public MultiRoleHolder store;

    /** The frames: drawables named rahmen_* that have a _mask and a _frame drawable beside them. */
    static ArrayList<String> getRahmenNames() {
        ArrayList<String> names = new ArrayList<>();
        for (Field f : R.drawable.class.getFields()) {
            String name = f.getName();
            int[] res = getRahmenResources(name);
            if (name.startsWith("rahmen_") && res[1] != 0 && res[2] != 0) names.add(name);
        }
        return names;
    }

    /** The preview, mask and frame drawables of the frame called name (0 where one is missing). */
    public static int[] getRahmenResources(String name) {
        return new int[]{drawable(name), drawable(name + "_mask"), drawable(name + "_frame")};
    }

    private static int drawable(String name) {
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = new MultiRoleHolder(this);
        colorGroup = store.loadSlot(getIntent().getIntExtra("widget_id", -1));
        // No frame was chosen for this widget: nothing to fit the photo in.
        if (colorGroup == null) {
            finish();
            return;
        }
        if (colorGroup.d == null) colorGroup.d = new ArrayList<String>();
        int[] res = getRahmenResources((String) colorGroup.c);
        maskRes = res[1];
        frameRes = res[2];
        FrameLayout root = new FrameLayout(this);
        surfaceView = new CropPhotoView(this);
        surfaceView.setImageURI(getIntent().getData());
        root.addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
        ImageView frame = new ImageView(this);
        frame.setImageResource(frameRes);
        root.addView(frame, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        ImageView cancel = new ImageView(this);
        cancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cancel.setOnClickListener(new ActionClickListener2(this, 3));
        root.addView(cancel, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        ImageView ok = new ImageView(this);
        ok.setId(R.id.iv_ok);
        ok.setImageResource(android.R.drawable.ic_menu_save);
        ok.setOnClickListener(new ActionClickListener2(this, 3));
        root.addView(ok, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }
}
