/*
 * Hosts the AI chat screen as a dialog fragment whose view is a Compose tree: renderContent fills
 * the window with ChatScreenContent and wires back to dismiss() and dismiss to
 * dismissAllowingStateLoss(). After the view exists, it ties two streams of the shared
 * ChatViewModel to opening the subscription dialog, hands the view model a DialogHolder for this
 * fragment and logs the landing event. On each resume it may ask RateManager for a rating prompt,
 * based on the stored chat count.
 */
package life.enerjoy.alarm.feature.ai

import app.ratelimit.PreAlertTiming
import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.dialog.BaseDialogFragment.Companion.show2
import app.ui.common.DialogHolder
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import app.scopes.appViewModels
import app.scopes.sharedViewModels
import ai.chat2.AiChatPrefs
import ai.chat2.ChatViewModel
import app.discover.AddEditListViewModel
import life.enerjoy.alarm.R
import app.rating.RateManager
import subscribe.SubscribeStateViewModel
import app.compat.MultiTaskHolder
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.subscription.DisplayTiming
import app.subscription.DisplayStyle
import app.rating.instance
import app.rating.triggerByPreAlert

class AIChatDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val chatViewModel: ChatViewModel by sharedViewModels()
    /** The habit suggestions of the chat; ChatViewModel reads them through this delegate. */
    val promptViewModelDelegate: Lazy<AddEditListViewModel> = appViewModels()
    /**
     * Delegating to the same Lazy means this property and promptViewModelDelegate yield one
     * instance, created on first access of either.
     */
    private val promptViewModel: AddEditListViewModel by promptViewModelDelegate
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    private val landingViewModel: SubscribeStateViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // dismissAllowingStateLoss() does not throw when the state is already saved, unlike
        // dismiss().
        return createComposeView(requireContext()) {
            renderContent(
                onBack = { dismiss() },
                onDismiss = { dismissAllowingStateLoss() },
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val landingVM = landingViewModel
        // 实例随传入的视图生命周期工作，无需持有引用
        MultiTaskHolder(landingVM, findNavController(), viewLifecycleOwner)

        // Both streams end in aiSave, so either signal opens the same subscription dialog; tied to
        // viewLifecycleOwner, they are registered again whenever the view is recreated.
        getViewModel().pendingChecks.observe(viewLifecycleOwner) { req ->
            aiSave(req)
        }
        getViewModel().pendingSaves.observe(viewLifecycleOwner) { input ->
            aiSave(input)
        }
        // Set on every view creation, so the view model always points at the current fragment
        // instance.
        getViewModel().dialogRef = DialogHolder(this)
        // 统计 AI 聊天弹窗进入次数
        AnalyticsHelper.logEvent("ai_landingpage_viewed")
    }

    override fun getScreenName(): String = "AIChatDialog"

    override fun onResume() {
        super.onResume()
        // Only an exact count of 2 fires: a count of 1 or 3 is skipped, and each resume while the
        // count stays at 2 fires again.
        if (getViewModel().usageCounted) {
            val times = AiChatPrefs.chatTimes
            if (times == 2L) {
                // 第二次完成 AI 聊天时触发好评引导
                RateManager.instance.triggerByPreAlert(PreAlertTiming.SecondAiChatCompleted)
            }
        }
    }

    /**
     * Offers the subscription when the free chat quota stops the user (the view model signals it
     * through pendingSaves or pendingChecks).
     */
    fun aiSave(input: Unit) {
        // The enum names travel as strings, for example DisplayTiming.AIChat.name under "timing";
        // the input value is ignored.
        SubscribeInappDialog().show2(bundleOf("timing" to DisplayTiming.AIChat.name, "style" to DisplayStyle.Gift.name))
    }

    override fun getTheme(): Int = R.style.AlarmAppDialogStyle

    override fun getWindowAnimations(): Int = R.style.AlarmAppDialogStyleAnimation

    @Composable
    fun renderContent(
        onBack: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The padding comes before the background, so only the area inside the navigation bar
        // inset is painted white.
        ConstraintLayout(
            modifier =
                Modifier.navigationBarsPadding()
                    .fillMaxSize()
                    .background(Color.White, RectangleShape),
        ) {
            // Receives the fragment itself along with both close callbacks.
            ChatScreenContent(
                chatVM = getViewModel(),
                dialog = this@AIChatDialog,
                onBack = onBack,
                onDismiss = onDismiss,
            )
        }
    }

    fun getViewModel(): ChatViewModel = chatViewModel
}
