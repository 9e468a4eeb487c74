/*
 * Packs many small functions into one function type, with kind choosing which one invoke runs.
 * They cover billing callbacks that save receipts or log purchase analytics, Compose enter and
 * exit transitions, a LazyListState rebuilt from a saved list, a crash reporter user-id setter and
 * a DataStore corruption fallback. invoke casts its argument to the type its kind expects, so the
 * wrong type throws ClassCastException. Several kinds only make that cast and return Unit, and any
 * kind outside 0 to 28 halves an Int argument.
 */
package app.billing2

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import app.analytics.AnalyticsHolder
import app.billing.ReceiptSaver
import app.billing.model.PricePhase
import app.billing.model.ProductOffer
import app.billing.model.PurchaseResult
import app.billing.model.PurchaseState
import app.session.AccountManager
import app.session.LoginState
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import debug.DebugFlags
import gdpr.consent.GdprConsent
import gdpr.consent.GdprState
import kotlinx.coroutines.launch
import app.billing2.BillingRepository as PurchaseManager

class SwitchFunction1 : (Any?) -> Any? {
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Both arguments are ignored, so this constructor always gives kind 27.
     */
    constructor(i: Int, source: Any?) : this(27)

    override fun invoke(p0: Any?): Any? {
        var result: Any? = null
        when (kind) {
            0 -> {
                p0 as PurchaseResult
                result = Unit
            }
            1 -> {
                p0 as PurchaseState
                result = Unit
            }
            2 -> {
                val purchase = p0 as Purchase
                // The receipt is saved only when the state is anything but Login. Saving runs in
                // PurchaseManager.scope, so invoke returns before it finishes.
                if (AccountManager.loginState.value != LoginState.Login) {
                    PurchaseManager.scope.launch { ReceiptSaver.appendReceipt(purchase) {} }
                }
                result = Unit
            }
            3 -> {
                val purchase = p0 as Purchase
                if (DebugFlags.enabled) {
                    purchase.originalJson
                }
                // The repository is notified before any analytics, so it runs whatever the consent
                // state is.
                PurchaseManager.notifyPurchased()
                if (DebugFlags.enabled) {
                    purchase.toString()
                }
                // Each analytics event below is sent only when the GDPR consent state is ACCEPTED.
                if (GdprConsent.state == GdprState.ACCEPTED) {
                    AnalyticsHolder.firebaseAnalytics.logEvent("subscribesuccess_android", null)
                }
                // Products with no catalog entry are skipped; catalog products are subscriptions,
                // each with its one offer.
                for (productId: String in purchase.products) {
                    // A null result or a null value both lead to the product being skipped.
                    val productInfoResult = PurchaseManager.productLiveData(productId)
                    val taskExecutionResult = productInfoResult?.value
                    if (taskExecutionResult == null) {
                        continue
                    }
                    run {
                        val firstOrNull: ProductOffer = taskExecutionResult.offer
                        // The value is 70% of the offer's first phase price when that phase is
                        // charged at once (no free trial), and 0.0 otherwise. For example, a price
                        // of 10.0 gives about 7.0.
                        val firstPhasePrice = firstOrNull.pricePhases.firstOrNull()?.price ?: 0f
                        val value1: Double = if (firstPhasePrice > 0f) {
                            firstPhasePrice * 0.7
                        } else {
                            0.0
                        }
                        // First pricing phase with a non-zero amount supplies the currency
                        val firstOrNull3: PricePhase? = firstOrNull.pricePhases.firstOrNull { phase ->
                            phase.price != 0.0f
                        }
                        // If every phase has price 0.0, no phase matches and the currency falls
                        // back to an empty string.
                        val lowerCase: String = firstOrNull3?.currencyCode ?: ""
                        // The one-time event is sent only for a positive value. The event below is
                        // sent for every catalogued product, with value 0.0 when the first phase
                        // is free.
                        if (value1 > 0.0) {
                            val bundleOf: Bundle = bundleOf(Pair("value", value1), Pair("currency", lowerCase))
                            if (GdprConsent.state == GdprState.ACCEPTED) {
                                AnalyticsHolder.firebaseAnalytics.logEvent("renewalsuccess_1time_android", bundleOf)
                            }
                        }
                        val bundleOf2: Bundle = bundleOf(Pair("value", value1), Pair("currency", lowerCase))
                        if (GdprConsent.state == GdprState.ACCEPTED) {
                            AnalyticsHolder.firebaseAnalytics.logEvent("renewalsuccess_subscribesuccess_android", bundleOf2)
                        }
                    }
                }

                result = Unit
            }
            4 -> {
                // Returns a Boolean here, not Unit.
                result = (p0 as Purchase).isAcknowledged
            }
            5 -> {
                // Returns the purchase's product id list.
                result = (p0 as Purchase).products
            }
            6 -> {
                p0 as DrawScope?
                result = Unit
            }
            7 -> {
                p0 as DrawScope?
                result = Unit
            }
            8 -> {
                // Kinds 8 to 12 always throw, with the argument's string as the message, and never
                // return.
                throw IllegalStateException(p0.toString())
            }
            9 -> {
                throw IllegalStateException(p0.toString())
            }
            10 -> {
                throw IllegalStateException(p0.toString())
            }
            11 -> {
                throw IllegalStateException(p0.toString())
            }
            12 -> {
                throw IllegalStateException(p0.toString())
            }
            13 -> {
                p0 as DrawScope?
                result = Unit
            }
            14 -> {
                p0 as Boolean
                result = Unit
            }
            15 -> {
                p0 as AnimatedContentTransitionScope<*>
                // With ExitTransition.None the outgoing content leaves without animation.
                result = ExitTransition.None
            }
            16 -> {
                p0 as AnimatedContentTransitionScope<*>
                // This is a 200 ms fade-in on that easing curve. Kinds 17, 18 and 23 build the
                // same transition.
                result = fadeIn(tween(durationMillis = 200, easing = CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
            }
            17 -> {
                p0 as AnimatedContentTransitionScope<*>
                result = fadeIn(tween(durationMillis = 200, easing = CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
            }
            18 -> {
                p0 as AnimatedContentTransitionScope<*>
                result = fadeIn(tween(durationMillis = 200, easing = CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
            }
            19 -> {
                p0 as AnimatedContentTransitionScope<*>
                // With EnterTransition.None the incoming content appears without animation.
                result = EnterTransition.None
            }
            20 -> {
                p0 as AnimatedContentTransitionScope<*>
                result = ExitTransition.None
            }
            21 -> {
                p0 as AnimatedContentTransitionScope<*>
                result = EnterTransition.None
            }
            22 -> {
                p0 as AnimatedContentTransitionScope<*>
                val fadeIn = fadeIn(
                    tween(
                        durationMillis = 200,
                        easing = CubicBezierEasing(0.33f, 0f, 0.67f, 1f)))
                val scaleSpec = tween<Float>(
                    durationMillis = 200,
                    easing = CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
                val center = TransformOrigin.Center
                // The content fades in while it scales from 90% of its size up to full size about
                // its centre, both over 200 ms. plus joins the two into one EnterTransition.
                result = fadeIn.plus(scaleIn(scaleSpec, 0.9f, center))
            }
            23 -> {
                p0 as AnimatedContentTransitionScope<*>
                result = fadeIn(tween(durationMillis = 200, easing = CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
            }
            24 -> {
                val info = p0 as String
                val reporter = FirebaseCrashlytics.getInstance()
                val userId = info
                // The user id is handed to the crash reporter for its later reports.
                reporter.setUserId(userId)

                result = Unit
            }
            25 -> {
                p0 as DrawScope?
                result = Unit
            }
            26 -> {
                val list = p0 as List<*>
                // The list needs at least two Number elements, or this throws
                // IndexOutOfBoundsException. toInt truncates, so [3, 7.9] gives LazyListState(3,
                // 7).
                result =
                    LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            27 -> {
                p0 as TextFieldValue?
                result = Unit
            }
            28 -> {
                // Empty preferences are returned in place of the data that could not be read.
                p0 as CorruptionException
                result = emptyPreferences()
            }
            else -> {
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3. A non-Int
                // argument throws ClassCastException.
                result = (p0 as Int) / 2
            }
        }
        return result
    }
}
