package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.util.Objects;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.SleepRequest;
import no.nordicsemi.android.ble.ValueChangedCallback;
import no.nordicsemi.android.ble.WriteRequest;

/**
 * {@link BleManager} subclass that makes a few request methods public and
 * forwards its lifecycle and logging hooks to a {@link Callback}.
 */
public final class BleManagerBridge extends BleManager {
    /**
     * Requires non-null context and callback. A null either way fails the checks below, after the
     * BleManager constructor has already run.
     */
    public BleManagerBridge(Context context, Callback callback) {
        super(context);
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(callback, "callback");
        this.callback = callback;
    }

    /**
     * Receives the manager's hooks. Its answers decide auto-connect, the MTU value and service
     * support, so this interface, not the manager, holds that state.
     */
    public interface Callback {
        boolean shouldAutoConnect();

        int getMtu();

        boolean isServiceSupported(BluetoothGatt gatt);

        void onInitialize();

        void onServicesInvalidated();

        void onLog(int priority, String message);
    }

    private final Callback callback;

    /**
     * Whether to auto-connect comes from the callback alone. The manager keeps no state of its
     * own for it.
     */
    @Override
    protected boolean shouldAutoConnect() {
        return this.callback.shouldAutoConnect();
    }

    /**
     * The request overrides only widen visibility. The requests are not queued or enqueued here.
     */
    @Override
    public SleepRequest sleep(long millis) {
        return super.sleep(millis);
    }

    @Override
    public WriteRequest writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        return super.writeCharacteristic(characteristic, data, writeType);
    }

    @Override
    public RequestQueue beginAtomicRequestQueue() {
        return super.beginAtomicRequestQueue();
    }

    @Override
    public WriteRequest enableNotifications(BluetoothGattCharacteristic characteristic) {
        return super.enableNotifications(characteristic);
    }

    /**
     * The reported MTU is whatever the callback returns, not necessarily the value last negotiated
     * through requestMtu.
     */
    @Override
    public int getMtu() {
        return this.callback.getMtu();
    }

    /**
     * The superclass runs first, then the callback hears that a new link is being set up.
     */
    @Override
    protected void initialize() {
        super.initialize();
        this.callback.onInitialize();
    }

    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        Objects.requireNonNull(gatt, "gatt");
        return this.callback.isServiceSupported(gatt);
    }

    @Override
    public void log(int priority, String message) {
        Objects.requireNonNull(message, "message");
        this.callback.onLog(priority, message);
    }

    /**
     * The superclass cleanup runs before the callback is told the services are gone.
     */
    @Override
    protected void onServicesInvalidated() {
        super.onServicesInvalidated();
        this.callback.onServicesInvalidated();
    }

    @Override
    public MtuRequest requestMtu(int mtu) {
        return super.requestMtu(mtu);
    }

    @Override
    public ValueChangedCallback setNotificationCallback(BluetoothGattCharacteristic characteristic) {
        return super.setNotificationCallback(characteristic);
    }
}
