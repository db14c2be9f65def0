package app.adid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local side of a binder interface; it is its own binder.
 */
public abstract class LocalBinderBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        // The binder and the interface are one object.
        return this;
    }
}
