/*
 * Binder interface for reading an advertising identifier and a limit-tracking flag from a remote
 * service.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitTrackingEnabled(boolean z) throws RemoteException;
}
