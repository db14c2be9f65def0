// Part of the radio stand-in (see Air): a scan reports what is advertised on the air.
package radio;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

@Implements(BluetoothLeScanner.class)
public class AirScanner extends ShadowBluetoothLeScanner {
    @Implementation
    @Override
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        // Settings are ignored here, unlike Android, which applies them.
        Air.scan(filters, callback);
    }

    @Implementation
    @Override
    protected void stopScan(ScanCallback callback) {
        Air.stopScan(callback);
    }
}
