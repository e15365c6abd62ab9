package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    /**
     * Registers this object as the local implementation for descriptor, so in-process callers get
     * it from queryLocalInterface.
     */
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            // Codes above the user range go to the default Binder handling first
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Calls in the user range must carry this interface's descriptor
            data.enforceInterface(getInterfaceDescriptor());
        }

        // Reached for user-range codes and for higher codes that the default handling did not
        // consume.
        return dispatchTransaction(code, data, reply);
    }

    /**
     * Handles a transaction addressed to this interface.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
