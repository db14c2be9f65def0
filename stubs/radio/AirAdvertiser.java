// Part of the radio stand-in (see Air): advertising goes on the air, where scans see it.
package radio;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

@Implements(BluetoothLeAdvertiser.class)
public class AirAdvertiser extends ShadowBluetoothLeAdvertiser {
    @Implementation
    @Override
    protected void startAdvertising(AdvertiseSettings settings, AdvertiseData data, AdvertiseCallback callback) {
        // Advertising here never times out, unlike Android, which stops at the settings' timeout.
        Air.advertise(settings, data, callback);
    }

    @Implementation
    protected void stopAdvertising(AdvertiseCallback callback) {
        Air.stopAdvertising(callback);
    }
}
