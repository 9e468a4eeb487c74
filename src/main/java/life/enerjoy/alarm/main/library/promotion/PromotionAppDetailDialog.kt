/*
 * Shows a full-screen Compose popup for one promoted app and reports when it is viewed and when
 * its button is clicked, to two analytics sinks. The app and the entry scene come from the
 * fragment arguments "appType" and "scene", which are re-read on every access. The app also picks
 * the dialog theme. A tap on the action button builds a deep link for that app and scene and opens
 * it, while closing is left to the popup's onDismiss callback.
 */
package life.enerjoy.alarm.main.library.promotion

import analytics.AnalyticsHelper
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment
import app.promotion.AppType
import app.promotion.PromotionManager
import app.promotion.Scene
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui.theme.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import life.enerjoy.alarm.R

class PromotionAppDetailDialog : BaseDialogFragment() {

    // Falls back to Shuteye when the argument is missing or unknown.
    val product: AppType
        get() = try {
            AppType.valueOf(arguments?.get("appType") as? String ?: AppType.Shuteye.name)
        } catch (e: Exception) {
            AppType.Shuteye
        }

    /**
     * Parsed from the "scene" argument on each read. A missing, non-string or unknown name yields
     * LibraryBanner, because valueOf throws for unknown names and the catch absorbs it.
     */
    val scene: Scene
        get() = try {
            Scene.valueOf(arguments?.get("scene") as? String ?: Scene.LibraryBanner.name)
        } catch (e: Exception) {
            Scene.LibraryBanner
        }

    /**
     * Read once on first use and then cached. An absent argument becomes an empty string, so the
     * reported Timing value is empty rather than null.
     */
    private val taskId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("taskId") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return requireContext().createComposeView {
            AppTheme {
                PromotionPopup(
                    modifier = Modifier,
                    product = product,
                    bottomSpace = 0.dp,
                    onActionClicked = ::onActionButtonClicked,
                    onDismiss = ::dismiss,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BrinoTor.trackEvent(
            "Cross_Promotion_Introduction_Page_Viewed",
            mapOf(
                "testcase" to PromotionManager.getTestcase(),
                // The task id is only reported when shown after a finished routine.
                "Timing" to when (scene) {
                    Scene.RoutineDone -> taskId
                    else -> ""
                },
                "product" to product.name,
            ),
        )

        AnalyticsHelper.logEvent("crosspromotion_content_page_viewed")
    }

    override fun getScreenName(): String = "PromotionAppDetail"

    /**
     * Follows the appType argument. Shuteye gets ShuteyeTheme and every other app gets
     * EnerjoyTheme, so a missing argument, which falls back to Shuteye, also ends up with
     * ShuteyeTheme.
     */
    override fun getThemeResId(): Int {
        return when {
            product == AppType.Shuteye -> R.style.ShuteyeTheme
            else -> R.style.EnerjoyTheme
        }
    }

    override fun getWindowAnimations() = R.style.FadeDialogAnimations

    /**
     * Logs the click to both sinks before leaving for the other app, then passes the deep link for
     * this app and scene to openUrl.
     */
    fun onActionButtonClicked() {
        BrinoTor.trackEvent(
            "Cross_Promotion_Introduction_Page_Button_Clicked",
            mapOf(
                "testcase" to PromotionManager.getTestcase(),
                "product" to product.name,
            ),
        )

        AnalyticsHelper.logEvent("crosspromotion_content_page_clicked")

        val deepLink = PromotionManager.buildDeepLink(product, scene)
        com.bumptech.glide.openUrl(context, deepLink)
    }
}
