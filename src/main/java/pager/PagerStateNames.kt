package pager

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PagerDefaults {
    /** How far a page must be dragged before a slow release settles on the next page (56 dp). */
    val threshold: Dp get() = 56.dp
}
