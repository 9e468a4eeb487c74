package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.task.dialogs.DialogActionCallback
import app.task.dialogs.ManageTaskDeleteDialog
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * Body of ManageTaskDeleteDialog: a bottom sheet asking what to do with the selected tasks. Delete
 * runs DialogActionCallback 0; End (finish the tasks, kept with their records) runs action 1 and
 * is offered only while some task is not finished yet ([isCompletedTasks] false); Cancel and a tap
 * above the sheet close the dialog.
 */
@Composable
fun DeleteDialogContent(isCompletedTasks: Boolean, dialogFragment: ManageTaskDeleteDialog) {
    val close = DialogActionCallback(dialogFragment, 2)
    Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f).noRippleClickable(onClick = close))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .padding(horizontal = 20.dp, vertical = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.manage_task_delete_title),
                textAlign = TextAlign.Center,
                style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 20.sp),
            )
            DeleteDialogButton(stringResource(R.string.delete), Color(0xFFF0534A), DialogActionCallback(dialogFragment, 0))
            if (!isCompletedTasks) {
                DeleteDialogButton(stringResource(R.string.manage_task_end), Color(126, 76, 238), DialogActionCallback(dialogFragment, 1))
            }
            DeleteDialogButton(stringResource(R.string.cancel), Color(0xFFB0B0B8), close)
        }
    }
}

@Composable
private fun DeleteDialogButton(text: String, color: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(52.dp)
            .buttonClickable(onClick = onClick)
            .background(color, RoundedCornerShape(26.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, style = AppTextStyles.bold.copy(color = Color.White, fontSize = 16.sp))
    }
}
