/*
 * Static helpers that call platform APIs directly: locale-list equality with the list as the
 * receiver, and a MediaCodec crypto pattern with zero encrypt and zero skip blocks.
 */
package compat;

import android.media.MediaCodec;
import android.os.LocaleList;

public abstract class CryptoCompat {
    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }

    public static MediaCodec.CryptoInfo.Pattern createEmptyPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
