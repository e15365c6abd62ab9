/*
 * Chains several Transformations: each one receives the previous one's output, and the last output
 * is returned. The disk cache key is updated by each transformation in list order, and equality
 * and hashing follow the list, so the same transformations in a different order count as
 * different.
 */
package image.options;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
	public final List transformations;

	public MultiTransformation(Transformation... transformationList) {
		// An empty array is rejected, while a single transformation is allowed.
		if (transformationList.length == 0)
			throw new java.lang.IllegalArgumentException("MultiTransformation must contain at least one Transformation");

		// Arrays.asList gives a fixed-size list backed by the passed array.
		this.transformations = Arrays.asList(transformationList);
	}

	@Override
	public Resource transform(com.bumptech.glide.GlideContext requestContext, Resource resource, int outWidth, int outHeight) {
		Resource lastResource = resource;

		Iterator iterator = this.transformations.iterator();
		while (iterator.hasNext()) {
			Transformation transformation = (Transformation) iterator.next();
			Resource nextResource = transformation.transform(requestContext, lastResource, outWidth, outHeight);
			// Only intermediate results are recycled. For A then B, where A gives r1 and B gives
			// r2, r1 is recycled when B runs. The original input is never recycled, and neither is
			// a result that B returns unchanged.
			if (lastResource != null && !lastResource.equals(resource) && !lastResource.equals(nextResource))
				lastResource.recycle();

			lastResource = nextResource;
		}

		return lastResource;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest digest) {
		Iterator iterator = this.transformations.iterator();
		while (iterator.hasNext()) {
			((Transformation) iterator.next()).updateDiskCacheKey(digest);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof MultiTransformation) {
			MultiTransformation otherMultiTransformation = (MultiTransformation) other;
			return this.transformations.equals(otherMultiTransformation.transformations);
		}

		return false;
	}

	@Override
	public int hashCode() {
		return this.transformations.hashCode();
	}
}
