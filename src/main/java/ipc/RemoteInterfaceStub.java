/*
 * Gives the service side of a binder interface: it registers itself under a descriptor and routes
 * incoming transactions to handleCustomTransact, which subclasses override.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for local binder interface implementations. */
public class RemoteInterfaceStub extends Binder
        implements IInterface {

    protected RemoteInterfaceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    /**
     * Codes above LAST_CALL_TRANSACTION go to Binder's own handling; other codes must carry the
     * matching interface token, or enforceInterface throws before subclass code runs. Anything not
     * handled falls to handleCustomTransact.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean handled = false;
        if (code > LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        } else {
            return handleCustomTransact(code, data, reply, flags);
        }
    }

    protected boolean handleCustomTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
