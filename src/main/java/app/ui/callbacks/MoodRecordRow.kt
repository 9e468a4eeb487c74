package app.ui.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pomodoro.ui.TaskDispatcher
import ralvora.RalvoRaNode
import ralvora.parseMood

/** One mood record of the mood history: its mood and note; a tap opens the record's detail (TaskDispatcher kind 16). */
@Composable
fun MoodRecordRow(node: RalvoRaNode) {
    val record = node.ralvoRa
    Column(
        modifier = Modifier.fillMaxWidth()
            .clickable { TaskDispatcher(node, 16).invoke() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(text = record.parseMood().name)
        if (record.description.isNotEmpty()) Text(text = record.description)
    }
}
