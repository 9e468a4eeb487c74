/*
 * Derives one premium flag from the selected plan, login state, purchases, a yearly redemption and
 * local assets, and exposes it as a StateFlow and a LiveData. The flows are collected eagerly on a
 * Main-dispatcher scope created when the object initializes. The purchase and restore helpers call
 * the billing repository, first requesting local assets when the user counts as logged in.
 */
package app.billing5

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import app.billing2.BillingRepository
import app.session.AccountManager
import app.session.LoginState
import app.time.ServerTimeSync
import app.util3.Logger2
import app.prefs.PreferenceStore
import billing.asset.LocalAssetStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import debug.DebugFlags

object SubscriptionState {

    val prefs = PreferenceStore.getCachedInstance("ALMVip")

    val sessionFlow = CoroutineScope(Dispatchers.Main)

    // === 登录 Session ===
    private val loginSession: StateFlow<LoginState> = AccountManager.loginStatus.asFlow().stateIn(
        sessionFlow,
        SharingStarted.Eagerly,
        AccountManager.loginStatus.value ?: LoginState.NotLogin
    )

    val planStateFlow = MutableStateFlow(PlanSelection.NotSet)

    /**
     * Computed once from preferences at initialization and not recomputed here, so a redemption
     * that passes one year stays true until something sets this flow.
     */
    val redeemedFlow = MutableStateFlow(isRedeemedWithinYear())

    // === Premium 状态 Session ===

    fun isPremium(): Boolean = premiumFlow.value

    // Plan ordinal 0 follows login, purchase and redeem state; ordinals 1 and 2 fix the result
    val entitlementFlow: StateFlow<Boolean> = (
        combine(
            planStateFlow,
            BillingRepository.stateFlow,
            redeemedFlow,
            loginSession,
            LocalAssetStore.assetsFlow
        ) { plan, _, redeemed, login, assetsPremium ->
            when (plan.ordinal) {
                0 -> if (login == LoginState.Login) {
                    assetsPremium
                } else {
                    // The BillingRepository.stateFlow value is unused. Its emissions only make
                    // combine re-run so that hasActivePurchase() is read again.
                    BillingRepository.hasActivePurchase() || redeemed
                }

                1 -> true
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }).stateIn(
        sessionFlow,
        SharingStarted.Eagerly,
        when (planStateFlow.value.ordinal) {
            // Repeats the combine rules synchronously so the flow holds a real value before the
            // first combined emission.
            0 -> if (loginSession.value == LoginState.Login) {
                LocalAssetStore.assetsFlow.value
            } else {
                BillingRepository.hasActivePurchase() || redeemedFlow.value
            }

            1 -> true
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
    )

    val premiumFlow = entitlementFlow

    // 直接对外暴露 Premium 状态
    val stateFlow = premiumFlow.asLiveData(sessionFlow.coroutineContext).distinctUntilChanged()

    fun launchPurchase(
        host: FragmentActivity?,
        flowParams: ErrorDialogs,
        onStateChange: (Any?) -> Unit = { }
    ) {
        // A null login value is not NotLogin, so this path requests assets first, while
        // subscribeWithOffer treats null as not logged in and purchases directly.
        if (AccountManager.loginStatus.value == LoginState.NotLogin) {
            if (DebugFlags.BILLING_LOG_ENABLED) {
                Logger2.instance.warn("launchPurchase: not logged in")
            }
            // Both branches end in BillingRepository.restore; when logged in, it runs only from
            // the requestAssets callback.
            BillingRepository.restore(host, flowParams, onStateChange)
        } else {
            LocalAssetStore.requestAssets {
                BillingRepository.restore(host, flowParams, onStateChange)
            }
        }
    }

    fun subscribeWithOffer(
        onStateChange: (Any?) -> Unit,
        productId: String,
        host: FragmentActivity?,
        offerToken: String
    ) {
        if (AccountManager.loginStatus.value != LoginState.Login) {
            if (DebugFlags.BILLING_LOG_ENABLED) {
                Logger2.instance.warn("subscribeWithOffer: not logged in")
            }
            BillingRepository.purchase(onStateChange, productId, host, offerToken)
        } else {
            LocalAssetStore.requestAssets { BillingRepository.purchase(onStateChange, productId, host, offerToken) }
        }
    }

    fun isRedeemedWithinYear(): Boolean {
        val key = "RedeemTimeKey"
        if (!prefs.contains(key)) return false

        val start = prefs.getLong(key, 0L)
        if (DebugFlags.BILLING_LOG_ENABLED) {
            Logger2.instance.error(
                "Checking redeemed status, start=$start, now=${ServerTimeSync.currentTime()}"
            )
        }
        // Both times are treated as milliseconds, and dividing by 1000 gives whole seconds,
        // truncated toward zero.
        val delta = (ServerTimeSync.currentTime() - start) / 1000
        // A redemption 364 days ago gives 31,449,600 seconds, which is true. Exactly 365 days
        // gives 31,536,000, which is false. A start 999 ms in the future truncates to 0 and counts
        // as true.
        return delta in 0..(365L * 24 * 60 * 60 - 1)
    }
}
