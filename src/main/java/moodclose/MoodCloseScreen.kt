package moodclose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.buttonClickable

/**
 * The mood close confirmation: [title] and [subtitle] above two buttons. The negative one dismisses
 * the dialog; the positive one reports [onClose] and then dismisses it.
 */
@Composable
fun MoodCloseScreen(
    title: String,
    subtitle: String,
    negativeText: String,
    positiveText: String,
    onDismissRequest: () -> Unit,
    onClose: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, color = Color.Black, fontSize = 20.sp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = subtitle, color = Color.Gray, fontSize = 15.sp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Box(
                    modifier = Modifier.weight(1f).height(48.dp).background(Color.LightGray, CircleShape).buttonClickable { onDismissRequest() },
                    contentAlignment = Alignment.Center,
                ) { Text(text = negativeText, color = Color.Black, fontSize = 16.sp) }
                Spacer(modifier = Modifier.width(10.dp))
                Box(
                    modifier = Modifier.weight(1f).height(48.dp).background(Color.Black, CircleShape).buttonClickable {
                        onClose()
                        onDismissRequest()
                    },
                    contentAlignment = Alignment.Center,
                ) { Text(text = positiveText, color = Color.White, fontSize = 16.sp) }
            }
        }
    }
}
