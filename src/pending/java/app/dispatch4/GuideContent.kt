/*
 * Draws one selectable option card for an item. Mode 0 uses the detailed card, which also shows
 * the comment and description strings from the item's extraOp, and other modes use the plain card.
 */
package app.dispatch4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ComponentSupport
import app.model.extra.SingleOp

@Composable
fun AnimatedVisibilityScope.GuideContent(mode: Int, item: SingleOp, currentItem: SingleOp, onClick: (SingleOp) -> Unit) {
    val modifier = androidx.compose.foundation.layout.d_2.h(Modifier, 80f, 0f, 2)
    if (mode == 0) {
        // The item is shown as selected when it equals currentItem, and a click hands the same
        // item back through onClick.
        ComponentSupport.OptionCardWithDetails(modifier = modifier, emoji = item.emoji, title = stringResource(item.title),
                isSelected = item == currentItem, false,
                onClick = { onClick(item) }, null, comment = stringResource(item.extraOp.titleRes), description = stringResource(item.extraOp.descRes))
    } else {
        ComponentSupport.OptionCard(modifier = modifier, emoji = item.emoji, title = stringResource(item.title),
                isSelected = item == currentItem,
                onClick = { onClick(item) })
    }
}
