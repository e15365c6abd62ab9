package image.options;

import android.text.TextUtils;

import common.IndexedCallback;

/**
 * A named option with a default value and a CacheKeyUpdater. Two options are equal when their keys
 * match, whatever their values or updaters.
 */
public final class Option {
	public static final IndexedCallback DEFAULT_ENCODER = new IndexedCallback(13);
	public final CacheKeyUpdater updater;
	public final String key;
	public final Object value;
	/**
	 * Filled lazily by Options.updateDiskCacheKey. Being volatile, the cached array is seen by
	 * other threads once it is set.
	 */
	public volatile byte[] keyBytes;

	public Option(String key, Object value, CacheKeyUpdater updater) {
		// A null or empty key is rejected.
		if (TextUtils.isEmpty(key))
			throw new IllegalArgumentException("Must not be null or empty");

		this.key = key;
		this.value = value;
		this.updater = updater;
	}

	/**
	 * Takes the value first and the key second, and always uses DEFAULT_ENCODER.
	 */
	public static Option of(Object value, String key) {
		return new Option(key, value, DEFAULT_ENCODER);
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof Option) {
			Option option = (Option) other;
			return this.key.equals(option.key);
		}

		return false;
	}

	@Override
	public int hashCode() {
		return this.key.hashCode();
	}

	@Override
	public String toString() {
		return "Option{key='" + this.key + "'}";
	}
}
