package app.challenge

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import life.enerjoy.alarm.R

/** The app's logo as drawn in the corner of shared cards. */
@Composable
fun ShareLogo(modifier: Modifier) {
    Image(painter = painterResource(R.drawable.share_logo), contentDescription = null, modifier = modifier)
}
