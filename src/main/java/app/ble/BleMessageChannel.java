/*
 * Serves one link from the server side. When the peer writes to the message characteristic, the
 * value is parsed into a Message, passed to the connection handler and answered with an
 * acknowledgement notification. Writes of exactly 5 bytes on the state-ack characteristic are
 * split and reported as state acknowledgements. Outgoing state goes out through sendState as a
 * notification on the state characteristic. Both kinds of notification are added to the manager's
 * request queue with enqueue rather than sent inline.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.util.Arrays;
import java.util.Objects;

import kotlin.collections.ArraysKt;

import app.connection.Message;
import logging.LogSink;
import no.nordicsemi.android.ble.BleManager;
import scanner.ConnectionHandler;
import util.ByteConverter;

/**
 * Forwards messages and state acknowledgements received on the given characteristics
 * to a {@link ConnectionHandler}, acknowledges each message on the message-ack
 * characteristic and sends logs to the supplied {@link LogSink}.
 */
public final class BleMessageChannel extends BleManager {
    /**
     * Only the two notify targets and the logger are kept as fields; the two characteristics the
     * peer writes to are used once in the constructor to register callbacks.
     */
    private final BluetoothGattCharacteristic messageAckCharacteristic;
    private final BluetoothGattCharacteristic stateCharacteristic;
    private final LogSink logger;

    /**
     * connectionHandler is not null-checked. When it is null the callbacks skip forwarding, but
     * incoming messages are still acknowledged.
     */
    public BleMessageChannel(Context context,
                             BluetoothGattCharacteristic messageCharacteristic,
                             BluetoothGattCharacteristic stateAckCharacteristic,
                             BluetoothGattCharacteristic stateCharacteristic,
                             BluetoothGattCharacteristic messageAckCharacteristic,
                             ConnectionHandler connectionHandler,
                             LogSink logger) {
        super(context);
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(messageCharacteristic, "messageCharacteristic");
        Objects.requireNonNull(stateAckCharacteristic, "stateAckCharacteristic");
        Objects.requireNonNull(stateCharacteristic, "stateCharacteristic");
        Objects.requireNonNull(messageAckCharacteristic, "messageAckCharacteristic");
        Objects.requireNonNull(logger, "logger");
        this.stateCharacteristic = stateCharacteristic;
        this.messageAckCharacteristic = messageAckCharacteristic;
        this.logger = logger;

        // A write whose value is null is ignored entirely and gets no acknowledgement.
        setWriteCallback(messageCharacteristic).with((device, data) -> {
            Objects.requireNonNull(device, "device");
            Objects.requireNonNull(data, "data");
            byte[] value = data.getValue();
            if (value != null) {
                Message message = Message.Companion.parse(value, false);
                if (connectionHandler != null) {
                    connectionHandler.onMessageReceived(device.getAddress(), message);
                }

                // Acknowledgement: nonce byte followed by the encoded id
                byte[] ack = ArraysKt.plus(new byte[]{(byte) message.getNonce()}, ByteConverter.toBytes(message.getId()));
                // The acknowledgement is sent whether or not a handler is set. The byte cast keeps
                // only the low 8 bits of the nonce, so a nonce of 300 is sent as 44.
                sendMessageAck(ack);
            }

        });

        setWriteCallback(stateAckCharacteristic).with((device, data) -> {
            Objects.requireNonNull(device, "device");
            Objects.requireNonNull(data, "data");
            byte[] value = data.getValue();
            // A value of any length other than 5 is dropped without notice.
            if (value != null && value.length == 5 && connectionHandler != null) {
                // Byte 0 is passed as the last argument, and bytes 1 to 4 are decoded as the
                // second (copyOfRange excludes index 5). For example, {9, a, b, c, d} passes 9
                // last and decodes a, b, c, d.
                connectionHandler.onStateAcknowledged(device.getAddress(), ByteConverter.fromBytes(Arrays.copyOfRange(value, 1, 5)), value[0]);
            }
        });

    }

    /**
     * Accepts every service layout, so this check never stops connection setup.
     */
    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        Objects.requireNonNull(gatt, "gatt");
        return true;
    }

    /**
     * Left empty: the channel keeps no per-connection service state that would need clearing.
     */
    @Override
    protected void onServicesInvalidated() {

    }

    /**
     * Library log output goes to the LogSink given at construction.
     */
    @Override
    public void log(int priority, String message) {
        Objects.requireNonNull(message, "message");
        logger.log(priority, message);
    }

    /**
     * Called only from the message write callback.
     */
    private void sendMessageAck(byte[] value) {
        sendNotification(this.messageAckCharacteristic, value).enqueue();
    }

    /**
     * Sends the caller's bytes unchanged as a notification on the state characteristic; they are
     * queued here, not sent at once.
     */
    public final void sendState(byte[] value) {
        Objects.requireNonNull(value, "value");
        sendNotification(this.stateCharacteristic, value).enqueue();
    }
}
