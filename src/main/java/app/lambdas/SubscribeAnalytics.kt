package app.lambdas

import analytics.EventLogger
import app.brinotor.BrinoTor
import app.lazyholder.BillingPeriod
import ui.ComposableLambdas
import compose.runtime.c_2

object SubscribeAnalytics {
    @JvmField
    val composableContent = c_2(-715129270, false, ComposableLambdas(11))

    /**
     * Ids are ordered as each price SKU's monthly then yearly id, then the cancel SKU, then the
     * waiting SKU, even though waiting is read first. Two price SKUs give eight ids, and
     * duplicates are kept.
     */
    @JvmStatic
    fun flattenSkuIds(skusInfo: SkusInfo): ArrayList<String> {
        val list = ArrayList<String>()
        val priceSkus = skusInfo.priceSkus
        val waitingTimingSku = skusInfo.waitingTimingSku
        val cancelTimingSku = skusInfo.cancelTimingSku
        priceSkus.forEach {
            list.add(it.monthly.productId)
            list.add(it.yearly.productId)
        }

        cancelTimingSku.let {
            list.add(it.monthly.productId)
            list.add(it.yearly.productId)
        }

        waitingTimingSku.let {
            list.add(it.monthly.productId)
            list.add(it.yearly.productId)
        }
        return list
    }

    /**
     * Logs two events per click: a page-specific one, where isChallenge picks pagechange over
     * pageone, then the plan-wide one.
     */
    @JvmStatic
    fun logPlanClicked(plan: BillingPeriod, isChallenge: Boolean) {
        when (plan) {
            BillingPeriod.MONTH -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_month_pagechange_clicked")
                } else {
                    EventLogger.logEvent("iap_guide_month_pageone_clicked")
                }
            }
            BillingPeriod.THREE_MONTHS -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_3months_pagechange_clicked")
                } else {
                    EventLogger.logEvent("iap_guide_3months_pageone_clicked")
                }
            }
            BillingPeriod.YEAR -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_year_pagechange_clicked")
                } else {
                    EventLogger.logEvent("iap_guide_year_pageone_clicked")
                }
            }
        }
        when (plan) {
            BillingPeriod.MONTH -> EventLogger.logEvent("iap_guide_month_clicked")
            BillingPeriod.THREE_MONTHS -> EventLogger.logEvent("iap_guide_3months_clicked")
            BillingPeriod.YEAR -> EventLogger.logEvent("iap_guide_year_clicked")
        }
    }

    /**
     * Logs the same page-specific and plan-wide pair as a click, followed by the general subscribe
     * success event.
     */
    @JvmStatic
    fun logPlanSuccess(plan: BillingPeriod, isChallenge: Boolean) {
        when (plan) {
            BillingPeriod.MONTH -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_month_pagechange_success")
                } else {
                    EventLogger.logEvent("iap_guide_month_pageone_success")
                }
            }
            BillingPeriod.THREE_MONTHS -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_3months_pagechange_success")
                } else {
                    EventLogger.logEvent("iap_guide_3months_pageone_success")
                }
            }
            BillingPeriod.YEAR -> {
                if (isChallenge) {
                    EventLogger.logEvent("iap_guide_year_pagechange_success")
                } else {
                    EventLogger.logEvent("iap_guide_year_pageone_success")
                }
            }
        }
        when (plan) {
            BillingPeriod.MONTH -> EventLogger.logEvent("iap_guide_month_success")
            BillingPeriod.THREE_MONTHS -> EventLogger.logEvent("iap_guide_3months_success")
            BillingPeriod.YEAR -> EventLogger.logEvent("iap_guide_year_success")
        }
        EventLogger.logEvent("iap_guide_subscribe_success")
    }

    /**
     * Plans is always "Guide", while timing and reason are passed through unchanged.
     */
    @JvmStatic
    fun logSubscribeFailed(aliasKey: String, timing: String, reason: String) {
        val map = hashMapOf(
                "ProductID" to aliasKey,
                "Plans" to "Guide",
                "Timing" to timing,
                "Error" to reason
        )
        BrinoTor.trackEvent("IAP_Subscribe_Failed", map)
        // The same event name is sent a second time, prefixed with "event: ".
        com.bumptech.glide.c_2.w().a.b("event: " + "IAP_Subscribe_Failed")
    }
}
