package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Receives the manager's hooks. Its answers decide readiness, the MTU value and service
     * support, so this interface, not the manager, holds that state.
     */
    public interface Callback {
        boolean isReady();

        int getMtu();

        boolean isServiceSupported(BluetoothGatt gatt);

        void onDisconnected();

        void onServicesInvalidated();

        void onLog(int priority, String message);
    }

    private final Callback callback;

    /**
     * Readiness comes from the callback alone. The manager keeps no readiness state of its own.
     */
    @Override
    protected boolean shouldAutoConnect() {
        return this.callback.isReady();
    }

    /**
     * The request overrides only widen visibility and fail fast if the superclass returns null.
     * The requests are not queued or enqueued here.
     */
    @Override
    public SleepRequest sleep(long millis) {
        SleepRequest request = super.sleep(millis);
        Intrinsics.checkNotNullExpressionValue(request, "sleep(...)");
        return request;
    }

    @Override
    public WriteRequest writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        WriteRequest request = super.writeCharacteristic(characteristic, data, writeType);
        Intrinsics.checkNotNullExpressionValue(request, "writeCharacteristic(...)");
        return request;
    }

    @Override
    public RequestQueue beginAtomicRequestQueue() {
        RequestQueue request = super.beginAtomicRequestQueue();
        Intrinsics.checkNotNullExpressionValue(request, "beginAtomicRequestQueue(...)");
        return request;
    }

    @Override
    public WriteRequest enableNotifications(BluetoothGattCharacteristic characteristic) {
        WriteRequest request = super.enableNotifications(characteristic);
        Intrinsics.checkNotNullExpressionValue(request, "enableNotifications(...)");
        return request;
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
     * The superclass runs first, so its own handling is done before the callback sees the
     * disconnect.
     */
    @Override
    protected void initialize() {
        super.initialize();
        this.callback.onDisconnected();
    }

    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        return this.callback.isServiceSupported(gatt);
    }

    @Override
    public void log(int priority, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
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
        MtuRequest request = super.requestMtu(mtu);
        Intrinsics.checkNotNullExpressionValue(request, "requestMtu(...)");
        return request;
    }

    @Override
    public ValueChangedCallback setNotificationCallback(BluetoothGattCharacteristic characteristic) {
        ValueChangedCallback setNotificationCallback = super.setNotificationCallback(characteristic);
        Intrinsics.checkNotNullExpressionValue(setNotificationCallback, "setNotificationCallback(...)");
        return setNotificationCallback;
    }
}
