/*
 * Binder interface for the com.google.android.gms.dynamic.IObjectWrapper descriptor: Stub ties a
 * local implementation to that descriptor, and asInterface turns an IBinder into either that local
 * object or a Proxy.
 */
package miroTo;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    abstract class Stub extends binder.BaseStub implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        // Returns the local implementation when available, otherwise a proxy to the remote binder
        public static ObjectWrapper asInterface(IBinder iBinder) {
            // A null binder gives null, not a proxy around nothing.
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process
            // under the same descriptor.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return localInterface instanceof ObjectWrapper ? (ObjectWrapper) localInterface : new Proxy(iBinder);
        }

        public static final class Proxy extends binder.BaseProxy implements ObjectWrapper {
            Proxy(IBinder iBinder) {
                // The proxy must carry the same descriptor as Stub so both ends agree on the
                // interface.
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }

}
