/*
 * Returns the LazyColumn item content for a guide row chosen by type: 0 gives a white top bar with
 * 10dp top padding, 1 gives a white header section, and any other value gives the footer.
 */
package app.coroutine3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.guide.components.GuideFooter
import app.guide.components.GuideTopBar
import app.guide.header.GuideHeaderSection
import app.promotion.PromotionStore

fun guideListItem(
    type: Int,
    navController: NavHostController
): @Composable LazyItemScope.() -> Unit = {
    when (type) {
        0 -> {
            val modifier = Modifier.background(Color.White).padding(top = 10.dp)
            GuideTopBar(modifier, navController)
        }
        1 -> {
            val modifier = Modifier.background(Color.White)
            GuideHeaderSection(modifier, navController)
        }
        else -> {
            // The footer gets 40dp top padding only while PromotionStore.items is non-empty at
            // composition, and none otherwise.
            val padding = if (PromotionStore.items.isNotEmpty()) 40.dp else 0.dp
            GuideFooter(navController = navController, topPadding = padding)
        }
    }
}
