package app.imageloader;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.l_2;

/**
 * Implementations must supply both hooks; neither method has a default body.
 */
public interface GlideConfigurer {

    void applyOptions(Context context, d_2 builder);

    void registerComponents(Context context, c_2 glide, l_2 registry);
}
