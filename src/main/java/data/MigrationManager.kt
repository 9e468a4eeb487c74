package data

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the move of the old reminder records (notification.db) into the push database
 * (animation.TaskRunnable case 10): Migrating while the records are read and moved.
 */
object MigrationManager {
    enum class State { Idle, Migrating }

    val state = MutableStateFlow(State.Idle)
}
