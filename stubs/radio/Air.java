// Stand-in for the Bluetooth LE radio, which a JVM does not have. Under Robolectric the shadows in
// this package (named in robolectric.properties) hand what a radio carries between a host and its
// clients in one process: advertising seen by scans, connecting, service discovery, descriptor and
// characteristic writes with their responses, notifications with their sent callbacks, MTU changes
// and disconnects. It reads no payload. Callbacks are posted to the main looper, as the platform does
// with the handler Nordic's library gives it.
package radio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

public final class Air {
    /** Largest legacy advertising payload, flags included. */
    private static final int MAX_ADVERTISING_BYTES = 31;
    private static final int MAX_MTU = 517;
    private static final int STATUS_PEER_TERMINATED = 0x13;
    private static final int STATUS_ERROR = 133;

    /** One connection: a client's gatt to the local server, and the host's gatt back to the client. */
    private static final class Link {
        final BluetoothGatt client;
        final BluetoothGattServer server;
        final BluetoothDevice clientDevice;
        BluetoothGatt reverse;
        int mtu = 23;
        final List<BluetoothGattService> discovered = new ArrayList<>();
        final Map<Integer, IntConsumer> pending = new HashMap<>();

        Link(BluetoothGatt client, BluetoothGattServer server, BluetoothDevice clientDevice) {
            this.client = client;
            this.server = server;
            this.clientDevice = clientDevice;
        }
    }

    private static Object owner;
    private static final Map<AdvertiseCallback, byte[]> ads = new HashMap<>();
    private static final Map<AdvertiseCallback, Boolean> connectable = new HashMap<>();
    private static final Map<ScanCallback, List<ScanFilter>> scans = new HashMap<>();
    private static final Map<BluetoothGattServer, List<BluetoothGattService>> servers = new HashMap<>();
    private static final List<Link> links = new ArrayList<>();
    private static int nextAddress;
    private static int nextRequest;

    private Air() {}

    /** The state belongs to one test's application; a new application starts an empty air. */
    private static void check() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            ads.clear();
            connectable.clear();
            scans.clear();
            servers.clear();
            links.clear();
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    private static String localAddress() {
        String address = adapter().getAddress();
        return address != null ? address : "02:00:00:00:00:00";
    }

    private static BluetoothGattCallback callbackOf(BluetoothGatt gatt) {
        return ((AirGatt) Shadow.extract(gatt)).getGattCallback();
    }

    private static BluetoothGattServerCallback callbackOf(BluetoothGattServer server) {
        return ((AirGattServer) Shadow.extract(server)).getGattServerCallback();
    }

    // Advertising and scanning

