/*
 * Tells RequirementManager what Bluetooth play needs. The permissions property is the list of
 * runtime permissions to check, each with a label, and shouldRequest opens the system prompt to
 * turn Bluetooth on. handleActivityResult then claims that prompt's result by its request code.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.glide.Strings

/**
 * Bluetooth LE games need the nearby-devices permissions (API 31 on) or location (up to API 30),
 * and Bluetooth turned on.
 */
class BluetoothLeRequirement : RequirementManager.Requirement {
    override val permissions: Array<PermissionSpec>
        get() {
            val bluetooth = Strings.getText(Strings.Key.bluetooth)
            // Build.VERSION_CODES.S is API 31. Each label is the localized word for Bluetooth plus
            // a fixed English suffix.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
                PermissionSpec(Manifest.permission.BLUETOOTH_SCAN, "$bluetooth: scan"),
                PermissionSpec(Manifest.permission.BLUETOOTH_CONNECT, "$bluetooth: connect"),
                PermissionSpec(Manifest.permission.BLUETOOTH_ADVERTISE, "$bluetooth: advertise")
            ) else arrayOf(PermissionSpec(Manifest.permission.ACCESS_FINE_LOCATION, "Location"))
        }

    /** Asks to turn Bluetooth on when it is off. */
    override fun shouldRequest(activity: Activity): Boolean {
        val adapter = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        // Without an adapter, or with Bluetooth already on, nothing is asked and no result is
        // awaited.
        if (adapter == null || adapter.isEnabled) return false
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE)
        return true
    }

    /**
     * Any result with this code is claimed, whether the player agreed or refused.
     */
    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        requestCode == REQUEST_ENABLE

    companion object {
        /**
         * Kept distinct from PermissionFilter.REQUEST_CODE, 4301, so the two results are not
         * confused.
         */
        const val REQUEST_ENABLE = 4302
    }
}
