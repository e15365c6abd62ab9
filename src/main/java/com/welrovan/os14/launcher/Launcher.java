package com.welrovan.os14.launcher;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The home screen: the activity that the manifest starts for MAIN + HOME. */
public class Launcher extends AppCompatActivity {
    private View mDragLayer;
    private View mWorkspace;
    private View mHotseat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mHotseat = findViewById(R.id.hotseat);
        LauncherAppState.getInstance(this).setLauncher(this).startLoader();
    }

    public View getDragLayer() {
        return mDragLayer;
    }

    public View getWorkspace() {
        return mWorkspace;
    }

    public View getHotseat() {
        return mHotseat;
    }
}
