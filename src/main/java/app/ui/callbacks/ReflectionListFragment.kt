/*
 * Shows a dialog built from VIP reflection data: it takes the ids of the first reflection resource
 * config, pairs each with its text content, and renders the resulting list with Compose. When no
 * ids or no matching content exist, it dismisses itself at once and returns an empty ComposeView.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.alarm.vip.AlarmVipManager
import app.brinotor.logEvent
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import subscribe.SubscribeStateViewModel
import kotlin.Pair
import life.enerjoy.alarm.R

class ReflectionListFragment : BaseDialogFragment() {

    private val viewModel: SubscribeStateViewModel by activityViewModels()

    override fun getScreenName(): String = "ReflectionList"

    override fun getThemeResId(): Int {
        return R.style.timer_theme_0149
    }

    override fun getWindowAnimations(): Int {
        return R.style.DialogWindowAnimation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val reflectionListId = AlarmVipManager.getVipData()?.explore?.definition?.textContent?.reflection?.resourceConfig?.firstOrNull()?.ids ?: run {
            // No reflection config: close the dialog and return an empty view
            val view = ComposeView(requireActivity())
            dismiss()
            return view
        }
        // getVipData is called again for each id; ids without content map to null, so ids [a, b]
        // with only b present become [(b, content)].
        val resources = reflectionListId.map { id ->
            AlarmVipManager.getVipData()?.resource?.textContent?.get(id)?.let { Pair(id, it) }
        }
        val resourceList = resources.filterNotNull()
        // Covers ids that exist but resolve to no content at all.
        if (resourceList.isEmpty()) {
            val view = ComposeView(requireActivity())
            dismiss()
            return view
        }
        // Logged only when the list will actually be shown.
        logEvent("Reflection_Mainpage_Viewed")
        return createComposeView(requireActivity()) { BadgeDetailFragment(resourceList) }
    }
}
