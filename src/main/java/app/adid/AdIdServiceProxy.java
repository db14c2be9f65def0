/*
 * Client-side proxy that sends binder transactions to the remote service: code 1 fetches the
 * identifier string and code 2 fetches the limit-tracking flag. The base class handles building
 * the request parcel and rethrowing remote exceptions.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy extends RemoteServiceProxy implements AdIdService {
    AdIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        // The base class hands over the reply parcel, so this method must recycle it after
        // reading.
        Parcel reply = transactAndReadException(1, createRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitTrackingEnabled(boolean z) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelHelper.writeBoolean(request, true);
        Parcel reply = transactAndReadException(2, request);
        boolean enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }
}
