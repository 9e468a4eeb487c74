/*
 * WorkManager job that calls WidgetManager.hasAnyWidgets(false) and ignores its result; whenever
 * that call returns, the job reports success, so WorkManager does not retry it.
 */
package life.enerjoy.alarm.schedule.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.ui2.WidgetManager

class MemeWidgetUpdateWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        WidgetManager.hasAnyWidgets(false)
        return Result.success()
    }
}
