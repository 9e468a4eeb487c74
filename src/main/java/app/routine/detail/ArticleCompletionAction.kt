/*
 * Runs one of two article actions. Index 0 logs a completion event keyed by the routine id. Any
 * other index opens the share dialog with an image URL.
 */
package app.routine.detail

import androidx.core.os.bundleOf
import app.brinotor.BrinoTor
import app.brinotor.logEvent
import app.dialog.show
import life.enerjoy.alarm.routine.data.configs.LongGraphData

class ArticleCompletionAction(
    private val data: LongGraphData,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                BrinoTor.logEvent("Article_Content_Completed", mapOf("routineID" to data.id))
            }

            else -> {
                // Routines share their cover; other types share their first picture, or the cover
                // when the picture list is empty.
                val img = if (data.type == "Routine") data.coverUrl else {
                    data.pictureUrl.firstOrNull() ?: data.coverUrl
                }
                DiscoverShareFragment().show(bundleOf("url" to img))
            }
        }
    }
}
