/*
 * Fills VideoEffect's speed and path from an initialised VideoItem. An item without file paths
 * leaves videoPath null, so loadVideo never builds a player.
 */
package video;

import android.content.Context;

import com.liveeffectlib.video.VideoItem;

/** The item's video, looped. */
public class VideoLoopEffect extends VideoEffect {
    public VideoLoopEffect(Context context, VideoItem item) {
        this.context = context;
        item.initialize(context);
        speed = item.speed;
        if (item.filePaths != null && item.filePaths.length > 0) videoPath = item.filePaths[0];
    }
}
