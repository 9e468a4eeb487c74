package app.routine.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import app.ui.theme.AppColors

/**
 * A question of a routine's Q&A in its compiled form: the question over its answer, the answer cut
 * to two lines unless [expanded]; a tap on the answer calls [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun QaItem(modifier: Modifier, qa: LongGraphData.QA, expanded: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.compose {
        Column(modifier = modifier.fillMaxWidth()) {
            Text(
                qa.question,
                modifier = Modifier.padding(start = 14.dp, end = 26.dp),
                letterSpacing = 0.3.em,
                style = AppTextStyles.heading.copy(color = AppColors.textPrimary, fontSize = 16.sp, lineHeight = 20.sp),
            )
            Text(
                text = qa.answer,
                modifier = Modifier.padding(start = 14.dp, top = 16.dp, end = 13.dp).noRippleClickable { onClick() },
                maxLines = if (expanded) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
                style = AppTextStyles.body.copy(color = AppColors.textPrimary),
            )
        }
    }
}

/** Opens the answer at [index] of [data]'s Q&A or, when it is open, closes it ([expanded] holds the open indices). */
class QaToggleAction(private val data: LongGraphData, private val expanded: Set<*>, private val index: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (index !in data.qaList.indices) return
        val open = expanded as MutableSet<Int>
        if (!open.remove(index)) open.add(index)
    }
}
