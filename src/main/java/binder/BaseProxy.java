package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Remote side of a binder interface: wraps the binder of another process.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;

    /**
     * The descriptor is not kept; only the remote binder is.
     */
    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
