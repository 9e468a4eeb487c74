// Stand-in for the outside analytics SDK's worker thread (see stubs/abtesting): posted work runs
// in order on one background thread; the two ids are the SDK's device ids (empty until set).
package app.sdkthread

import java.util.concurrent.Executors

object SdkThread {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "sdk-thread") }

    @Volatile
    var primaryId: String = ""

    @Volatile
    var secondaryId: String = ""

    @JvmStatic
    fun post(task: Runnable) {
        executor.execute(task)
    }
}
