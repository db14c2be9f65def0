package app.ble;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

import observer.ConnectionListener;

/**
 * Passes connection events straight to a single listener. Device arguments must be non-null.
 */
public final class DeviceEventForwarder implements ConnectionListener {

    public interface DeviceEventListener {
        void onConnected(BluetoothDevice device);
        void onDisconnected(BluetoothDevice device);
        void onCleanup();
    }

    private final DeviceEventListener callback;

    public DeviceEventForwarder(DeviceEventListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onConnected(BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.callback.onConnected(device);
    }

    @Override
    public void onDisconnected(BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.callback.onDisconnected(device);
    }

    @Override
    public void onCleanup() {
        this.callback.onCleanup();
    }

}
