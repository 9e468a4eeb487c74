package app.async

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class AsyncHandlerFactory {
    companion object {
        @JvmField
        val SENTINEL: Int = 0
        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // createAsync is looked up by reflection; lookup or invocation failures propagate to
            // the caller.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }

        init {
            // The main-looper handler is created eagerly; failures are swallowed and the result is not kept.
            val holder: HandlerHolder? = runCatching {
                HandlerHolder(createAsyncHandler(Looper.getMainLooper()))
            }.getOrNull()
        }
    }
}
