/*
 * Adapts the library's server observer to a smaller listener, passing connect, disconnect and
 * server-ready events straight to the DeviceEventListener given at construction.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;

import java.util.Objects;

import no.nordicsemi.android.ble.observer.ServerObserver;

public final class DeviceEventForwarder implements ServerObserver {

    public interface DeviceEventListener {
        void onConnected(BluetoothDevice device);
        void onDisconnected(BluetoothDevice device);
        void onServerReady();
    }

    private final DeviceEventListener callback;

    public DeviceEventForwarder(DeviceEventListener callback) {
        Objects.requireNonNull(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onDeviceConnectedToServer(BluetoothDevice device) {
        Objects.requireNonNull(device, "device");
        this.callback.onConnected(device);
    }

    @Override
    public void onDeviceDisconnectedFromServer(BluetoothDevice device) {
        Objects.requireNonNull(device, "device");
        this.callback.onDisconnected(device);
    }

    /**
     * This event carries no device, so nothing is checked before it is forwarded.
     */
    @Override
    public void onServerReady() {
        this.callback.onServerReady();
    }

}
