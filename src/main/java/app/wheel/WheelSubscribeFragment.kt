/*
 * Shows the in-app products for the wheel timing as a full-screen dialog that the user cannot
 * cancel. The Compose content renders the products from ProductViewModel, which is built with the
 * DisplayStyle taken from the "style" argument. A subscribe tap passes the sku selected at that
 * moment to subscribeWithOffer. Restore drives the loading state in the activity-shared
 * SubscribeStateViewModel and closes the page on success. Closing goes through fadeOut, which logs
 * the time on the page and fades the view out before dismissing; any emission of
 * HomeViewModel.inappCallback also dismisses the dialog.
 */
package app.wheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.v4.media.session.AppUtils
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.SubscribeLoadingState
import app.billing5.ErrorDialogs
import app.billing5.SubscriptionState
import app.dialog.BaseDialogFragment
import app.ui.createComposeView
import home.HomeViewModel
import app.subscription.DisplayStyle
import app.subscription.DisplayTiming
import app.brinotor.BrinoTor
import guide.subscribe.SkuItemInfo
import subscribe.ProductViewModel
import subscribe.SubscribeStateViewModel
import subscribe.ViewModelFactory
import life.enerjoy.alarm.R
import app.billing.model.PurchaseFailure
import app.billing.model.PurchaseSucceeded
import app.billing.model.RestoreSuccess
import app.billing.model.RestoreFailed

class WheelSubscribeFragment : BaseDialogFragment() {

    /**
     * This is activity-scoped, so the loading flag set here is shared with anything else in the
     * host activity that uses the same view model.
     */
    private val subscribeViewModel by activityViewModels<SubscribeStateViewModel>()
    private val wheelViewModel by activityViewModels<HomeViewModel>()
    /**
     * This is captured when the fragment is constructed, and fadeOut measures the time on the page
     * from it.
     */
    private val startTimeMillis = System.currentTimeMillis()

    // In-App Product Options
    private val inAppViewModel by viewModels<ProductViewModel>(
        factoryProducer = { ViewModelFactory(getStyleArgument()) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both flags block back-press and outside-touch dismissal, so in this class the page
        // closes only through fadeOut or inappCallback.
        isCancelable = false
        dialog?.setCancelable(false)
        return createComposeView(requireContext()) {
            SubscribeContent(
                onBack = { fadeOut() },
                onSkuClick = { sku ->
                    AppUtils.logIapButtonClicked(sku.productId, DisplayTiming.Wheel)
                    SubscriptionState.subscribeWithOffer(activity, sku.productId, sku.offerToken) { status ->
                        when (status) {
                            is PurchaseFailure, is PurchaseSucceeded -> {
                                // Loading is cleared only on a final purchase outcome; any other
                                // status leaves the current loading state unchanged.
                                subscribeViewModel.loading = SubscribeLoadingState(0, 6, false)
                            }

                            else -> Unit
                        }
                    }
                },
                onRestore = {
                    BrinoTor.trackEvent("IAP_Restore_Clicked", mapOf("Plans" to "InApp", "Timing" to "Wheel"))
                    subscribeViewModel.loading = SubscribeLoadingState(0, 6, true)
                    SubscriptionState.launchPurchase(
                        deviceInfo = activity, dialogs = ErrorDialogs
                    ) { subscribeResult ->
                        subscribeViewModel.loading = SubscribeLoadingState(0, 6, false)
                        // Only RestoreSuccess closes the page. RestoreFailed is just tracked, and
                        // any other result only clears loading.
                        if (subscribeResult is RestoreSuccess) {
                            BrinoTor.trackEvent("IAP_Restore_Success", mapOf("Plans" to "InApp", "Timing" to "Wheel"))
                            fadeOut()
                        } else if (subscribeResult is RestoreFailed) {
                            BrinoTor.trackEvent("IAP_Restore_Failed", mapOf("Plans" to "InApp", "Timing" to "Wheel"))
                        }
                    }
                }
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.logInAppPageViewed(DisplayTiming.Wheel)
        // Any emission of inappCallback closes the page; state loss is allowed because it may arrive after the
        // state is saved.
        wheelViewModel.inappCallback.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }

    }

    override fun themeResId() = R.style.DialogsBaseTheme_Fullscreen
    override fun screenName() = "WheelSubscribeInapp"

    @androidx.compose.runtime.Composable
    fun SubscribeContent(
        onBack: () -> Unit,
        onSkuClick: (SkuItemInfo) -> Unit,
        onRestore: () -> Unit,
    ) {
        val viewModel = inAppViewModel
        // collectAsState makes the content recompose whenever the pending products change.
        val pendingProducts = viewModel.pendingProducts.collectAsState()
        val productsState = pendingProducts.value
        val periodUnitString = stringResource(R.string.subscribe_description_period_unit)
        // The remembered onSubscribe reads pendingProducts.value when tapped, not when composed,
        // so it always submits the current selection. Keying remember on the state object keeps
        // the same lambda across recompositions.
        SkuOptionItem(
            productsState = productsState,
            periodUnitString = periodUnitString,
            onBack = onBack,
            onRestore = onRestore,
            onSubscribe = remember(onSkuClick, pendingProducts) {
                { onSkuClick(pendingProducts.value.selectedSku) }
            }
        )
    }

    fun fadeOut() {
        // The guard skips logging and animating once the fragment is detached, where requireView
        // would throw.
        if (!isAdded) {
            return
        }
        val duration = System.currentTimeMillis() - startTimeMillis
        // A negative duration, as from a clock change, is clamped to 0, and the rest is truncated
        // to whole seconds; for example, 2500 ms logs 2.
        AppUtils.logIapPageLength(((if (duration < 0) 0L else duration) / 1000).toInt(), DisplayTiming.Wheel)
        val contentView = requireView()
        val animator = ValueAnimator.ofFloat(1F, 0F).apply {
            this.duration = 240
            addUpdateListener { contentView.alpha = it.animatedValue as Float }

            addListener(object : AnimatorListenerAdapter() {
                // The isAdded check is repeated because the fragment may be detached during the
                // 240 ms fade.
                override fun onAnimationEnd(animation: Animator) {
                    if (isAdded) dismissAllowingStateLoss()
                }

                // Dismissing on cancel as well means an interrupted fade still closes the page.
                override fun onAnimationCancel(animation: Animator) {
                    if (isAdded) dismissAllowingStateLoss()
                }
            })
        }
        animator.start()
    }

    private fun getStyleArgument(): DisplayStyle {
        return try {
            // A missing argument yields null and falls back to Gift. An empty or unknown name
            // makes valueOf throw, which the catch also turns into Gift.
            arguments?.getString("style", "")?.let { style ->
                DisplayStyle.valueOf(style)
            }
                ?: DisplayStyle.Gift
        } catch (ignored: Exception) {
            DisplayStyle.Gift
        }
    }
}
