package life.enerjoy.alarm.feature.ai

import H0.q_2
import H0.u
import O.e_2
import app.ratelimit.PreAlertTiming
import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import base.appViewModels
import base.sharedViewModels
import ai.chat2.AiChatPrefs
import ai.chat2.ChatViewModel
import app.discover.AddEditListViewModel
import life.enerjoy.alarm.R
import app.rating.RateManager
import subscribe.SubscribeStateViewModel
import app.compat.MultiTaskHolder
import app.barcode.BarcodeWriter.Companion.createComposeView

class AIChatDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val chatViewModel: ChatViewModel by sharedViewModels()
    private val promptViewModel: AddEditListViewModel by appViewModels()
    /**
     * Scoped to the host activity, so this state outlives the dialog.
     */
    private val landingViewModel: SubscribeStateViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Back uses dismiss(), which throws if state is already saved; onDismiss allows state loss
        // instead.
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
        MultiTaskHolder(landingVM, com.bumptech.glide.d_2.B(this), viewLifecycleOwner)

        // Observers are bound to the view lifecycle, so they stop with the view and a recreated
        // view does not stack duplicates.
        getViewModel().pendingChecks.observe(viewLifecycleOwner) { req ->
            AlarmScheduler.trackRescheduleRequest(req)
        }
        getViewModel().pendingSaves.observe(viewLifecycleOwner) { input ->
            aiSave(input)
        }
        // Lets the view model close the dialog, allowing state loss so a close after the state is
        // saved does not throw.
        getViewModel().dialogRef = { dismissAllowingStateLoss() }
        // 统计 AI 聊天弹窗进入次数
        AnalyticsHelper.logEvent("ai_landingpage_viewed")
    }

    override fun getScreenName(): String = "AIChatDialog"

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the prompt fires each time the dialog resumes while usage is
        // counted and the stored count is exactly 2.
        if (getViewModel().usageCounted) {
            val times = AiChatPrefs.chatTimes
            if (times == 2L) {
                // 第二次完成 AI 聊天时触发好评引导
                RateManager.instance.triggerByPreAlert(PreAlertTiming.SecondAiChatCompleted)
            }
        }
    }

    override fun getTheme(): Int = R.style.AlarmAppDialogStyle

    override fun getWindowAnimations(): Int = R.style.AlarmAppDialogStyleAnimation

    @Composable
    fun renderContent(
        onBack: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        ConstraintLayout(
            modifier =
                e_2.h(Modifier)
                    .then(androidx.compose.foundation.layout.d_2.c)
                    .background(u.e, q_2.b_3),
        ) {
            ChatScreenContent(
                chatVM = getViewModel(),
                onBack = onBack,
                onDismiss = onDismiss,
            )
        }
    }

    fun getViewModel(): ChatViewModel = chatViewModel
}
