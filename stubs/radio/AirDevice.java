// Part of the radio stand-in (see Air): connecting a gatt to a device goes over the air.
package radio;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

@Implements(BluetoothDevice.class)
public class AirDevice extends ShadowBluetoothDevice {
    @Implementation
    @Override
    protected BluetoothGatt connectGatt(Context context, boolean autoConnect, BluetoothGattCallback callback,
                                        int transport, int phy, Handler handler) {
        BluetoothGatt gatt = super.connectGatt(context, autoConnect, callback, transport, phy, handler);
        Air.connect(gatt);
        return gatt;
    }
}
