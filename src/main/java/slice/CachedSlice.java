package slice;

import android.content.Context;

import androidx.slice.Slice;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Slice together with its context and expiry data.
 */
public final class CachedSlice {
    public Slice slice;
    public Gson gson;
    public Context context;
    public long expiryTime;
    public long lastUpdated;
    public ArrayList items;

    // Zero and -1 mean the slice never expires
    public final boolean isExpired() {
        long now = System.currentTimeMillis();
        // Example: with expiryTime 1000, now 1001 gives true, but now 1000 does not, because the
        // comparison is strict.
        return expiryTime != 0L && expiryTime != -1L && now > expiryTime;
    }
}
