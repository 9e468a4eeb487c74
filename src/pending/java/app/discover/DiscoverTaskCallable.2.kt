// More of class app.discover.DiscoverTaskCallable (src/main/java/app/discover/DiscoverTaskCallable.kt): the kinds
// nothing in the build constructs (kind 1 a habit item callback, 2 a permission request result, else a composition
// tooling trace) and whose names are not in the build. Move each branch back into the class's when (kind) with its callers.
package app.discover

import androidx.lifecycle.viewModelScope
import app.habit.task.HabitEditState
import app.habit.task.MemoryHabitData
import kotlinx.coroutines.launch
import permission.PermissionFragment
import permissionutil.PermissionUtils
import runtime.ValueHolder
import runtime.dataIndex
import scope.DeniedScope
import tooling.CompositionHolder
import tooling.SlotLocation
import trace.buildSourceTrace

/**
 * Each kind expects its own types in onResult and data and casts them without a check, so a
 * mismatched pair fails with a ClassCastException when invoked.
 */
class DiscoverTaskCallable(
    val kind: Int,
    val onResult: Any?,
    val data: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // onResult is a callback that takes a HabitItem, and data is the item passed to it;
            // the branch returns Unit.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (onResult as (HabitItem) -> Unit).invoke(data as HabitItem)
                Unit
            }

            2 -> {
                // Sorts the permission results into granted, denied and permanently denied.
                val fragment = onResult as PermissionFragment
                @Suppress("UNCHECKED_CAST")
                val grantResults = data as Map<String, Boolean>
                // Results that arrive when no request is active change nothing, and the branch
                // just returns Unit.
                if (fragment.isRequestActive()) {
                    // The granted set is rebuilt from these results, while the denied sets keep
                    // earlier entries unless this loop moves them.
                    fragment.builder.grantedPermissions.clear()
                    val showReasonList = ArrayList<String>(grantResults.size)
                    val permanentDeniedList = ArrayList<String>(grantResults.size)
                    for ((permission, granted) in grantResults) {
                        if (granted) {
                            fragment.builder.grantedPermissions.add(permission)
                            fragment.builder.deniedPermissions.remove(permission)
                            fragment.builder.permanentDeniedPermissions.remove(permission)
                            continue
                        }
                        // Android reports a rationale only while the user can still be asked
                        // again, so a refusal with a rationale counts as a plain denial and one
                        // without it as a permanent denial; for example, {A: true, B: false with
                        // rationale, C: false without} gives granted [A], denied [B] and
                        // permanently denied [C].
                        if (fragment.shouldShowRequestPermissionRationale(permission)) {
                            showReasonList.add(permission)
                            fragment.builder.deniedPermissions.add(permission)
                            continue
                        }
                        permanentDeniedList.add(permission)
                        fragment.builder.permanentDeniedPermissions.add(permission)
                        fragment.builder.deniedPermissions.remove(permission)
                    }
                    // Copying both denied sets into one list lets the next loop remove from
                    // deniedPermissions without changing the collection it iterates.
                    val deniedList = ArrayList<String>(
                        fragment.builder.deniedPermissions.size + fragment.builder.permanentDeniedPermissions.size,
                    )
                    for (permission in fragment.builder.deniedPermissions) {
                        deniedList.add(permission)
                    }
                    for (permission in fragment.builder.permanentDeniedPermissions) {
                        deniedList.add(permission)
                    }
                    // Each denied permission is checked again against the live grant state, and
                    // the isAdded guard is there because requireContext throws once the fragment
                    // is detached.
                    for (permission in deniedList) {
                        if (fragment.isAdded && PermissionUtils.isGranted(fragment.requireContext(), permission)) {
                            fragment.builder.deniedPermissions.remove(permission)
                            fragment.builder.grantedPermissions.add(permission)
                        }
                    }
                    // Finishing straight away when the granted count matches the requested count
                    // skips the permanent-denial callback.
                    if (fragment.builder.grantedPermissions.size == fragment.builder.requestedPermissions.size) {
                        fragment.task.finish()
                    } else {
                        // The callback fires only when one is set and there is a new or still
                        // pending permanent denial; the pending list is cleared first, and the
                        // callback gets a copy of the permanently denied set.
                        if (fragment.builder.permanentDeniedCallback != null &&
                            (permanentDeniedList.isNotEmpty() || fragment.builder.pendingPermanentDenied.isNotEmpty())
                        ) {
                            fragment.builder.pendingPermanentDenied.clear()
                            fragment.builder.permanentDeniedCallback?.onPermanentDenied(
                                fragment.task.deniedScope as DeniedScope,
                                ArrayList(fragment.builder.permanentDeniedPermissions),
                            )
                        }
                        fragment.task.finish()
                    }
                }
                Unit
            }

            else -> {
                // Finds the slot holding [data] and builds its source trace.
                val composition = (onResult as CompositionHolder).composition
                val slotTable = composition.slotTable
                // With tracing off there is nothing to search, so an empty list is returned.
                if (!composition.traceEnabled) {
                    emptyList<Any?>()
                } else {
                    var location: SlotLocation? = null
                    val reader = slotTable.openReader()
                    try {
                        var group = 0
                        // Scans the groups in order and stops at the first match, comparing by
                        // identity against either the value or a ValueHolder's content; a match on
                        // a group's object key is recorded with a null slot index.
                        search@ while (group < slotTable.groupsSize) {
                            if (reader.hasObjectKey(group)) {
                                val key = reader.groupObjectKey(group)
                                if (key === data || (key as? ValueHolder)?.value === data) {
                                    location = SlotLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val slotStart = dataIndex(groups, group)
                            val next = group + 1
                            // The slot count is the next group's value at offset 4 of its five-int
                            // entry, or slotsSize for the last group, minus this group's data
                            // start; for example, a start of 10 and a next value of 13 give slots
                            // 0 to 2.
                            val slotCount =
                                (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                            for (index in 0 until slotCount) {
                                val slot = reader.groupGet(group, index)
                                if (slot === data || (slot as? ValueHolder)?.value === data) {
                                    location = SlotLocation(group, index)
                                    break@search
                                }
                            }
                            group++
                        }
                    } finally {
                        // The reader is closed in finally, so a throw during the scan does not
                        // leave it open.
                        reader.close()
                    }
                    if (location != null) {
                        val trace: Collection<Any?> = if (!composition.traceEnabled) {
                            emptyList()
                        } else {
                            // A second reader is opened because the first was closed after the
                            // search.
                            val traceReader = slotTable.openReader()
                            try {
                                buildSourceTrace(traceReader, location.group, location.slot)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The found slot's trace comes first, followed by the parent composition's
                        // trace.
                        trace + composition.parentTrace()
                    } else {
                        emptyList<Any?>()
                    }
                }
            }
        }
    }
}
