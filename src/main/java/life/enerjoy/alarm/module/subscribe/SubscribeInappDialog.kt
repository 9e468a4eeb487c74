/*
 * Shows a full-screen, non-cancelable in-app subscription offer built with Compose. The "style"
 * and "timing" string arguments choose the layout variant and the analytics timing. Product data
 * flows as state from a per-fragment ProductViewModel, which is built with the parsed style.
 * Purchase progress reaches onSubscribeResult, which posts a loading flag to the activity-scoped
 * SubscribeStateViewModel and logs the outcome. A successful purchase and any inappCallback
 * emission both lead to playEntranceAnimation, which logs the time spent on the page, fades the
 * view out and dismisses it.
 */
package life.enerjoy.alarm.module.subscribe

import androidx.lifecycle.Observer
import app.lambdas.SkuInfoWrapper
import subscribe.ProductViewModel
import subscribe.SubscribeStateViewModel
import subscribe.ViewModelFactory
import app.subscription.DisplayStyle
import app.subscription.DisplayTiming
import app.dialog.BaseDialogFragment
import android.animation.ValueAnimator
import android.os.Bundle
import android.support.v4.media.session.AppUtils
import app.barcode.BarcodeWriter.Companion.createComposeView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.animation.addListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.SubscribeLoadingState
import app.billing.model.PurchaseFailure
import app.billing.model.PurchaseLoading
import app.billing.model.PurchaseResult
import app.billing.model.PurchaseSucceeded
import app.billing.model.getPurchaseErrorMessage
import home.HomeViewModel
import guide.subscribe.SkuItemInfo
import subscribe.action
import subscribe.callback
import life.enerjoy.alarm.R

class SubscribeInappDialog : BaseDialogFragment() {

    val subscribeViewModel: SubscribeStateViewModel by activityViewModels()

    private val inappViewModel: HomeViewModel by activityViewModels()

    /**
     * This is captured when the fragment instance is constructed, so the logged page length also
     * counts the time before the dialog appears.
     */
    val startTimeMillis = System.currentTimeMillis()

    /**
     * The factory reads the style from arguments, so arguments must be set before this lazy
     * delegate is first read during the first composition.
     */
    private val productViewModel: ProductViewModel by viewModels(
        factoryProducer = { ViewModelFactory(getStyle()) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches no longer close the dialog, so it closes only through
        // onDismiss or playEntranceAnimation.
        isCancelable = false
        return createComposeView(requireContext()) {
            // onDismiss closes at once, without the fade or the page-length log, while onSecondary
            // unwraps the wrapper to its skuInfo before passing it on.
            renderContent(
                onPrimary = action(),
                onSecondary = { callback()(it.skuInfo) },
                onDismiss = { dismissAllowingStateLoss() }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.logInAppPageViewed(getTiming())
        // Every emission starts the fade-out and dismissal, whatever its value.
        inappViewModel.inappCallback.observe(viewLifecycleOwner, Observer {
            playEntranceAnimation()
        })
    }

    @Composable
    fun renderContent(
        onPrimary: () -> Unit,
        onSecondary: (SkuInfoWrapper) -> Unit,
        onDismiss: () -> Unit
    ) {
        val skuInfoWrapper by productViewModel.products.collectAsState()
        // The layout is chosen by the parsed style's position in DisplayStyle, and each branch
        // passes a fixed constant rather than the parsed value, so any position beyond 2 throws.
        when (getStyle().ordinal) {
            0 -> SubscribeInappContent(DisplayStyle.TimeLimit, null, skuInfoWrapper, onPrimary, onDismiss) {
                onSecondary(skuInfoWrapper)
            }

            1 -> SubscribeInappContent(DisplayStyle.NewComer, null, skuInfoWrapper, onPrimary, onDismiss) {
                onSecondary(skuInfoWrapper)
            }

            2 -> SubscribeInappContent(
                style = DisplayStyle.Gift,
                modifier = null,
                skuInfoWrapper = skuInfoWrapper,
                onRestore = onPrimary,
                onDismiss = onDismiss,
                onSubscribe = { onSecondary(skuInfoWrapper) }
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Progress of a purchase started from this dialog: loading shows the loading dialog, success
     * is logged and closes this dialog, a failure is logged and hides the loading dialog.
     */
    fun onSubscribeResult(info: SkuItemInfo, result: Any?) {
        // A null result, or one that is not a PurchaseResult, is ignored.
        val outcome = (result as? PurchaseResult)?.outcome ?: return
        when (outcome) {
            is PurchaseLoading -> subscribeViewModel.postState(SubscribeLoadingState(true))
            is PurchaseSucceeded -> {
                subscribeViewModel.postState(SubscribeLoadingState(false))
                AppUtils.logInAppSubscribeSuccess(getTiming(), info.productId, info.aliasKey)
                playEntranceAnimation()
            }
            is PurchaseFailure -> {
                subscribeViewModel.postState(SubscribeLoadingState(false))
                AppUtils.logIapSubscribeFailed(getTiming(), info.productId, getPurchaseErrorMessage(outcome))
            }
            else -> Unit
        }
    }

    fun playEntranceAnimation() {
        // This guards requireView, which throws once the fragment is detached, because this method
        // runs from asynchronous callbacks.
        if (!isAdded) {
            return
        }
        // For example, 2,900 ms logs 2 seconds because integer division truncates, and a negative
        // difference is clamped to 0. Each call logs again and starts another animator.
        val viewingTime = System.currentTimeMillis() - startTimeMillis
        AppUtils.logIapPageLength((viewingTime.coerceAtLeast(0) / 1000).toInt(), getTiming())
        val view = requireView()
        // Alpha goes from 1 to 0 over 240 ms and the dialog is dismissed at the end; allowing
        // state loss lets the dismissal go through after state is saved.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 240
            addUpdateListener {
                view.alpha = it.animatedValue as Float
            }
            addListener(onEnd = {
                dismissAllowingStateLoss()
            })
        }.start()
    }

    override fun getScreenName() = "SubscribeInapp"

    override fun getThemeResId() = R.style.FullScreenDialogTheme

    fun getStyle(): DisplayStyle {
        // A missing key gives "", which valueOf rejects, so that case and any unknown name fall
        // back to Gift; null occurs only when arguments are null.
        val style = arguments?.getString("style", "")
        return try {
            if (style != null) DisplayStyle.valueOf(style) else DisplayStyle.Gift
        } catch (e: Exception) {
            DisplayStyle.Gift
        }
    }

    fun getTiming(): DisplayTiming {
        // This parses like getStyle: missing arguments, a missing key or an unknown name all give
        // DisplayTiming.Unknown.
        val timing = arguments?.getString("timing", "")
        return try {
            if (timing != null) DisplayTiming.valueOf(timing) else DisplayTiming.Unknown
        } catch (e: Exception) {
            DisplayTiming.Unknown
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
