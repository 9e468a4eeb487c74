package tasks

/** The coroutine scope a screen's clicks launch their work in (rememberCoroutineScope). */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
