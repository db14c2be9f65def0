/*
 * Shared base for binder proxies that holds the remote binder and its interface descriptor.
 * Subclasses call createRequestParcel to get a parcel headed by the descriptor token and fill it.
 * They then pass it to transactAndReadException, which sends it and returns the reply for them to
 * read and recycle.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    /**
     * Consumes the request parcel: the finally block recycles it on every path, so callers must
     * not touch it afterwards. readException rethrows any exception the remote side wrote into the
     * reply, and the reply is recycled before a RuntimeException propagates.
     */
    protected final Parcel transactAndReadException(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
