package com.welrovan.os14.launcher;

import android.os.Bundle;
import android.view.View;

import com.welrovan.os14.slidingmenu.BaseActivity;

/** The home screen: the activity that the manifest starts for MAIN + HOME. */
public class Launcher extends BaseActivity {
    private DragLayer mDragLayer;
    private View mWorkspace;
    private View mHotseat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mHotseat = findViewById(R.id.hotseat);
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public View getWorkspace() {
        return mWorkspace;
    }

    public View getHotseat() {
        return mHotseat;
    }
}
