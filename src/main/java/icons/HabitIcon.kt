package icons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.habit3.HabitRoutineRepository
import coil.compose.AsyncImage
import theme.ColorScheme

/** A habit's icon ([iconKey]) on a disc of [background]'s light tint, ringed in [border]'s colour. */
@Composable
fun HabitIcon(iconKey: String, modifier: Modifier, background: ColorScheme, border: ColorScheme) {
    Box(
        modifier = modifier
            .background(background.color.copy(alpha = 0.2f), CircleShape)
            .border(1.dp, border.color.copy(alpha = 0.4f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = HabitRoutineRepository.getIconUrl(iconKey),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(6.dp),
        )
    }
}
