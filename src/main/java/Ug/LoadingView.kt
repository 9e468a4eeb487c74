package Ug

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A white spinner while [isLoading]. */
@Composable
fun LoadingView(modifier: Modifier = Modifier, isLoading: Boolean) {
    if (isLoading) {
        CircularProgressIndicator(modifier.size(32.dp), color = Color.White, strokeWidth = 3.dp)
    }
}
