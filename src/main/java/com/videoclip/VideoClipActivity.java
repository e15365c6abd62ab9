/*
 * Opens the video from its Uri (or, without one, its path), reads its duration, fills the frame
 * strip with empty slots that a background thread replaces with cached JPEG frames, and sets up a
 * looping preview. The strip (ClipContainer) writes startTime and endTime back into this activity
 * and seeks the preview through seekTo. Playback is not started in onCreate; onFramesLaidOut reads
 * the range and starts it. player stays null until the VideoView is prepared, so applyAudio before
 * then has no effect, and the prepared listener applies the stored choice.
 */
package com.videoclip;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.welrovan.os14.launcher.R;

import java.io.File;
import java.io.FileOutputStream;

import app.theme.util.LiveEffectHelper;
import videoclip.listeners.ActivityClickListener;
import videoclip.listeners.LayoutChangeListener;

/**
 * Trims a video for the video wallpaper: the intent gives the video (data Uri or extra
 * "video_path") and where the clip goes (extra "output_path"). The preview plays the chosen range;
 * the frame strip (ClipContainer) picks a range of 3 to 30 s; save exports it (ActivityClickListener
 * mode 0) and returns "video_speed".
 */
public class VideoClipActivity extends Activity {
    /** The views that the listeners reach. */
    public static final class Binding {
        public ViewGroup previewContainer;
        public VideoView videoView;
        public View progressMask;
        public View progressView;
        public ClipContainer clipContainer;
    }

    public final Binding binding = new Binding();
    public Uri videoUri;
    public String videoPath;
    public String outputPath;
    /**
     * Stays 0 when the retriever cannot open the video or reports no duration, because parseLong
     * then throws and is caught. In that case endTime is 0, the strip gets 10 empty slots and no
     * frames are extracted.
     */
    public long mediaDuration;
    /**
     * startTime and endTime are in ms of the video; ClipContainer.updateSelectedRange overwrites
     * both and caps endTime at startTime plus its maxClipDuration.
     */
    public long startTime;
    public long endTime;
    public boolean fitScreen = true;
    public boolean audioEnabled = true;
    public float videoSpeed = 1f;
    public int previewWidth;
    public int previewHeight;
    public MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUri = getIntent().getData();
        videoPath = getIntent().getStringExtra("video_path");
        // No file path: the export (DispatchRunnable kind 5) then opens videoUri instead.
        if (videoPath == null) videoPath = "";
        outputPath = getIntent().getStringExtra("output_path");
        if (outputPath == null) outputPath = new File(getExternalFilesDir(null), "clip.mp4").getPath();
        setContentView(R.layout.videoclip_activity);
        binding.previewContainer = findViewById(R.id.clip_preview_container);
        binding.videoView = findViewById(R.id.clip_video);
        binding.progressMask = findViewById(R.id.clip_progress_mask);
        binding.progressView = findViewById(R.id.clip_progress);
        binding.clipContainer = findViewById(R.id.clip_container);
        // Set before any layout listener runs, because the strip's range methods do nothing while
        // activity is null.
        binding.clipContainer.activity = this;
        findViewById(R.id.clip_save).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.clip_back).setOnClickListener(new ActivityClickListener(this, 1));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoUri != null) retriever.setDataSource(this, videoUri);
            else retriever.setDataSource(videoPath);
            mediaDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A first end until the strip reports a range: a 12 s video gives 12000, a 2 min video
        // gives 30000.
        endTime = Math.min(mediaDuration, 30000);
        // One frame per tenth of the longest clip (3 s), at least the ten that fill the strip.
        int frames = (int) Math.max(10, mediaDuration / 3000);
        // The null slots let the strip show placeholders at once, and extractFrames fills them by
        // index. A 90 s video gets 90000 / 3000 = 30 slots; a 20 s one gets 6, raised to 10.
        for (int i = 0; i < frames; i++) binding.clipContainer.list.add(null);
        if (mediaDuration > 0) {
            // From here the thread owns the retriever and releases it when done; without a
            // duration the retriever is released at once.
            new Thread(() -> extractFrames(retriever, frames)).start();
        } else {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (videoUri != null) binding.videoView.setVideoURI(videoUri);
        else binding.videoView.setVideoPath(videoPath);
        // Looping keeps the preview repeating. The audio choice is applied here because player was
        // null until now.
        binding.videoView.setOnPreparedListener(mp -> {
            player = mp;
            mp.setLooping(true);
            applyAudio(audioEnabled);
        });
        binding.previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 0));
        binding.clipContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 1));
    }

    /** Writes one frame per slot of the strip into the cache and shows each as it comes. */
    void extractFrames(MediaMetadataRetriever retriever, int frames) {
        // Stops early once the activity is finishing, but still falls through to release the
        // retriever.
        for (int i = 0; i < frames && !isFinishing(); i++) {
            // getFrameAtTime takes microseconds, so ms are scaled by 1000, all in long arithmetic.
            // With 60000 ms and 20 slots, slot 5 is at 60000 * 1000 * 5 / 20 = 15000000 µs, which
            // is 15 s.
            Bitmap frame = retriever.getFrameAtTime(mediaDuration * 1000 * i / frames);
            // A frame that cannot be read or written leaves its slot null.
            if (frame == null) continue;
            File file = new File(getCacheDir(), "clip_frame_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (Exception e) {
                continue;
            }
            int index = i;
            runOnUiThread(() -> {
                binding.clipContainer.list.set(index, file.getPath());
                binding.clipContainer.adapter.notifyItemChanged(index);
            });
        }
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    public Binding getBinding() {
        return binding;
    }

    public ClipContainer getClipContainer() {
        return binding.clipContainer;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    /** Sizes the video inside the preview area: the screen's shape when fitScreen, else the video's. */
    public void updatePreviewLayout(boolean fitScreen) {
        android.graphics.Point size = LiveEffectHelper.getVideoSize(this, videoUri, videoPath);
        // For example, a 1080 x 2340 screen gives a ratio of about 0.46. In a 600 x 1000 preview
        // the width-based height of about 1300 is too tall, so height becomes 1000 and width about
        // 461. A video with no known height counts as square.
        float ratio = fitScreen ? (float) getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().heightPixels
                : size.y > 0 ? (float) size.x / size.y : 1f;
        int width = previewWidth;
        int height = (int) (width / ratio);
        if (height > previewHeight) {
            height = previewHeight;
            width = (int) (height * ratio);
        }
        binding.videoView.setLayoutParams(new FrameLayout.LayoutParams(width, height, android.view.Gravity.CENTER));
    }

    /** The strip is laid out: play the chosen range. */
    public void onFramesLaidOut() {
        binding.clipContainer.updateSelectedRange();
        seekTo(startTime);
        binding.videoView.start();
    }

    public void seekTo(long ms) {
        binding.videoView.seekTo((int) ms);
    }

    public void applyAudio(boolean enabled) {
        if (player != null) player.setVolume(enabled ? 1f : 0f, enabled ? 1f : 0f);
    }

    public void hideProgress() {
        binding.progressMask.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.GONE);
    }
}
