package life.enerjoy.alarm.schedule.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.routine.edit.RoutineEditViewModel
import app.ui.modifier.clickableArea
import life.enerjoy.alarm.R

/**
 * The add-tag page of EditAddTagDialog: a name field and an add action that creates the custom tag
 * in the editor ([RoutineEditViewModel.addTag]) and goes back; the back arrow goes back.
 */
@Composable
fun EditAddTagDialogRouter(viewModel: RoutineEditViewModel, onBackPressed: () -> Unit) {
    var name by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(20.dp)) {
        Image(painter = painterResource(R.drawable.drink_detail_icon_0099), contentDescription = null,
            modifier = Modifier.size(32.dp).clickableArea { onBackPressed() })
        Spacer(modifier = Modifier.height(20.dp))
        TextField(value = name, onValueChange = { name = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(20.dp))
        Button(onClick = {
            viewModel.addTag(name.trim())
            onBackPressed()
        }, enabled = name.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.edit_add))
        }
    }
}
