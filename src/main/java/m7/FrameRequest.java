package m7;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.worker.ProgressCallback;
import worker.ThumbnailSize;

/**
 * Writes the video open on fileDescriptor to an mp4 (DispatchRunnable kind 5): every track is copied sample by
 * sample, the times divided by timeScale, with the rotation code (1..4: 0..270 degrees) as the orientation hint.
 * The frames stay as encoded: size, filter, bitrate, audio mode, fill mode and flip are not applied.
 * progressCallback hears the share of the video written (0..1).
 */
public final class FrameRequest {
    public ProgressCallback progressCallback;
    public FileDescriptor fileDescriptor;

    public void process(String destPath, ThumbnailSize outputSize, Object filter, int bitrate, int audioMode,
            int rotation, ThumbnailSize inputSize, int fillMode, int timeScale, boolean flip) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            extractor.setDataSource(fileDescriptor);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] outTrack = new int[extractor.getTrackCount()];
            long duration = 1;
            for (int i = 0; i < outTrack.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                outTrack[i] = -1;
                if (mime == null) continue;
                if (format.containsKey(MediaFormat.KEY_DURATION)) duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                extractor.selectTrack(i);
                outTrack[i] = muxer.addTrack(format);
            }
            muxer.setOrientationHint((rotation - 1) * 90);
            muxer.start();
            started = true;
            ByteBuffer buffer = ByteBuffer.allocate(1 << 22);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                long time = extractor.getSampleTime();
                info.offset = 0;
                info.presentationTimeUs = time / Math.max(1, timeScale);
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(outTrack[extractor.getSampleTrackIndex()], buffer, info);
                if (progressCallback != null) progressCallback.onProgress(Math.min(1.0, (double) time / duration));
                extractor.advance();
            }
        } finally {
            if (muxer != null) {
                if (started) muxer.stop();
                muxer.release();
            }
            extractor.release();
        }
    }
}
