package Ne

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.noRippleClickable

/** The title rows of the calendar and statistics pages. */
object CalendarScreens {
    /** Back ([onPrimaryClick]) on the left, [label] in the middle, the notes calendar ([onSecondaryClick]) on the right. */
    @Composable
    fun SectionTitle(label: String, backgroundColor: Color, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
        Box(Modifier.fillMaxWidth().height(52.dp).background(backgroundColor)) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 14.dp).size(28.dp).noRippleClickable(onClick = onPrimaryClick),
                tint = Color(0xFF16161A),
            )
            Text(label, Modifier.align(Alignment.Center), color = Color(0xFF16161A), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Icon(
                Icons.Filled.DateRange,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 14.dp).size(26.dp).noRippleClickable(onClick = onSecondaryClick),
                tint = Color(0xFF16161A),
            )
        }
    }
}
