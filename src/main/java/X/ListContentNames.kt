@file:Suppress("ClassName")

package X

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import life.enerjoy.alarm.R

/**
 * Contents of compiled lazy lists; [kind] 22: the guide's rating strip, the review
 * badges repeated so that the strip can scroll on.
 */
class RatingStripContent(private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(60) { index ->
            Image(
                painter = painterResource(if (index % 2 == 0) R.drawable.guide_selling_point_rating else R.drawable.guide_selling_point_rating_placeholder),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(120.dp, 64.dp),
            )
        }
    }
}
