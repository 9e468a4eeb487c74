package ratewidgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/* The rating dialog's widgets (AppUtils.RateDialogContent): five stars, the feedback field and the button. */

/** Five stars; tapping the n-th reports n stars. */
@Composable
fun RatingBar(modifier: Modifier, onRatingChange: (Int) -> Unit) {
    var rating by remember { mutableStateOf(0) }
    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        for (stars in 1..5) {
            Text(
                text = "★",
                modifier = Modifier.semantics { contentDescription = "$stars stars" }
                    .clickable { rating = stars; onRatingChange(stars) },
                color = if (stars <= rating) Color(0xFFFFC107) else Color.White.copy(alpha = 0.4f),
                fontSize = 36.sp,
            )
        }
    }
}

/** The field the user writes feedback in. */
@Composable
fun FeedbackInput(modifier: Modifier) {
    var text by remember { mutableStateOf("") }
    BasicTextField(text, { text = it }, modifier.padding(horizontal = 24.dp).fillMaxWidth().height(120.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(12.dp))
}

/** The dialog's button showing [text]; it acts only when [enabled]. */
@Composable
fun RateButton(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier.padding(horizontal = 24.dp).fillMaxWidth().height(52.dp)
            .background(if (enabled) Color.White else Color.White.copy(alpha = 0.3f), RoundedCornerShape(26.dp))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = Color(0xFF7D45F8), fontSize = 16.sp)
    }
}
