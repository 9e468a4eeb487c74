package app.search.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

// Sections of the GalmeTor (online therapy partner) introduction page, top to bottom.

private val textColor = Color.White
private val cardColor = Color(0x1AFFFFFF)

/** The page header: illustration and title. */
@Composable
fun TopItem(modifier: Modifier?) {
    Column(modifier = (modifier ?: Modifier).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.galmetor_hero),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.5f),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = stringResource(R.string.galmetor_detail_title),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = AppTextStyles.heading.copy(fontSize = 26.sp, lineHeight = 32.sp, color = textColor),
        )
    }
}

/** The introduction paragraph. */
@Composable
fun AutoResizeMessage(modifier: Modifier) {
    Text(
        text = stringResource(R.string.galmetor_detail_message),
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
        style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp, color = textColor.copy(alpha = 0.8f)),
    )
}

/** What the service offers, one card each. */
@Composable
fun ActionCardsSection(modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        listOf(
            R.string.galmetor_detail_card_professionals,
            R.string.galmetor_detail_card_from_home,
            R.string.galmetor_detail_card_private,
        ).forEach { card ->
            Row(
                modifier = Modifier.fillMaxWidth().background(cardColor, RoundedCornerShape(16.dp)).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Image(painter = painterResource(R.drawable.galmetor_check), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(text = stringResource(card), style = AppTextStyles.subtitle.copy(fontSize = 16.sp, color = textColor))
            }
        }
    }
}

/** The partner's offer for the app's users. */
@Composable
fun PromoBanner(modifier: Modifier) {
    Text(
        text = stringResource(R.string.galmetor_detail_promo),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(Color(0xFFFFED48), RoundedCornerShape(16.dp))
            .padding(16.dp),
        textAlign = TextAlign.Center,
        style = AppTextStyles.subtitle.copy(fontSize = 16.sp, color = Color(0xFF16161A)),
    )
}

/** How getting started works. */
@Composable
fun InfoItem(modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Text(
            text = stringResource(R.string.galmetor_detail_how_title),
            style = AppTextStyles.title.copy(fontSize = 18.sp, color = textColor),
        )
        Text(
            text = stringResource(R.string.galmetor_detail_how_body),
            modifier = Modifier.padding(top = 8.dp),
            style = AppTextStyles.body.copy(fontSize = 15.sp, lineHeight = 21.sp, color = textColor.copy(alpha = 0.8f)),
        )
    }
}

/** Where to get help with questions. */
@Composable
fun ContactInfoCard(modifier: Modifier?) {
    Text(
        text = stringResource(R.string.galmetor_detail_contact),
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .background(cardColor, RoundedCornerShape(16.dp))
            .padding(16.dp),
        style = AppTextStyles.body.copy(fontSize = 14.sp, color = textColor.copy(alpha = 0.8f)),
    )
}

/** Free tools of the app for someone not ready for therapy yet. */
@Composable
fun QuickActionsSection(modifier: Modifier) {
    Text(
        text = stringResource(R.string.galmetor_detail_quick_actions),
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
        style = AppTextStyles.body.copy(fontSize = 14.sp, color = textColor.copy(alpha = 0.6f)),
    )
}
