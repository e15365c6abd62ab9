/*
 * A Key that also turns one Resource into another at a target width and height.
 */
package image.options;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
	Resource transform(com.bumptech.glide.GlideContext requestContext, Resource resource, int outWidth, int outHeight);
}
