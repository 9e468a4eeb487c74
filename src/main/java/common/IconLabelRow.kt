package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import life.enerjoy.alarm.R

/** The top row of a full-screen page: its back icon, which runs [onClick]. */
@Composable
fun IconLabelRow(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(modifier.fillMaxWidth().height(56.dp)) {
        Image(
            painter = painterResource(R.drawable.back_black),
            contentDescription = "Back",
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp).size(24.dp).clickable(onClick = onClick),
        )
    }
}
