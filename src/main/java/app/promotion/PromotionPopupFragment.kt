/*
 * Shows a full-screen cross-promotion popup built in Compose, listing two fixed products with a
 * close icon. The scene comes from the "scene" argument and feeds both the deep link a product
 * opens and the show record written to PromotionManager once the view exists. Viewing logs an
 * analytics event and records the show time and daily count. For AppOpen it also raises the viewed
 * counter that caps later popups.
 */
package app.promotion

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Intent
import android.net.Uri
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.screen.ScreenUtils
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

class PromotionPopupFragment : BaseDialogFragment() {


    /**
     * Get the scene from the arguments, AppOpen by default
     */
    fun getScene(): Scene {
        // A missing bundle, a missing key or a non-String value all become null here, and a name
        // that is not a Scene falls back below, so every failure yields AppOpen.
        val sceneStr = try {
            arguments?.get("scene") as String?
        } catch (e: Exception) {
            null
        }
        return try {
            if (sceneStr != null) Scene.valueOf(sceneStr) else Scene.AppOpen
        } catch (e: Exception) {
            Scene.AppOpen
        }
    }

    override fun getScreenName(): String {
        return "PromotionPopup"
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    /**
     * Fixed to two apps, so the popup does not read PromotionManager's product list.
     */
    private val products by lazy {
        listOf(AppType.IntermittentFasting, AppType.JustFIT)
    }

    /**
     * Choosing a product opens its promotion link for this scene and then dismisses. The close icon
     * only dismisses.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        // The link carries the scene read from the arguments at tap time, and dismiss runs only
        // after startActivity returns.
        return createComposeView(
            requireContext(),
            content = {

                PopupContent(
                    onClose = { dismiss() },
                    onSelect = { product ->
                        val deepLink = PromotionManager.buildDeepLink(product, getScene())
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                        dismiss()
                    }
                )
            }
        )
    }

    
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view logs and records the show again.
        AnalyticsHelper.logEvent("crosspromotion_page_viewed")
        // 记录展示时间与次数
        PromotionManager.recordSceneShown(getScene())
        // Only AppOpen raises the counter, though getSceneConfig stops LibraryOpen at the same
        // limit of 8.
        if(getScene() == Scene.AppOpen) {
            PromotionManager.popupDialogAppOpenSceneViewedCount++
        }
    }


    @Composable
    private fun PopupContent(
        modifier: Modifier = Modifier,
        onClose: () -> Unit,
        onSelect: (AppType) -> Unit,
    ) {

        // Covers the whole screen with 90% black behind the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.9f))
        ) {

            // The header and column tops differ by 40dp on both screen sizes (125 vs 165, 62 vs
            // 102), so the logo keeps its place relative to the header.
            Image(
                painter = painterResource(R.drawable.promotion_popup_header),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = if (ScreenUtils.isLargeScreen()) 125.dp else 62.dp)
            )

            Column(
                modifier = Modifier
                    .padding(top = if (ScreenUtils.isLargeScreen()) 165.dp else 102.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.promotion_popup_logo),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.promotion_popup_subtitle),
                    modifier = Modifier.offset(y = (-5).dp),
                    color = Color.White.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body.copy(fontSize = 14.sp, lineHeight = 18.sp)
                )
                // A 32dp gap, after which each product row adds its own 16dp top padding.
                Spacer(modifier = Modifier.height(32.dp))

                // Each row is handed onSelect as its click handler.
                products.forEach { p ->
                    PlanTypeItem(
                        modifier = Modifier.padding(start = 28.dp, top = 16.dp, end = 28.dp),
                        product = p,
                        onClick = onSelect
                    )
                }
            }

            // Declared after the column, so Box draws it on top and its tap reaches onClose, which
            // only dismisses.
            Image(
                painter = painterResource(R.drawable.drink_detail_icon_0099),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 48.dp, end = 29.dp)
                    .noRippleClickable(onClick = { onClose() }),
                colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.4f))
            )

            // Pinned 85dp above the bottom edge on every screen size.
            Text(
                text = stringResource(R.string.promotion_popup_footer),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 85.dp),
                color = Color.White.copy(alpha = 0.7f),
                style = AppTextStyles.body.copy(fontSize = 14.sp, lineHeight = 18.sp)
            )
        }
    }
}
