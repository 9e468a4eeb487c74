package app.coroutine4

import android.content.Context
import androidx.work.WorkerFactory
import app.work.WorkerListener
import kotlin.coroutines.CoroutineContext

/**
 * The worker run set up by the merged lambda (kind 5): the coroutine context it runs in, the app
 * context, the factory that creates the worker and the listener told about the run.
 */
class WorkerTask(
    @JvmField val context: CoroutineContext,
    @JvmField val appContext: Context,
    @JvmField val factory: WorkerFactory,
    @JvmField val listener: WorkerListener,
)
