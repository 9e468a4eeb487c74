package app.actions

import java.util.concurrent.ConcurrentHashMap

/** The local actions that wait to be synced, by action type. */
object ActionRepository {
    private val actions = ConcurrentHashMap<String, MutableList<Any>>()

    fun add(actionType: String, action: Any) {
        actions.getOrPut(actionType) { java.util.Collections.synchronizedList(ArrayList()) }.add(action)
    }

    fun countByType(actionType: String): Int = actions[actionType]?.size ?: 0

    fun deleteAll() {
        actions.clear()
    }
}
