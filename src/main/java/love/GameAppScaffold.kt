package love

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import home.HomeViewModel
import life.enerjoy.alarm.R

/**
 * The content of [LoveDialog], the self-love ("100 ways") intro opened from the home banner: its
 * title and text. [viewModel] is the home screen's state, shared with the hosting activity.
 */
@Composable
fun GameAppScaffold(@Suppress("UNUSED_PARAMETER") viewModel: HomeViewModel) {
    Scaffold { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.love_intro_title), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Text(stringResource(R.string.love_intro_text), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        }
    }
}
