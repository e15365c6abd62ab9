/*
 * A map from Option to chosen value that acts as a Glide Key. Each entry writes its option's key
 * bytes and value into the digest through that option's updater, in map order.
 */
package image.options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
	public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		for (int i = 0; i < values.size(); ++i) {
			Option option = (Option) values.keyAt(i);
			Object value = values.valueAt(i);
			CacheKeyUpdater cacheKeyUpdater = option.updater;
			if (option.keyBytes == null) {
				// The bytes are encoded once with Key.CHARSET and cached on the option, so later
				// digests reuse them.
				option.keyBytes = option.key.getBytes(Key.CHARSET);
			}

			cacheKeyUpdater.update(option.keyBytes, value, messageDigest);
		}
	}

	public Object getValue(Option option) {
		// An unset option yields its default value. An option explicitly set to null yields null,
		// because containsKey is checked rather than the value.
		return values.containsKey(option) ? values.get(option) : option.value;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Options) {
			Options options = (Options) obj;
			// Two Options are equal when their maps hold the same option and value pairs.
			return this.values.equals(options.values);
		} else
			return false;
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return "Options{values=" + values + '}';
	}
}
