package image.options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key2 {
	/**
	 * May return its input unchanged; MultiTransformation then does not recycle it.
	 */
	Resource transform(com.bumptech.glide.e_2 requestContext, Resource resource, int outWidth, int outHeight);
}
