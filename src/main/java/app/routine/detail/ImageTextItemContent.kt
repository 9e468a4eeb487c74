/*
 * Renders one lazy-list entry for an image-text item, choosing the content by kind. Kind 0 shows
 * the description as 16 sp body text with a 24 sp line height. Kind 1 shows a full-width square
 * image over the item's colour. Every other kind shows the title as 22 sp headline text with a 26
 * sp line height. The helpers are called directly, and each gets the received composer rather than
 * being called with composable syntax.
 */
package app.routine.detail

import androidx.compose.foundation.background
import android.content.Context
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import colors.ColorParsing
import graphics.Colors
import graphics.Shapes
import image.ImageComposables
import imagecompose.ImagePainters
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import material.TextComposables
import coil.request.ImageRequest
import request.source
import text.TextAppearance
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import util.AppUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio

class ImageTextItemContent(
    val data: ImageTextData,
    val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val description = data.description
                TextComposables.text(description,
                    AppUtils.paddingSymmetric(
                        AppUtils.paddingSides(Modifier, 0f, 15f, 0f, 0f, 13), 20.0f, 0f, 2), 0L, 0L, null, null, null
                        , 0L, null, null, 0L, 0, false, 0, 0,
                    TextAppearance.copy(AppTextStyles.body, AppColors.textPrimary, 16.sp, null, 0L, null, 0,
                        24.sp, null, null, null, 16646140), composer, 0, 0, 65532)
            }

            1 -> {
                // 全宽、1:1 比例并带背景色的图片
                val modifier = Modifier.fillMaxWidth().aspectRatio(1.0f).background(
                    ColorParsing.parse(
                        data.color,
                        Colors.fallback,
                        0
                    ), Shapes.rectangle
                )
                ImageComposables.image(
                    ImagePainters.rememberImagePainter(ImageRequest.Builder(composer.consume(LocalContext) as Context).apply {
                        // Only the first entry of pictureUrl is loaded. An empty list falls back
                        // to an empty string as the source.
                        source = data.pictureUrl.firstOrNull() ?: ""
                    }.build(), composer),
                    null, modifier, null, null, 0.0f, null, composer, 48, 120)
            }
            else -> { TextComposables.text(data.title,
                AppUtils.paddingSymmetric(
                    AppUtils.paddingSides(Modifier, 0f, 20f, 0f, 0f, 13), 20.0f, 0f, 2), 0L, 0L, null, null, null
                , 0L, null, null, 0L, 0, false, 0, 0,
                TextAppearance.copy(AppTextStyles.headline, AppColors.textPrimary, 22.sp, null, 0L, null, 0,
                    26.sp, null, null, null, 16646140), composer, 0, 0, 65532) }
        }

    }
}
