package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local side of a binder interface: registers itself under the descriptor, so that
 * queryLocalInterface finds it in the same process.
 */
public class BaseStub extends Binder implements IInterface {

    protected BaseStub(String descriptor) {
        // Lets queryLocalInterface with this descriptor return this object, so same-process
        // callers skip parceling.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
