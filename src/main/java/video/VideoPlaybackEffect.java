package video;

import android.content.Context;

import com.liveeffectlib.video.VideoItem;

/** The item's video, played once to its end. */
public class VideoPlaybackEffect extends VideoLoopEffect {
    public VideoPlaybackEffect(Context context, VideoItem item) {
        super(context, item);
        loop = false;
    }
}
