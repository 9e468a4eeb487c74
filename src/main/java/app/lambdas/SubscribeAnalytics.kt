/*
 * Collects product IDs for the guide subscription offers and sends the events for guide plan
 * clicks, successes and failures. flattenSkuIds gathers the IDs from a SkusInfo. Each plan method
 * logs an event tied to the plan and page, and then one tied only to the plan. logSubscribeFailed
 * tracks a failure with its product, timing and reason.
 */
package app.lambdas

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.EventLogger
import app.brinotor.BrinoTor
import app.lazyholder.BillingPeriod

object SubscribeAnalytics {
    @JvmStatic
    fun flattenSkuIds(skusInfo: SkusInfo): ArrayList<String> {
        // IDs come in pairs, main then sub: every price SKU first, then the cancel timing SKU,
        // then the waiting timing SKU. Three price SKUs therefore give ten IDs, and duplicates are
        // kept.
        val list = ArrayList<String>()
        val priceSkus = skusInfo.priceSkus
        val waitingTimingSku = skusInfo.waitingTimingSku
        val cancelTimingSku = skusInfo.cancelTimingSku
        priceSkus.forEach {
            list.add(it.skuInfo.productId)
            list.add(it.subSkuInfo.productId)
        }

        cancelTimingSku.let {
            list.add(it.skuInfo.productId)
            list.add(it.subSkuInfo.productId)
        }

        waitingTimingSku.let {
            list.add(it.skuInfo.productId)
            list.add(it.subSkuInfo.productId)
        }
        return list
    }

    @JvmStatic
    fun logPlanClicked(plan: BillingPeriod, isChallenge: Boolean) {
        // isChallenge chooses pagechange over pageone. For example, Quarter with isChallenge false
        // logs iap_guide_3months_pageone_clicked and then iap_guide_3months_clicked. Any other
        // BillingPeriod logs nothing in either when.
        when (plan) {
            BillingPeriod.Month -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_month_pagechange_clicked")
                } else {
                    EventLogger.logEvent("iap_guide_month_pageone_clicked")
                }
            }
            BillingPeriod.Quarter -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_3months_pagechange_clicked")
                } else {
                    EventLogger.logEvent("iap_guide_3months_pageone_clicked")
                }
            }
            BillingPeriod.Year -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_year_pagechange_clicked")
                } else {
                    EventLogger.logEvent("iap_guide_year_pageone_clicked")
                }
            }
            else -> {}
        }
        when (plan) {
            BillingPeriod.Month -> EventLogger.logEvent("iap_guide_month_clicked")
            BillingPeriod.Quarter -> EventLogger.logEvent("iap_guide_3months_clicked")
            BillingPeriod.Year -> EventLogger.logEvent("iap_guide_year_clicked")
            else -> {}
        }
    }

    @JvmStatic
    fun logPlanSuccess(plan: BillingPeriod, isChallenge: Boolean) {
        // Same split as logPlanClicked, but with success events.
        when (plan) {
            BillingPeriod.Month -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_month_pagechange_success")
                } else {
                    EventLogger.logEvent("iap_guide_month_pageone_success")
                }
            }
            BillingPeriod.Quarter -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_3months_pagechange_success")
                } else {
                    EventLogger.logEvent("iap_guide_3months_pageone_success")
                }
            }
            BillingPeriod.Year -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_year_pagechange_success")
                } else {
                    EventLogger.logEvent("iap_guide_year_pageone_success")
                }
            }
            else -> {}
        }
        when (plan) {
            BillingPeriod.Month -> EventLogger.logEvent("iap_guide_month_success")
            BillingPeriod.Quarter -> EventLogger.logEvent("iap_guide_3months_success")
            BillingPeriod.Year -> EventLogger.logEvent("iap_guide_year_success")
            else -> {}
        }
        // Logged for every plan, including periods that get no plan event above.
        EventLogger.logEvent("iap_guide_subscribe_success")
    }

    @JvmStatic
    fun logSubscribeFailed(aliasKey: String, timing: String, reason: String) {
        // Plans is always Guide. The Crashlytics line records only the event name, not these
        // values.
        val map = hashMapOf(
                "ProductID" to aliasKey,
                "Plans" to "Guide",
                "Timing" to timing,
                "Error" to reason
        )
        BrinoTor.trackEvent("IAP_Subscribe_Failed", map)
        FirebaseCrashlytics.getInstance().log("event: " + "IAP_Subscribe_Failed")
    }
}
