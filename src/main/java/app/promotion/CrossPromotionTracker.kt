/*
 * Builds a product-click message from the remote testcase, a scene-dependent Timing value and the
 * product name, and hands it to the Crashlytics instance. When the click came from the promotion
 * page button, it also logs a separate analytics event.
 */
package app.promotion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsHelper
import app.util.Helpers

object CrossPromotionTracker {

    /**
     * 记录交叉推广产品点击事件
     * @param product 点击的产品类型
     * @param scene 曝光场景
     * @param fromPageButton 是否同时记录推广页按钮点击事件
     * @param taskId 当前 Routine 的 taskId（仅 RoutineDone 场景写入 Timing）
     */
    fun trackProductClick(
        product: AppType,
        scene: Scene,
        fromPageButton: Boolean,
        taskId: String
    ) {
        // Timing carries the taskId only for RoutineDone, and every other scene writes an empty
        // string.
        val param1 = if(scene == Scene.RoutineDone) "${taskId}" else ""

        val params = mapOf(
            "testcase" to PromotionManager.getTestcase(),
            "Timing" to param1,
            "product" to product.name,
        )
        val message = Helpers.buildEventMessage(
            "Cross_Promotion_Product_Clicked",
            "event: ",
            "Cross_Promotion_Product_Clicked",
            "message",
            params
        )
        FirebaseCrashlytics.getInstance().a.b(message)


        if (fromPageButton) {
            AnalyticsHelper.logEvent("crosscromotion_page_button_clicked")
        }
    }

    var loggingEnabled = false

    var debugMode: Boolean = false
}
