package app.ui.callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.alarm.vip.AlarmVipManager
import app.billing5.SubscriptionState
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.routine.data.configs.Resource
import life.enerjoy.alarm.routine.data.configs.TextContent

// Names the reflection (journal) screens use for things the app holds under other names.

/** The stored answers JSON of a record. */
val ReflectionRecord.answersJson: String get() = content

/** The day index the record was written on. */
val ReflectionRecord.createdAt: Int get() = date

/** Milliseconds since midnight when the record was written. */
val ReflectionRecord.duration: Long get() = timeInDay

val ReflectionRecordData.createdAt: Int get() = date

val ReflectionRecordData.duration: Long get() = timeInDay

/** The config's text contents (reflections and journals) by id. */
val Resource.textContent: Map<String, TextContent> get() = TextContent

/** The display title of a text content. */
val TextContent.title: String get() = name

/** Whether the user has premium, as a flow. */
val SubscriptionState.isVip: StateFlow<Boolean> get() = premiumFlow

/** Opens the question screen of the reflection [id]. */
fun openReflectionQuestion(id: String) {
    ReflectionClickAction(id, 0).invoke()
}

/** Builds the view model of the question screen: kind 1 = [ReflectionViewModel] for a text content and its id. */
class ViewModelFactoryLambda(val kind: Int, val content: Any?, val id: Any?) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReflectionViewModel(content as TextContent, id as String) as T
    }
}

/** Back on the question screen goes to the previous page; on the first page the dialog handles it (closes). */
class BackKeyListener(val viewModel: Lazy<ReflectionViewModel>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action != KeyEvent.ACTION_UP) return false
        return viewModel.value.goToPreviousRule()
    }
}

@Composable
fun drawTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
        style = AppTextStyles.heading.copy(color = Color(0xFF16161A), fontSize = 24.sp, lineHeight = 30.sp),
    )
}

@Composable
fun drawSpacer(height: Int) {
    Spacer(modifier = Modifier.height(height.dp))
}

/** A question (rule title) above its answer. */
@Composable
fun drawHint(text: String) = drawLabel(text)

/** One saved answer. */
@Composable
fun drawContentCard(text: String) = drawAnswerText(text)

/** The saved answers of [record], one block per rule of [content] (answers match rules by position). */
fun LazyListScope.ralvoRaItems(content: TextContent, record: ReflectionRecordData) {
    content.rule.forEachIndexed { index, rule ->
        item {
            drawLabel(rule.title)
            drawAnswerText(record.answers[index] ?: "")
            drawDivider()
        }
    }
}

/**
 * The journal list: the daily [feature] first, then every entry. Entries are (text content id,
 * name) pairs; the two [reservedIds] journals are free for everyone, so they never show a lock.
 */
fun LazyListScope.subscribeListItems(
    list: List<Pair<String, String>>,
    feature: Pair<String, String>,
    onSubscribeClick: (TextContent) -> Unit,
    isVipState: State<Boolean>,
    reservedIds: List<String>,
) {
    val contents = AlarmVipManager.getVipData()?.resource?.textContent.orEmpty()
    fun entry(id: String): TextContent? = contents[id]?.let { if (id in reservedIds || isVipState.value) it.copy(lock = false) else it }
    entry(feature.first)?.let { content ->
        item(key = "feature") { drawContentCard(content, feature.first) { onSubscribeClick(content) } }
    }
    items(list.filter { it != feature }) { pair ->
        entry(pair.first)?.let { content -> drawContentCard(content, pair.first) { onSubscribeClick(content) } }
    }
}

/** The reflection guide: the reflection config's description, one card per paragraph. */
object ReflectionGuideData {
    val sections: List<String>
        get() = AlarmVipManager.getVipData()?.explore?.definition?.textContent?.reflection?.description
            .orEmpty().split("\n\n").map { it.trim() }.filter { it.isNotEmpty() }
}

fun LazyListScope.reflectionGuideItems(sections: List<String>) {
    items(sections) { section ->
        Text(
            text = section,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp),
            style = AppTextStyles.body.copy(color = Color(0xFF16161A), fontSize = 15.sp, lineHeight = 22.sp),
        )
    }
}

/** The reflection list: one card per (text content id, content); a tap opens its questions. */
@Composable
fun BadgeDetailFragment(items: List<Pair<String, TextContent>>) {
    LazyColumn(modifier = Modifier.background(Color(0xFFF7F7FF))) {
        items(items) { (id, content) ->
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                drawContentCard(content, id) { openReflectionQuestion(it) }
            }
        }
    }
}
