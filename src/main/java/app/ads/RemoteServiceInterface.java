/*
 * Marker for Android Binder interfaces; it adds no methods.
 */
package app.ads;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
