/*
 * Checks and requests what each connection type needs, suspending until the host activity reports
 * results back through two buffered channels. run first gathers the permission specs of every
 * known requirement for the given types, shows an explanation and requests them, then waits for
 * the matching permission result. It then asks each requirement whether it needs user action and,
 * if so, waits for an activity result that the requirement accepts. The host forwards its
 * callbacks into onActivityResult and onRequestPermissionsResult, and close stops accepting
 * results and ends any wait.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import app.connection.ConnectionType
import kotlinx.coroutines.channels.Channel

class RequirementManager(
    private val requirements: HashMap<ConnectionType, Requirement>,
    private val showPermissionExplanationDialog: suspend (List<PermissionSpec>) -> Unit
) {
    private val tag = "RequirementManager"
    /**
     * Set only by close; once true, both callbacks drop their results instead of queuing them.
     */
    private var finished = false
    /**
     * Holds up to ten unconsumed results; trySend fails instead of suspending when the buffer is
     * full, so any later results are lost.
     */
    private val activityResults = Channel<ActivityResult>(10)
    private val permissionResults = Channel<PermissionResult>(10)

    class PermissionResult(
        val requestCode: Int,
        val permissions: Array<String>,
        val grantResults: IntArray
    )

    class ActivityResult(
        val requestCode: Int, val resultCode: Int, val data: Intent?
    )

    interface Requirement {
        val permissions: Array<PermissionSpec>

        /**
         * Returns true if the requirement should be asked.
         */
        fun shouldRequest(activity: Activity): Boolean

        /**
         * Returns true if the requirement result is processed.
         */
        fun handleActivityResult(
            activity: Activity, requestCode: Int, resultCode: Int, data: Intent?
        ): Boolean
    }

    suspend fun run(
        activity: Activity, vararg types: ConnectionType
    ) {
        // First, check all permissions if all required permission is
        // granted.
        requestMissingPermissions(activity, types)

        // Then, check if all requirements requested from user are
        // properly checked or requested if possible.
        checkRequirements(activity, types)
    }

    private suspend fun checkRequirements(
        activity: Activity, types: Array<out ConnectionType>
    ) {
        // Types with no entry in the map are skipped.
        val needed = types.mapNotNull { requirements[it] }
        for (r in needed) {
            if (r.shouldRequest(activity)) {
                // hasNext suspends until a result arrives or the channel is closed and drained.
                val consumer = activityResults.iterator()
                while (true) {
                    if (consumer.hasNext()) {
                        val next = consumer.next()
                        if (!r.handleActivityResult(
                                activity, next.requestCode, next.resultCode, next.data
                            )
                        ) {
                            // A result the requirement rejects is discarded, not put back, so it
                            // is lost to later requirements.
                            continue
                        }
                    }
                    // Reached either when the requirement handled a result or when the channel is
                    // closed, so close also ends the wait.
                    break
                }
            }
        }
    }

    private suspend fun requestMissingPermissions(
        activity: Activity, types: Array<out ConnectionType>
    ) {
        val filter = PermissionFilter()
        // A type given twice contributes its permission specs twice.
        val requirements = types.mapNotNull {
            requirements[it]
        }
        val permissionList = mutableListOf<PermissionSpec>()
        for (r in requirements) {
            permissionList.addAll(r.permissions)
        }
        val unsatisfied = filter.missingPermissions(
            activity, permissionList.toTypedArray()
        )
        if (unsatisfied.isNotEmpty()) {
            // The explanation dialog is awaited before the system request is made.
            showPermissionExplanationDialog(unsatisfied.toList())
            // Passes the full list, not just the unsatisfied specs, and waits only when this
            // returns true.
            if (filter.requestMissing(activity, permissionList.toTypedArray())) {
                // Waits until filter.isOwnResult returns true for a result, or the channel is closed.
                val consumer = permissionResults.iterator()
                while (true) {
                    if (consumer.hasNext()) {
                        val next = consumer.next()
                        if (!filter.isOwnResult(
                                next.requestCode, next.permissions, next.grantResults
                            )
                        ) {
                            continue
                        }
                    }
                    break
                }
            }
        }
    }

    fun close() {
        finished = true
        // Buffered results can still be read after closing, and only then does hasNext return
        // false.
        activityResults.close()
        permissionResults.close()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (finished) return
        activityResults.trySend(
            ActivityResult(requestCode, resultCode, data)
        )
    }

    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (finished) return
        permissionResults.trySend(
            PermissionResult(
                requestCode, permissions, grantResults
            )
        )
    }


}
