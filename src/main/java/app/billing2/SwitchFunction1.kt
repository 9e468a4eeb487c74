package app.billing2

import app.session.AccountManager
import account.AccountState
import analytics.AnalyticsProvider
import anim.AnimSpecs
import anim.SwitchCallback
import android.os.Bundle
import androidx.datastore.core.CorruptionException
import async.Coroutines
import bundles.BundleUtils
import com.android.billingclient.api.Purchase
import consent.ConsentManager
import consent.ConsentStatus
import crashlog.UserIdTask
import drawing.DrawArea
import easing.BezierEasing
import editing.EditState
import errors.ThrowHelper
import graphics.PivotPoint
import kotlin.jvm.functions.Function1
import lazylist.ListPosition
import lazylist.ListStateSource
import logging.Logger
import prefs.PrefsData
import store.ClientStatus
import store.OfferInfo
import store.PricePhase
import store.ProductInfo
import store.StoreUpdate
import sync.PurchaseSync
import tasks.SuspendSwitchBlock
import transition.EnterSpec
import transition.ExitSpec
import transition.ScalePart
import transition.TransitionParts
import transition.TransitionScope
import transition.Transitions
import user.UserInfo

/**
 * One function object whose behaviour is fixed by kind at construction. Each branch casts p0 to
 * the type it expects, so a value of any other type throws ClassCastException. A kind outside
 * 0..28 treats p0 as an Int.
 */
