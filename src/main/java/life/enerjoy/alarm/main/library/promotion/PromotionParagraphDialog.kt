/*
 * Shows a white, scrollable sheet that lists every app returned by PromotionManager, each with a
 * title, a subtitle and a plan item. The entry scene comes from the "scene" argument and is used
 * twice: it is recorded as shown once the view exists, and it is combined with the tapped app to
 * build a deep link. A tap hands the chosen AppType up from PlanTypeItem through ProductItem and
 * ProductList to the lambda in onCreateView. That lambda opens the link with an ACTION_VIEW intent
 * and then dismisses the sheet. The close icon dismisses the sheet without opening anything.
 */
package life.enerjoy.alarm.main.library.promotion

import analytics.AnalyticsHelper
import app.dialog.BaseDialogFragment
import app.ui.modifier.noRippleClickable as clickableWithoutRipple
import app.promotion.AppType
import app.promotion.PlanTypeItem
import app.promotion.PromotionManager
import app.promotion.Scene
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import app.barcode.BarcodeWriter.Companion.createComposeView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

class PromotionParagraphDialog : BaseDialogFragment() {

    /**
     * Re-parsed from the arguments on each read. A missing, non-string or unknown name falls back
     * to DiscoverParagraph, because valueOf throws and the catch absorbs it.
     */
    val scene: Scene
        get() = try {
            Scene.valueOf(arguments?.get("scene") as? String ?: Scene.DiscoverParagraph.name)
        } catch (e: Exception) {
            Scene.DiscoverParagraph
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(requireContext()) {
            AppTheme {
                // The product list is fetched when the composition runs, and an empty list leaves
                // only the close icon, the header and the trailing space. The click lambda reads
                // scene at tap time, starts the ACTION_VIEW activity for the link first, and only
                // then dismisses.
                ProductList(
                    modifier = Modifier,
                    products = PromotionManager.getPromotionProducts(),
                    onClick = { product ->
                        val deepLink = PromotionManager.buildDeepLink(product, scene)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                        dismiss()
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so a sheet whose view is recreated logs the page
        // view and records the scene again.
        AnalyticsHelper.logEvent("crosspromotion_page_viewed")
        PromotionManager.recordSceneShown(scene)
    }

    override fun getScreenName(): String = "PromotionParagraph"

    override fun getThemeResId() = R.style.EnerjoyTheme

    override fun getWindowAnimations() = R.style.BottomSheetDialogAnimations

    /**
     * Places a fixed close icon above an inner column that scrolls with its own state. The icon
     * stays in place while the header texts, one ProductItem per product in list order, and a
     * 120dp bottom spacer scroll beneath it.
     */
    @Composable
    fun ProductList(
        modifier: Modifier,
        products: List<AppType>,
        onClick: (AppType) -> Unit,
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.White),
            horizontalAlignment = CenterHorizontally,
        ) {
            // Modifier order matters here. Padding comes before the click handler and size comes
            // after it, so only the 32dp icon itself reacts to taps, not the 12dp start and 48dp
            // top padding.
            Image(
                modifier = Modifier
                    .padding(start = 12.dp, top = 48.dp)
                    .clickableWithoutRipple(onClick = ::dismiss)
                    .size(32.dp),
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
            )

            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .padding(top = 7.dp)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                horizontalAlignment = CenterHorizontally,
            ) {
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.img_more_apps),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )
                Text(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 29.dp, end = 20.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.paragraph_dialog_monetization_detail_title),
                    color = Color(0xFF16161A),
                    style = AppTextStyles.headline.copy(fontSize = 24.sp, lineHeight = 28.sp),
                )
                Text(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.paragraph_dialog_monetization_detail_subtitle),
                    color = Color(0xFF16161A),
                    style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp),
                )
                // The same onClick is passed to every item. Which AppType reaches it is decided
                // inside PlanTypeItem, which receives both the product and the callback.
                products.forEach { product ->
                    ProductItem(
                        modifier = Modifier,
                        product = product,
                        onClick = onClick,
                    )
                }
                Spacer(modifier = Modifier.height(120.dp))
            }
        }
    }

    /**
     * Renders one app's block: a title and a subtitle chosen by AppType, followed by PlanTypeItem,
     * the only child given the click callback.
     */
    @Composable
    fun ProductItem(
        modifier: Modifier,
        product: AppType,
        onClick: (AppType) -> Unit,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = CenterHorizontally,
        ) {
            // Both when expressions here are used as values, so they must cover every AppType.
            // Adding an enum constant fails compilation until a title and a subtitle string are
            // mapped for it.
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 40.dp, end = 20.dp)
                    .fillMaxWidth(),
                text = stringResource(
                    when (product) {
                        AppType.Shuteye -> R.string.promotion_product_list_product_title_shuteye
                        AppType.Enerjoy -> R.string.promotion_product_list_product_title_enerjoy
                        AppType.JustFIT -> R.string.promotion_product_list_product_title_justfit
                        AppType.IntermittentFasting -> R.string.promotion_product_list_product_title_fasting
                    },
                ),
                color = Color(0xFF16161A),
                style = AppTextStyles.title.copy(fontSize = 16.sp, lineHeight = 20.sp),
            )
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 9.dp, end = 20.dp)
                    .fillMaxWidth(),
                text = stringResource(
                    when (product) {
                        AppType.Shuteye -> R.string.promotion_product_list_product_subtitle_shuteye
                        AppType.Enerjoy -> R.string.promotion_product_list_product_subtitle_enerjoy
                        AppType.JustFIT -> R.string.promotion_product_list_product_subtitle_justfit
                        AppType.IntermittentFasting -> R.string.promotion_product_list_product_subtitle_fasting
                    },
                ),
                color = Color(0xFF16161A),
                style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp),
            )

            // Padded 16dp at the sides, against 20dp for the texts above, so the plan item sits
            // 4dp wider on each side than the text column.
            PlanTypeItem(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                product = product,
                onClick = onClick,
            )
        }
    }
}
