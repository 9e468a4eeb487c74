package life.enerjoy.alarm.main.profile.language

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import app.locale.ItemValue
import app.locale.LanguageManager
import app.ui.callbacks.DispatchLambda
import life.enerjoy.alarm.R

/**
 * The language page: one row per ItemValue with the current choice marked, and a save button
 * that applies the marked language (DispatchLambda kind 18 goes back and restarts the app when
 * the language changed).
 */
@Composable
fun ChooseLanguageContent(fragment: ChooseLanguageFragment) {
    val selected = remember { mutableStateOf(LanguageManager.getSelectedLanguage()) }
    val onSave = remember(fragment) { DispatchLambda(fragment, 18) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF7F7FF))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
            Text(
                text = stringResource(R.string.back),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable { fragment.findNavController().navigateUp() }
                    .padding(horizontal = 16.dp),
                color = Color(0xFF1C1C28),
                fontSize = 15.sp,
            )
            Text(
                text = stringResource(R.string.settings_language),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF1C1C28),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
        ) {
            items(ItemValue.entries) { language ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable { selected.value = language }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = if (language == ItemValue.Auto) stringResource(R.string.language_auto) else language.displayName,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF1C1C28),
                        fontSize = 16.sp,
                    )
                    if (selected.value == language) {
                        Box(modifier = Modifier.size(10.dp).background(Color(0xFF6A5AE0), CircleShape))
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(Color(0xFF6A5AE0), RoundedCornerShape(26.dp))
                .clickable { onSave.invoke(selected.value) },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.language_save),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
