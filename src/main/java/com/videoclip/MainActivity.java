package com.videoclip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.launcher.R;

import app.dialog.ActionClickListener;
import app.listener.ClickRouter;

/**
 * Entry of the video clip screen (the video wallpaper's selector opens it): each button picks a video (request 1001
 * or 1002), and a picked video opens VideoClipActivity to clip it, which answers the selector.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        Button first = new Button(this), second = new Button(this);
        first.setText(R.string.video_clip_pick);
        second.setText(R.string.video_clip_pick_again);
        first.setOnClickListener(new ActionClickListener(this, 12));
        second.setOnClickListener(new ClickRouter(this, 10));
        column.addView(first);
        column.addView(second);
        setContentView(column);
    }

    /** Asks the system for a video; the answer comes back with this request code. */
    public void openPicker(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The clip goes where this entry's caller said ("output_path"), and the clip screen answers that caller.
            startActivity(new Intent(this, VideoClipActivity.class).setData(data.getData())
                    .putExtra("output_path", getIntent().getStringExtra("output_path")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
        }
    }
}
