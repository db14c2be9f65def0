// Part of the radio stand-in (see Air): a GATT server's services, responses and notifications go
// over the air.
package radio;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import java.util.List;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGattServer;

@Implements(BluetoothGattServer.class)
public class AirGattServer extends ShadowBluetoothGattServer {
    @RealObject private BluetoothGattServer server;

    @Implementation
    @Override
    protected boolean addService(BluetoothGattService service) {
        Air.addService(server, service);
        return true;
    }

    @Implementation
    @Override
    protected List<BluetoothGattService> getServices() {
        return Air.services(server);
    }

    @Implementation
    @Override
    protected BluetoothGattService getService(UUID uuid) {
        for (BluetoothGattService service : Air.services(server)) {
            if (service.getUuid().equals(uuid)) {
                return service;
            }
        }
        return null;
    }

    /**
     * The offset and value are ignored and true is always returned, while Android sends them in
     * the response to the remote device.
     */
    @Implementation
    @Override
    protected boolean sendResponse(BluetoothDevice device, int requestId, int status, int offset, byte[] value) {
        Air.sendResponse(server, device, requestId, status);
        return true;
    }

    /**
     * The confirm flag is ignored here, while Android sends an indication when it is true and a
     * notification when it is false.
     */
    @Implementation
    protected int notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic,
                                              boolean confirm, byte[] value) {
        return Air.notify(server, device, characteristic, value);
    }

    @Implementation
    @Override
    protected void cancelConnection(BluetoothDevice device) {
        Air.cancelConnection(server, device);
    }

    @Implementation
    @Override
    protected void close() {
        Air.closeServer(server);
    }
}