    static synchronized void advertise(AdvertiseSettings settings, AdvertiseData data, AdvertiseCallback callback) {
        check();
        byte[] bytes = encode(data, settings.isConnectable());
        if (bytes.length > MAX_ADVERTISING_BYTES) {
            post(() -> callback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE));
            return;
        }
        ads.put(callback, bytes);
        connectable.put(callback, settings.isConnectable());
        post(() -> callback.onStartSuccess(settings));
        for (Map.Entry<ScanCallback, List<ScanFilter>> scan : scans.entrySet()) {
            report(scan.getKey(), scan.getValue(), callback);
        }
    }

    static synchronized void stopAdvertising(AdvertiseCallback callback) {
        check();
        ads.remove(callback);
        connectable.remove(callback);
    }

    static synchronized void scan(List<ScanFilter> filters, ScanCallback callback) {
        check();
        scans.put(callback, filters);
        for (AdvertiseCallback ad : ads.keySet()) {
            report(callback, filters, ad);
        }
    }

    static synchronized void stopScan(ScanCallback callback) {
        check();
        scans.remove(callback);
    }

    private static void report(ScanCallback scan, List<ScanFilter> filters, AdvertiseCallback ad) {
        int eventType = 0x10 | (connectable.get(ad) ? 0x01 : 0); // legacy, connectable
        // Each result carries a fixed RSSI of -50, and each advertiser is reported once, when the
        // scan or the advertising starts. Android instead keeps reporting every packet it hears
        // under CALLBACK_TYPE_ALL_MATCHES.
        ScanResult result = new ScanResult(adapter().getRemoteDevice(localAddress()), eventType,
                BluetoothDevice.PHY_LE_1M, ScanResult.PHY_UNUSED, ScanResult.SID_NOT_PRESENT,
                ScanResult.TX_POWER_NOT_PRESENT, -50, ScanResult.PERIODIC_INTERVAL_NOT_PRESENT,
                ScanRecord.parseFromBytes(ads.get(ad)), SystemClock.elapsedRealtimeNanos());
        boolean matches = filters == null || filters.isEmpty();
        for (int i = 0; !matches && i < filters.size(); i++) {
            matches = filters.get(i).matches(result);
        }
        if (matches) {
            post(() -> scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
        }
    }

    /** The advertising payload as on the air: flags when connectable, then manufacturer data. */
    private static byte[] encode(AdvertiseData data, boolean connectable) {
        // Service UUIDs, service data, the device name and TX power in AdvertiseData are dropped.
        // Android puts them in the payload and counts them against the 31 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (connectable) {
            out.write(2);
            out.write(ScanRecord.DATA_TYPE_FLAGS);
            out.write(0x06);
        }
        SparseArray<byte[]> makers = data.getManufacturerSpecificData();
        for (int i = 0; i < makers.size(); i++) {
            byte[] value = makers.valueAt(i);
            out.write(3 + value.length);
            out.write(ScanRecord.DATA_TYPE_MANUFACTURER_SPECIFIC_DATA);
            out.write(makers.keyAt(i) & 0xff);
            out.write(makers.keyAt(i) >> 8 & 0xff);
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }

    // GATT server

    static synchronized void addService(BluetoothGattServer server, BluetoothGattService service) {
        check();
        servers.computeIfAbsent(server, s -> new ArrayList<>()).add(service);
        BluetoothGattServerCallback callback = callbackOf(server);
        post(() -> callback.onServiceAdded(BluetoothGatt.GATT_SUCCESS, service));
    }

    static synchronized List<BluetoothGattService> services(BluetoothGattServer server) {
        check();
        List<BluetoothGattService> list = servers.get(server);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    static synchronized void closeServer(BluetoothGattServer server) {
        check();
        servers.remove(server);
        for (Link link : new ArrayList<>(links)) {
            if (link.server == server) {
                drop(link, null);
            }
        }
    }

    static synchronized void cancelConnection(BluetoothGattServer server, BluetoothDevice device) {
        check();
        Link link = linkOf(server, device);
        if (link != null) {
            drop(link, null);
        }
    }

    static synchronized void sendResponse(BluetoothGattServer server, BluetoothDevice device, int requestId, int status) {
        check();
        Link link = linkOf(server, device);
        IntConsumer waiting = link != null ? link.pending.remove(requestId) : null;
        if (waiting != null) {
            waiting.accept(status);
        }
    }

    static synchronized int notify(BluetoothGattServer server, BluetoothDevice device,
                                   BluetoothGattCharacteristic characteristic, byte[] value) {
        check();
        Link link = linkOf(server, device);
        if (link == null) {
            return BluetoothGatt.GATT_FAILURE;
        }
        BluetoothGattCharacteristic remote = find(link.discovered, characteristic);
        byte[] sent = value.length > link.mtu - 3 ? Arrays.copyOf(value, link.mtu - 3) : value.clone();
        BluetoothGattCallback client = callbackOf(link.client);
        BluetoothGattServerCallback callback = callbackOf(server);
        post(() -> {
            // The client hears the notification whether or not it enabled it. On Android,
            // onCharacteristicChanged comes only for characteristics passed to
            // setCharacteristicNotification.
            if (remote != null && isOpen(link)) {
                remote.setValue(sent);
                client.onCharacteristicChanged(link.client, remote, sent);
            }
            callback.onNotificationSent(device, BluetoothGatt.GATT_SUCCESS);
        });
        return BluetoothGatt.GATT_SUCCESS;
    }

    private static synchronized boolean isOpen(Link link) {
        return links.contains(link);
    }

    private static Link linkOf(BluetoothGattServer server, BluetoothDevice device) {
        for (Link link : links) {
            if (link.server == server && link.clientDevice.equals(device)) {
                return link;
            }
        }
        return null;
    }

    // GATT client

    /** A gatt connects to the local server, or (the host's gatt) back to a client linked to it. */
    static synchronized void connect(BluetoothGatt gatt) {
        check();
        String address = gatt.getDevice().getAddress();
        BluetoothGattCallback callback = callbackOf(gatt);
        for (Link link : links) {
            if (link.clientDevice.getAddress().equals(address)) {
                link.reverse = gatt;
                post(() -> callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
                return;
            }
        }
        BluetoothGattServer server = address.equals(localAddress()) && !servers.isEmpty()
                ? servers.keySet().iterator().next() : null;
        if (server == null) {
            post(() -> callback.onConnectionStateChange(gatt, STATUS_ERROR, BluetoothProfile.STATE_DISCONNECTED));
            return;
        }
        BluetoothDevice device = adapter().getRemoteDevice(String.format("02:00:00:00:01:%02X", ++nextAddress % 256));
        Link link = new Link(gatt, server, device);
        links.add(link);
        BluetoothGattServerCallback serverCallback = callbackOf(server);
        post(() -> {
            callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            serverCallback.onConnectionStateChange(device, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        });
    }

    /**
     * A gatt lets go of its link: the client's, or the host's gatt back to the client, which is the
     * last thing holding the link on the host side. Either ends the link.
     */
    static synchronized void disconnect(BluetoothGatt gatt) {
        check();
        for (Link link : new ArrayList<>(links)) {
            if (link.client == gatt || link.reverse == gatt) {
                drop(link, gatt);
                return;
            }
        }
    }

    /** Ends a link; the initiator hears success, the other side a peer termination, closed gatts nothing. */
    private static void drop(Link link, BluetoothGatt initiator) {
        links.remove(link);
        for (BluetoothGatt gatt : new BluetoothGatt[] {link.client, link.reverse}) {
            if (gatt != null && !((AirGatt) Shadow.extract(gatt)).isClosed()) {
                BluetoothGattCallback callback = callbackOf(gatt);
                int status = gatt == initiator ? BluetoothGatt.GATT_SUCCESS : STATUS_PEER_TERMINATED;
                post(() -> callback.onConnectionStateChange(gatt, status, BluetoothProfile.STATE_DISCONNECTED));
            }
        }
        if (servers.containsKey(link.server)) {
            BluetoothGattServerCallback callback = callbackOf(link.server);
            post(() -> callback.onConnectionStateChange(link.clientDevice, STATUS_PEER_TERMINATED, BluetoothProfile.STATE_DISCONNECTED));
        }
    }

    static synchronized List<BluetoothGattService> discover(BluetoothGatt gatt) {
        check();
        BluetoothGattCallback callback = callbackOf(gatt);
        List<BluetoothGattService> found = new ArrayList<>();
        for (Link link : links) {
            if (link.client == gatt) {
                link.discovered.clear();
                for (BluetoothGattService service : services(link.server)) {
                    link.discovered.add(copy(service));
                }
                found.addAll(link.discovered);
            }
        }
        post(() -> callback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS));
        return found;
    }

    private static BluetoothGattService copy(BluetoothGattService service) {
        BluetoothGattService copy = new BluetoothGattService(service.getUuid(), service.getType());
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            BluetoothGattCharacteristic cc = new BluetoothGattCharacteristic(c.getUuid(), c.getProperties(), c.getPermissions());
            for (BluetoothGattDescriptor d : c.getDescriptors()) {
                cc.addDescriptor(new BluetoothGattDescriptor(d.getUuid(), d.getPermissions()));
            }
            copy.addCharacteristic(cc);
        }
        return copy;
    }

    /** The characteristic with the same service and UUID in the other side's list. */
    private static BluetoothGattCharacteristic find(List<BluetoothGattService> services, BluetoothGattCharacteristic c) {
        for (BluetoothGattService service : services) {
            if (service.getUuid().equals(c.getService().getUuid())) {
                return service.getCharacteristic(c.getUuid());
            }
        }
        return null;
    }

    static synchronized boolean requestMtu(BluetoothGatt gatt, int mtu) {
        check();
        for (Link link : links) {
            if (link.client == gatt || link.reverse == gatt) {
                link.mtu = Math.min(mtu, MAX_MTU);
                int agreed = link.mtu;
                BluetoothGattCallback callback = callbackOf(gatt);
                BluetoothGattServerCallback server = callbackOf(link.server);
                post(() -> {
                    callback.onMtuChanged(gatt, agreed, BluetoothGatt.GATT_SUCCESS);
                    server.onMtuChanged(link.clientDevice, agreed);
                });
                return true;
            }
        }
        return false;
    }

    /** A client's write request; the client hears the server's response, or at once without one. */
    static synchronized int write(BluetoothGatt gatt, Object attribute, byte[] value, boolean responseNeeded) {
        check();
        for (Link link : links) {
            if (link.client != gatt) {
                continue;
            }
            BluetoothGattCallback callback = callbackOf(gatt);
            BluetoothGattServerCallback server = callbackOf(link.server);
            List<BluetoothGattService> local = services(link.server);
            int requestId = ++nextRequest;
            byte[] sent = value.clone();
            Runnable request;
            IntConsumer answer;
            if (attribute instanceof BluetoothGattCharacteristic) {
                BluetoothGattCharacteristic c = (BluetoothGattCharacteristic) attribute;
                BluetoothGattCharacteristic target = find(local, c);
                if (target == null) {
                    return BluetoothGatt.GATT_FAILURE;
                }
                request = () -> server.onCharacteristicWriteRequest(link.clientDevice, requestId, target, false, responseNeeded, 0, sent);
                answer = status -> post(() -> callback.onCharacteristicWrite(gatt, c, status));
            } else {
                BluetoothGattDescriptor d = (BluetoothGattDescriptor) attribute;
                BluetoothGattCharacteristic ownerCharacteristic = find(local, d.getCharacteristic());
                BluetoothGattDescriptor target = ownerCharacteristic != null ? ownerCharacteristic.getDescriptor(d.getUuid()) : null;
                if (target == null) {
                    return BluetoothGatt.GATT_FAILURE;
                }
                request = () -> server.onDescriptorWriteRequest(link.clientDevice, requestId, target, false, responseNeeded, 0, sent);
                answer = status -> post(() -> callback.onDescriptorWrite(gatt, d, status));
            }
            if (responseNeeded) {
                link.pending.put(requestId, answer);
            }
            post(request);
            if (!responseNeeded) {
                answer.accept(BluetoothGatt.GATT_SUCCESS);
            }
            return BluetoothGatt.GATT_SUCCESS;
        }
        return BluetoothGatt.GATT_FAILURE;
    }
}
