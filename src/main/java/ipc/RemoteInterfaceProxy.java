/*
 * Gives the client side of a binder interface: subclasses get a request parcel already stamped
 * with the descriptor, write their arguments, and pass it to transactAndRead, which sends it
 * synchronously.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for remote binder interface proxies. */
public class RemoteInterfaceProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected RemoteInterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel createRequestParcel() {
        final Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /**
     * Always recycles the request, while the reply it returns belongs to the caller, who must
     * recycle it. A remote exception written into the reply is rethrown by readException.
     */
    protected final Parcel transactAndRead(int code, Parcel request) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
