package app.permission

import android.app.Activity
import android.content.pm.PackageManager

/** Finds the permissions not granted yet and asks for them with one request. */
class PermissionFilter {

    fun missingPermissions(activity: Activity, specs: Array<PermissionSpec>): Collection<PermissionSpec> =
        specs.filter { activity.checkSelfPermission(it.name) != PackageManager.PERMISSION_GRANTED }
            .distinctBy { it.name }

    /** Asks for the missing permissions; true when a result is to be awaited. */
    fun requestMissing(activity: Activity, specs: Array<PermissionSpec>): Boolean {
        val missing = missingPermissions(activity, specs)
        // Nothing missing means no request and no result to wait for.
        if (missing.isEmpty()) return false
        activity.requestPermissions(missing.map { it.name }.toTypedArray(), REQUEST_CODE)
        return true
    }

    /** True when the result answers this filter's request, which ends the wait. */
    fun isOwnResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean =
        requestCode == REQUEST_CODE

    companion object {
        const val REQUEST_CODE = 4301
    }
}
