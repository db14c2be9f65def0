package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy extends RemoteServiceProxy implements AdIdService {
    AdIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        // Transaction code 1 returns a single string after the exception header.
        Parcel transactAndReadException = transactAndReadException(1, createRequestParcel());
        String readString = transactAndReadException.readString();
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitTrackingEnabled(boolean z) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        // The parameter z is ignored and true is always written as the argument.
        ParcelHelper.writeBoolean(createRequestParcel, true);
        // Transaction code 2 returns a boolean read through ParcelHelper. The argument must be
        // written in the same encoding that the remote side expects.
        Parcel transactAndReadException = transactAndReadException(2, createRequestParcel);
        boolean readBoolean = ParcelHelper.readBoolean(transactAndReadException);
        transactAndReadException.recycle();
        return readBoolean;
    }
}
