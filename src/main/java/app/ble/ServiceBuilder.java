package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import no.nordicsemi.android.ble.BleServerManager;

/**
 * {@link BleServerManager} subclass with helpers such as {@link #createCharacteristic},
 * {@link #createDescriptor} and {@link #createService}.
 */
public final class ServiceBuilder extends BleServerManager {
    /**
     * Supplies the server's service list and receives its log output.
     */
    public interface ServiceListener {
        List<BluetoothGattService> getServices();

        void onLog(int priority, String message);
    }

    private final ServiceListener callback;

    public ServiceBuilder(Context context, ServiceListener callback) {
        super(context);
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(callback, "callback");
        this.callback = callback;
    }

    /**
     * The list is fetched from the listener every time the manager asks. It is not cached here.
     */
    @Override
    protected List<BluetoothGattService> initializeServer() {
        return this.callback.getServices();
    }

    @Override
    public void log(int priority, String message) {
        Objects.requireNonNull(message, "message");
        this.callback.onLog(priority, message);
    }

    /**
     * Instantiates a shared characteristic with the given configuration and no initial value.
     *
     * @param uuid         the characteristic UUID instance.
     * @param properties   the entire characteristic properties value, for example, <code>PROPERTY_READ|PROPERTY_WRITE_NO_RESPONSE</code>
     * @param permissions  the entire characteristic permissions value, for example <code>PERMISSION_READ|PERMISSION_WRITE</code>
     * @param descriptors  descriptors to be added
     * @return             the configured characteristic instance.
     */
    public final BluetoothGattCharacteristic createCharacteristic(UUID uuid, int properties, int permissions, BluetoothGattDescriptor... descriptors) {
        Objects.requireNonNull(uuid, "uuid");
        Objects.requireNonNull(descriptors, "descriptors");

        // The null value means no initial value.
        return sharedCharacteristic(uuid, properties, permissions, (byte[]) null, descriptors);
    }

    /**
     * Instantiates a descriptor with the given configuration.
     * Unlike {@link BluetoothGattDescriptor} constructor, this method sets the value automatically.
     *
     * @param uuid         the descriptor UUID instance.
     * @param permissions  the entire descriptor permissions value, for example,
     *                     <code>PERMISSION_READ|PERMISSION_WRITE</code>
     * @param value        the descriptor value
     * @return             the configured descriptor instance.
     */
    public final BluetoothGattDescriptor createDescriptor(UUID uuid, int permissions, byte[] value) {
        // A null value is passed straight to setValue; only the UUID is checked.
        Objects.requireNonNull(uuid, "uuid");
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(uuid, permissions);
        descriptor.setValue(value);
        return descriptor;
    }

    /**
     * Instantiates a primary service containing the given characteristics.
     *
     * @param uuid             the service UUID instance.
     * @param characteristics  characteristics to be added to this service.
     * @return                 the configured service instance.
     */
    public final BluetoothGattService createService(UUID uuid, BluetoothGattCharacteristic... characteristics) {
        Objects.requireNonNull(uuid, "uuid");
        Objects.requireNonNull(characteristics, "characteristics");
        // The service is always primary. Characteristics are added in argument order, and an empty
        // array gives a service with no characteristics.
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            service.addCharacteristic(characteristic);
        }
        return service;
    }
}