class SwitchFunction1 : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Both arguments are ignored; the result always behaves as kind 27, the EditState branch.
     */
    constructor(i: Int, source: ListStateSource) : this(27)

    override fun invoke(p0: Any?): Any? {
        var result: Any? = null
        when (kind) {
            0 -> {
                p0 as StoreUpdate
                result = Unit
            }
            1 -> {
                p0 as ClientStatus
                result = Unit
            }
            2 -> {
                val purchase = p0 as Purchase
                // The sync job is launched only when the account state is not Login; in every case
                // this returns Unit.
                if (AccountManager.state.d() != AccountState.Login) {
                    Coroutines.launch(PurchaseSync.INSTANCE, null, null,
                        SuspendSwitchBlock(purchase, SwitchCallback(25), null, 19), 3)
                }
                result = Unit
            }
            3 -> {
                val purchase = p0 as Purchase
                if (Logger.enabled) {
                    purchase.a()
                }
                PurchaseManager.notifyPurchased()
                if (Logger.enabled) {
                    purchase.toString()
                }
                // Analytics events are sent only while consent is ACCEPTED, and consent is checked
                // again before each send.
                if (ConsentManager.status == ConsentStatus.ACCEPTED) {
                    AnalyticsProvider.get().delegate.zzh("subscribesuccess_android", null)
                }
                // Products with no details, or whose type is not "subs", are skipped. A
                // subscription with no offers is skipped as well.
                for (productId: String in purchase.products) {
                    val productInfoResult = PurchaseManager.productDetails(productId)
                    val taskExecutionResult = productInfoResult?.d() as ProductInfo?
                    if (taskExecutionResult == null) {
                        continue
                    }
                    if (taskExecutionResult.type == "subs") {
                        val firstOrNull: OfferInfo = taskExecutionResult.offers().firstOrNull() ?: continue
                        // The value is 70% of the first offer's price when that offer's kind is 0,
                        // and 0.0 otherwise. For example, a price of 10.0 gives about 7.0.
                        val value1: Double = if (firstOrNull.kind() == 0) {
                            firstOrNull.price() * 0.7
                        } else {
                            0.0
                        }
                        // First pricing phase with a non-zero amount supplies the currency
                        val firstOrNull3: PricePhase? = firstOrNull.phases.firstOrNull { phase ->
                            phase.amount != 0.0f
                        }
                        // If no phase has a non-zero amount, the currency is sent as an empty
                        // string.
                        val lowerCase: String = firstOrNull3?.currency ?: ""
                        // The one-time event fires only for a positive value.
                        if (value1 > 0.0) {
                            val bundleOf: Bundle = BundleUtils.of(Pair("value", value1), Pair("currency", lowerCase))
                            if (ConsentManager.status == ConsentStatus.ACCEPTED) {
                                AnalyticsProvider.get().delegate.zzh("renewalsuccess_1time_android", bundleOf)
                            }
                        }
                        // This event fires for every subscription product, even when the value is
                        // 0.0.
                        val bundleOf2: Bundle = BundleUtils.of(Pair("value", value1), Pair("currency", lowerCase))
                        if (ConsentManager.status == ConsentStatus.ACCEPTED) {
                            AnalyticsProvider.get().delegate.zzh("renewalsuccess_subscribesuccess_android", bundleOf2)
                        }
                    }
                }

                result = Unit
            }
            4 -> {
                // A purchase whose data has no "acknowledged" key counts as acknowledged.
                result = (p0 as Purchase).c.optBoolean("acknowledged", true)
            }
            5 -> {
                result = (p0 as Purchase).products
            }
            6 -> {
                p0 as DrawArea?
                result = Unit
            }
            7 -> {
                p0 as DrawArea?
                result = Unit
            }
            8 -> {
                // Kinds 8 to 12 never return; each throws what ThrowHelper builds from p0.
                throw ThrowHelper.create(p0)
            }
            9 -> {
                throw ThrowHelper.create(p0)
            }
            10 -> {
                throw ThrowHelper.create(p0)
            }
            11 -> {
                throw ThrowHelper.create(p0)
            }
            12 -> {
                throw ThrowHelper.create(p0)
            }
            13 -> {
                p0 as DrawArea?
                result = Unit
            }
            14 -> {
                p0 as Boolean
                result = Unit
            }
            15 -> {
                p0 as TransitionScope
                result = ExitSpec.NONE
            }
            16 -> {
                p0 as TransitionScope
                result = Transitions.fadeIn(AnimSpecs.timed(200, 2, BezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
            }
            17 -> {
                p0 as TransitionScope
                result = Transitions.fadeIn(AnimSpecs.timed(200, 2, BezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
            }
            18 -> {
                p0 as TransitionScope
                result = Transitions.fadeIn(AnimSpecs.timed(200, 2, BezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
            }
            19 -> {
                p0 as TransitionScope
                result = EnterSpec.NONE
            }
            20 -> {
                p0 as TransitionScope
                result = ExitSpec.NONE
            }
            21 -> {
                p0 as TransitionScope
                result = EnterSpec.NONE
            }
            22 -> {
                p0 as TransitionScope
                val fadeIn = Transitions.fadeIn(
                    AnimSpecs.timed(
                        200,
                        2,
                        BezierEasing(0.33f, 0f, 0.67f, 1f)))
                val scaleSpec = AnimSpecs.timed(
                    200,
                    2, BezierEasing(0.33f, 0f, 0.67f, 1f))
                val center = PivotPoint.CENTER
                // Combines the fade-in with a 0.9 scale part pivoted on the center. Both use the
                // same 200 timing and easing.
                result = fadeIn.plus(EnterSpec(TransitionParts(scale = ScalePart(0.9f, center, scaleSpec))))
            }
            23 -> {
                p0 as TransitionScope
                result = Transitions.fadeIn(AnimSpecs.timed(200, 2, BezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
            }
            24 -> {
                val info = p0 as UserInfo
                val reporter = com.bumptech.glide.c_2.w()
                val userId = info.id
                val core = reporter.core
                // The user id is submitted to the reporter's common worker, so it is applied
                // asynchronously after this returns Unit.
                core.workers.common.submit(UserIdTask(core, userId, 0))

                result = Unit
            }
            25 -> {
                p0 as DrawArea?
                result = Unit
            }
            26 -> {
                val list = p0 as List<*>
                // The list needs at least two Number elements, or this throws
                // IndexOutOfBoundsException. toInt truncates, so [3, 7.9] gives ListPosition(3,
                // 7).
                result =
                    ListPosition((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            27 -> {
                p0 as EditState?
                result = Unit
            }
            28 -> {
                p0 as CorruptionException
                // Corrupted prefs data is replaced with PrefsData.EMPTY instead of propagating the
                // exception.
                result = PrefsData.EMPTY
            }
            else -> {
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                result = (p0 as Int) / 2
            }
        }
        return result
    }
}
