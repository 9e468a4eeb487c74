/*
 * Renders one lazy-list header from a map entry, with index selecting the kind. Indexes 0 and 1
 * draw the entry key as a day index formatted like "3 Mar", and any other index draws a title
 * chosen by the key's RepeatType. Each branch runs its body only when the composer allows
 * execution, and otherwise skips to the end of the group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.callbacks

import alarm.schedule.repeat.RepeatType
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.graphics.Color2
import app.graphics.ColorUtils
import app.layout.ComposeHelpers
import androidx.compose.ui.Modifier
import app.resources.StringResources
import app.ui.theme.AppTextStyles
import app.ui.lambdas.TextComposable
import app.util3.DateUtils
import app.util3.LocaleUtils
import com.appsflyer.internal.ComposerSupport
import java.text.SimpleDateFormat

/**
 * content.key must be a Number for indexes 0 and 1 and a RepeatType for any other index, or the
 * cast throws.
 */
class ReflectionItemContent(
    val content: Map.Entry<*, *>,
    val index: Int,
): Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // With changed = 16 the test (16 and 17) != 16 is false, while changed = 17 or 0
                // makes it true; that result and the low bit go to shouldExecute.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The day index is turned into a date and formatted with the supported locale,
                    // so month names follow that locale.
                    val dateString = SimpleDateFormat("d MMM", LocaleUtils.getSupportedLocale()).format(DateUtils.dayIndexToDate((content.key as Number).toInt()))
                    val paddings = ComposeHelpers.safePaddingEdges(Modifier, start = 20f, top = 26f)
                    val style = AppTextStyles.StyleM.copy(
                        color = ColorUtils.fromArgb(0xFF100F0D),
                        fontSize = 15.sp
                    )
                    TextComposable.text(dateString, paddings, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65532)
                } else composer.skipToGroupEnd()
            }
            // Same date header as index 0, but in white with top padding 24 instead of 26.
            1 -> {
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val dateString = SimpleDateFormat("d MMM", LocaleUtils.getSupportedLocale()).format(DateUtils.dayIndexToDate((content.key as Number).toInt()))
                    val paddings = ComposeHelpers.safePaddingEdges(Modifier, start = 20f, top = 24f)
                    val style = AppTextStyles.StyleM.copy(
                        color = Color2.White,
                        fontSize = 15.sp
                    )
                    TextComposable.text(dateString, paddings, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65532)
                } else composer.skipToGroupEnd()
            }

            else -> {
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Group key and string resource id for each repeat type
                    val (groupKey, resId) = when ((content.key as RepeatType).ordinal) {
                        0 -> -1643485413 to 2131952544
                        1 -> -1643495881 to 2131952536
                        2 -> -1643492456 to 2131952545
                        3 -> -1643488967 to 2131952543
                        else -> throw ComposerSupport.noWhenBranchMatched(composer, -1643497481, false)
                    }
                    val title = StringResources.groupedString(composer, groupKey, resId, composer, false)
                    val style = AppTextStyles.StyleBody
                    val fontSize = 16.sp
                    // Unlike the date headers, the font size is passed as a separate argument, and
                    // the padding adds 8 at the bottom.
                    TextComposable.text(title, ComposeHelpers.safePaddingEdges(Modifier, start = 16f, top = 24f, bottom = 8f), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 3072, 1572864, 65524)
                } else composer.skipToGroupEnd()
            }
        }
    }
}
