/*
 * Resolves a binder to the service interface. A null binder yields null, and a same-process object
 * registered under the descriptor is returned directly. Any other binder is wrapped in a
 * transaction proxy.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdIdServiceStub extends LocalBinderBase implements AdIdService {
    public static AdIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof AdIdService) {
            return (AdIdService) localInterface;
        }
        return new AdIdServiceProxy(binder);
    }
}
