/*
 * Shows a full-screen reflection question dialog drawn with Compose. onCreateView takes the
 * question id from the arguments and walks the VIP data down to that question's text content,
 * dismissing and returning an empty ComposeView if any link is missing or the content has no
 * rules. Otherwise it builds a fragment-scoped ReflectionViewModel for that content, routes dialog
 * key events to it, records a Reflection_Start message to Crashlytics and returns the Compose
 * content.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.alarm.vip.AlarmVipManager
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment
import app.util.Helpers
import app.util3.Logger2
import debug.DebugFlags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.concatChecked
import app.events.EventHelpers
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

class ReflectionQuestionFragment : BaseDialogFragment() {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        if (DebugFlags.enabled) {
            Logger2.instance.javaClass
        }
        // A missing KEY_ID argument falls back to an empty id, which is then used as the lookup
        // key below.
        val questionId = arguments?.getString("KEY_ID") ?: ""
        AlarmVipManager.instance.javaClass
        // Each missing link dismisses the dialog but still returns a view, since onCreateView must
        // return a non-null View.
        val vipData = AlarmVipManager.getVipData() ?: run {
            val view = ComposeView(requireContext())
            dismiss()
            return view
        }
        val resource = vipData.resource ?: run {
            val view = ComposeView(requireContext())
            dismiss()
            return view
        }
        val textContent = resource.textContent ?: run {
            val view = ComposeView(requireContext())
            dismiss()
            return view
        }
        val content = textContent.get(questionId) ?: run {
            val view = ComposeView(requireContext())
            dismiss()
            return view
        }
        if (content.rule.isEmpty()) {
            dismiss()
            val view = ComposeView(requireContext())
            return view
        }

        // The fragment is its own ViewModelStoreOwner, resolved lazily without synchronization;
        // ViewModelLambda kind 0 supplies its store and kind 1 its creation extras.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        @Suppress("UNCHECKED_CAST")
        val viewModelLazy = createViewModelLazy(
            ReflectionViewModel::class,
            ViewModelLambda(owner, 0) as () -> ViewModelStore,
            ViewModelLambda(owner, 1) as () -> CreationExtras,
            ViewModelFactoryLambda(1, content, questionId),
        )
        // BackKeyListener receives the same view model lazy that the Compose content uses.
        dialog?.setOnKeyListener(BackKeyListener(viewModelLazy))

        val startParams = EventHelpers.eventParams("ReflectionNum", questionId, "Reflection_Start", "name")
        BrinoTor.scope
        val startMessage = concatChecked("Reflection_Start", "event: ", "Reflection_Start", "message", startParams)
        FirebaseCrashlytics.getInstance().a.b(startMessage)

        // The Compose content gets the question content, the view model lazy, this fragment and
        // the id.
        val composeView = createComposeView(
            requireActivity(),
            composableLambdaInstance(-1519714999, true, ContentLambda(content, viewModelLazy, this, questionId, 0)),
        )
        return composeView
    }

    override fun getScreenName(): String {
        return "ReflectionQuestion"
    }

    override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomDialogWindowAnimation
    }
}
