/*
 * Handles a click on a Discover item by its kind. Kind 0 formats an article-completed event
 * message that carries the item id and hands it to the Crashlytics instance. Kind 1 opens the
 * share dialog with the item's cover URL. Every other kind opens the detail dialog with the
 * routine id and then formats a read-full-article message.
 */
package app.routine.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.EventParams
import app.compat.Bundles
import app.dialog.BaseDialogFragment
import kotlin.Pair
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import logging.EventMessages

class DiscoverClickHandler(val item: ImageTextData, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The item id is paired with the routineID key, so this message is the only one of
                // the handler's messages that names which item was read.
                val params = EventParams.of("routineID", item.id, "Article_Content_Completed", "name")
                val message = EventMessages.format(
                    "Article_Content_Completed", "event: ", "Article_Content_Completed", "message", params
                )
                FirebaseCrashlytics.getInstance().a.b(message)
            }

            1 -> {
                BaseDialogFragment.show(
                    DiscoverShareFragment(),
                    Bundles.of(
                        Pair("url", item.coverUrl)
                    )
                )
            }

            else -> {
                // The dialog is shown before the message is built, and no params are passed to the
                // formatter, so this message carries no routine id.
                BaseDialogFragment.show(
                    DiscoverDetailDialog(),
                    Bundles.of(
                        Pair(
                            "routine_id",
                            item.id
                        )
                    )
                )
                val message = EventMessages.format(
                    "Videopage_Readfullarticle_Clicked", "event: ", "Videopage_Readfullarticle_Clicked", "message", null
                )
                FirebaseCrashlytics.getInstance().a.b(message)
            }
        }
    }
}
