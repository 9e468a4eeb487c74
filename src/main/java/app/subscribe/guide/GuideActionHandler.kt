/*
 * A multi-purpose callback where kind selects both the action and how target, argument and p1 are
 * cast, so all three must match the kind. Kind 0 stores a questionnaire answer list under its
 * question. Kind 1 handles a subscription purchase result for the guide screen. Kinds 2 to 5
 * insert Room rows through ProcessDaoImpl on the given SQLite connection. Any other kind switches
 * the goal dialog between timer and count mode. Kinds 2, 4 and 5 return the inserted row id; all
 * the others return Unit.
 */
package app.subscribe.guide

import app.base.SubscribeLoadingState
import app.brinotor.BrinoTor
import app.lambdas.SubscribeAnalytics
import analytics.AnalyticsHelper
import app.billing.model.PurchaseSucceeded
import app.billing.model.PurchaseCancelled
import app.billing.model.PurchaseFailure
import app.billing.model.PurchaseResult
import app.billing.model.UserCancelled
import ui.UiUtils
import guide.subscribe.CancelDiscount
import guide.subscribe.ReminderDetails
import guide.subscribe.SkuItemInfo
import guide.subscribe.WaitingDiscount
import app.drink.process.ProcessDaoImpl
import app.alarm.edit.GoalType

import kotlin.Function1

import life.enerjoy.alarm.guide.subscribe.GuideSubscribeFragment
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import androidx.sqlite.SQLiteConnection

class GuideActionHandler(val kind: Int, val target: Any?, val argument: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val answersByQuestion = target as MutableMap<String, List<String>>
                val questionData = argument as QuestionData
                val list = p1 as List<String>
                // Keyed by question text, so answering the same question again replaces the
                // earlier list.
                answersByQuestion.put(questionData.question, list)
                Unit
            }
            1 -> {
                val fragment = target as GuideSubscribeFragment
                val skuItem = argument as SkuItemInfo
                val result = p1 as PurchaseResult
                val resultState = fragment.viewModel.loadingState
                val outcome = result.outcome
                // Only a PurchaseCancelled outcome sets this; it is carried into the loading state
                // below.
                val cancelled = outcome is PurchaseCancelled
                val freePeriod = skuItem.freePeriod
                // Analytics identify the product by the SKU's alias key, not by the result's
                // productId.
                val productId = skuItem.aliasKey
                // This is published before the outcome is inspected, so it is set for every
                // result, including ones that are neither PurchaseSucceeded nor PurchaseFailure.
                val loadingState = SubscribeLoadingState(freePeriod, 4, cancelled)
                resultState.value = loadingState
                val purchaseOutcome = result.outcome
                if (purchaseOutcome is PurchaseSucceeded) {
                    val billingPeriod = fragment.viewModel.selectedPlan.value
                    val discount = fragment.viewModel.purchaseState.value
                    // The purchase state records which discount page was active. The waiting and
                    // cancel pages each log their own page event plus the shared discount and
                    // subscribe events.
                    if (discount is WaitingDiscount) {
                        AnalyticsHelper.logEvent("iap_guide_waiting_page_success")
                        AnalyticsHelper.logEvent("iap_guide_discount_success")
                        AnalyticsHelper.logEvent("iap_guide_subscribe_success")
                    } else if (discount is CancelDiscount) {
                        AnalyticsHelper.logEvent("iap_guide_cancel_page_success")
                        AnalyticsHelper.logEvent("iap_guide_discount_success")
                        AnalyticsHelper.logEvent("iap_guide_subscribe_success")
                    } else {
                        val purchase = fragment.viewModel.planDetails
                        // With no discount page, the discount flag comes from planDetails only
                        // when it describes the product just bought. For example, planDetails for
                        // product A and a result for product B falls back to
                        // isPriceChangeEnabled().
                        SubscribeAnalytics.logPlanSuccess(
                            billingPeriod,
                            if (purchase != null && purchase.productId == result.productId) purchase.isDiscount else fragment.viewModel.isPriceChangeEnabled()
                        )
                    }
                    // The influencer two-price plan logs two extra events in addition to the guide
                    // success event below.
                    if (fragment.getPriceContent() == ReminderDetails.Influencer_TwoPricePlan) {
                        AnalyticsHelper.logEvent("influencer_code_subscription_success")
                        val pairs = arrayOf(Pair("ProductID", productId), Pair("Timing", fragment.timing))
                        val map = mapOf(*pairs)
                        BrinoTor.trackEvent("IAP_Inapp_Subscribe_Success", map)
                    }
                    val pairs = arrayOf(Pair("ProductID", productId), Pair("Timing", fragment.timing))
                    val map = mapOf(*pairs)
                    BrinoTor.trackEvent("IAP_Guide_Subscribe_Success", map)
                    // Moving on happens only after every success event has been sent.
                    fragment.openNextScreen()
                } else if (purchaseOutcome is PurchaseFailure) {
                    // UserCancelled is checked inside the PurchaseFailure branch. It posts
                    // CancelDiscount, which a later success reads at the CancelDiscount branch
                    // above. The influencer plan is excluded.
                    if (purchaseOutcome is UserCancelled && fragment.getPriceContent() != ReminderDetails.Influencer_TwoPricePlan) {
                        fragment.viewModel.postPurchaseState(CancelDiscount())
                    }
                    // Every failure is logged, whether the user cancelled or not.
                    SubscribeAnalytics.logSubscribeFailed(productId, fragment.timing, UiUtils.getPurchaseErrorMessage(purchaseOutcome))
                }
                Unit
            }
            2 -> {
                val dao = target as ProcessDaoImpl
                val rule = argument as RoomProcessRule
                val connection = p1 as SQLiteConnection
                // Returns the new row id, which becomes this invoke's result.
                dao.insertAdapter3.insertAndReturnId(connection, rule)
            }
            3 -> {
                val dao = target as ProcessDaoImpl
                val list = argument as ArrayList<*>
                val connection = p1 as SQLiteConnection
                // A bulk insert with no id returned. insertAdapter4 also inserts the target record
                // in kind 4.
                dao.insertAdapter4.insert(connection, list)
                Unit
            }
            4 -> {
                val dao = target as ProcessDaoImpl
                val record = argument as RoomProcessTargetRecord
                val connection = p1 as SQLiteConnection
                // Returns the inserted target record's row id.
                dao.insertAdapter4.insertAndReturnId(connection, record)
            }
            5 -> {
                val dao = target as ProcessDaoImpl
                val record = argument as RoomProcessRecord
                val connection = p1 as SQLiteConnection
                // Returns the inserted process record's row id.
                dao.insertAdapter2.insertAndReturnId(connection, record)
            }
            else -> {
                val dialog = target as EditGoalDialog
                val timerText = argument as String
                val text = p1 as String
                val viewModel = dialog.goalViewModel
                // Only an exact match with the timer label selects Timer; any other text selects
                // Count.
                val goalType = if (text == timerText) GoalType.Timer else GoalType.Count
                val modeState = viewModel.modeState
                modeState.value = goalType
                Unit
            }
        }
    }
}
