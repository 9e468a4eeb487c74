/*
 * Shows one saved reflection in a dialog. The record id comes from the fragment arguments, the
 * record is looked up in ReflectionCache's per-day groups, and its TextContent is fetched from the
 * VIP data by contentId. If either lookup fails, the dialog dismisses itself. Otherwise
 * MoodScreens renders the content title, followed by each rule's title paired with the answer
 * stored under that rule's index.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.routine.data.configs.TextContent
import life.enerjoy.alarm.R
import app.ui.callbacks.journal.dismissSafely
import app.alarm.vip.AlarmVipManager as VipManager
import app.barcode.BarcodeWriter.Companion.createComposeView

class ReflectionRecordDetailFragment: BaseDialogFragment() {

    object MoodScreens {

        @Composable
        fun drawRalvoRaDetail(
            record: ReflectionRecordData,
            content: TextContent
        ) {
            LazyColumn(Modifier.background(Color.White)) {
                item {
                    drawTitle(text = content.title ?: "")
                    drawSpacer(height = 10)
                }
                // Answers are matched to rules only by position. A rule with no answer at its
                // index, for example index 2 when only 0 and 1 were answered, shows an empty card,
                // and answers at indices past the last rule are never drawn.
                content.rule.forEachIndexed { index, rule ->
                    item {
                        drawHint(text = rule.title)
                        drawContentCard(text = record.answers[index] ?: "")
                        drawDivider()
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val id: String = arguments?.getString("KEY_REFLECTION_ID").orEmpty()
        // Searches the day groups for the one holding the id, then searches that group again to
        // get the record itself.
        val record = ReflectionCache.recordsByDay.toList().find { (_, value) ->
            value.any { it.id == id }
        }?.second?.find { it.id == id } ?: run {
            // onCreateView must still return a view, so an empty ComposeView is handed back after
            // dismissal is requested.
            dismissSafely()
            return ComposeView(requireContext())
        }
        val textContent = VipManager.getVipData()?.resource?.textContent?.get(record.contentId) ?: run {
            dismissSafely()
            return ComposeView(requireContext())
        }
        return createComposeView(requireContext()) {
            MoodScreens.drawRalvoRaDetail(
                record,
                textContent
            )
        }
    }

    override fun getWindowAnimations(): Int {
        return R.style.ReflectionDialogAnimation
    }

    override fun getThemeResId(): Int {
        return R.style.ReflectionDialog
    }

    override fun getScreenName(): String = "ReflectionRecordDetail"

    companion object {
        const val ZERO_INDEX = 0
    }
}
