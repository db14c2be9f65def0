// Part of the radio stand-in (see Air): a GATT client's requests go over the air.
package radio;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

@Implements(BluetoothGatt.class)
public class AirGatt extends ShadowBluetoothGatt {
    @RealObject private BluetoothGatt gatt;
    private boolean closed;
    private List<BluetoothGattService> found = new ArrayList<>();

    @Implementation
    @Override
    protected boolean connect() {
        Air.connect(gatt);
        return true;
    }

    @Implementation
    @Override
    protected void disconnect() {
        Air.disconnect(gatt);
    }

    @Implementation
    @Override
    protected void close() {
        closed = true;
        Air.disconnect(gatt);
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Implementation
    @Override
    protected boolean discoverServices() {
        found = Air.discover(gatt);
        return true;
    }

    @Implementation
    @Override
    protected List<BluetoothGattService> getServices() {
        return new ArrayList<>(found);
    }

    @Implementation
    @Override
    protected BluetoothGattService getService(UUID uuid) {
        for (BluetoothGattService service : found) {
            if (service.getUuid().equals(uuid)) {
                return service;
            }
        }
        return null;
    }

    @Implementation
    @Override
    protected boolean requestMtu(int mtu) {
        return Air.requestMtu(gatt, mtu);
    }

    /**
     * Always returns true and ignores both arguments, while Android registers the app with the
     * Bluetooth stack to receive notifications for that characteristic.
     */
    @Implementation
    @Override
    protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        return true;
    }

    @Implementation
    @Override
    protected int writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
        return Air.write(gatt, descriptor, value, true);
    }

    @Implementation
    @Override
    protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
        return Air.write(gatt, characteristic, value, writeType != BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
    }
}
