package com.gallery.imageselector;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.gallery.ImageFolder;

/**
 * Picks videos for its caller: asks the system for a video and hands the picked ones back as the
 * result (the first as data, all of them as clip data); nothing picked finishes without a result.
 */
public class VideoSelectorActivity extends AppCompatActivity {
    public ArrayList<ImageFolder> folders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) pick();
    }

    /** Asks the system for a video; the answer comes back under request 1. */
    public void pick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null && data.getData() != null) picked.add(data.getData());
        if (picked.isEmpty()) finish();
        else onVideosPicked(picked);
    }

    public void onVideosPicked(List<Uri> videos) {
        Intent result = new Intent().setData(videos.get(0));
        ClipData clip = ClipData.newRawUri(null, videos.get(0));
        for (int i = 1; i < videos.size(); i++) clip.addItem(new ClipData.Item(videos.get(i)));
        result.setClipData(clip);
        setResult(RESULT_OK, result);
        finish();
    }
}
