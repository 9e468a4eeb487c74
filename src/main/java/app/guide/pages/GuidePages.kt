package app.guide.pages

// The question guide's pages that FadeComposableLambda and ComposableFadeHandler call in their
// compiled form (`singleChoiceQuestion(null, choice, null, onNext, composer, 48)`, ...). Their layouts exist nowhere
// in the first commit; each shows the plainest content its call says: a single-choice question whose
// answer GuideStorage keeps (GuideSelected_<question>), the emoji question of the view model, or a
// statement page with its label and a continue button (the three-step page is the first commit's
// AppHelpers.tripleQuestion). [onNext] is the page's click handler.

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.fade.Label
import app.fade.NewYearTriple
import app.fade.RelateChoice
import app.fade.getLabel
import app.guide.GuideStorage
import app.guide.GuideViewModel
import app.model.extra.OpType
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R
import options.OptionId

/** Keeps [index] as the answer of the single-choice [question] (read back by getSelectedGuideOption). */
fun GuideStorage.saveSelectedGuideOption(question: OptionId, index: Int) {
    settings.putInt(GuideStorage.GUIDE_SELECTED + question.name, index)
}

/**
 * The single-choice question page of [choice] (its key names the OptionId; singleChoiceQuestion calls it): a tap
 * keeps the answer and goes on.
 */
@Composable
fun SingleChoicePage(modifier: Modifier?, choice: Label, onNext: () -> Unit) {
    val question = OptionId.valueOf(choice.getKey())
    GuidePage(modifier, choice.getLabel()) {
        question.getOptions().forEachIndexed { index, option ->
            GuideOption(stringResource(option.title), false) {
                GuideStorage.saveSelectedGuideOption(question, index)
                onNext()
            }
        }
    }
}

/** The new-year statement page of [choice]. */
@Suppress("UNUSED_PARAMETER")
fun newYearStatementPage(modifier: Modifier?, choice: NewYearTriple, onNext: () -> Unit, composer: Composer, changed: Int) =
    composer.compose { GuidePage(modifier, choice.getLabel(), onNext) }

/** The relatability statement page of [choice]. */
@Suppress("UNUSED_PARAMETER")
fun relateStatementPage(modifier: Modifier?, choice: RelateChoice, onNext: () -> Unit, composer: Composer, changed: Int) =
    composer.compose { GuidePage(modifier, choice.getLabel(), onNext) }

/**
 * The emoji question of [viewModel] (the primary goal, "choose all that apply"): a tap selects or
 * deselects an answer (GuideViewModel.toggleAnswer keeps them), continue goes on.
 */
@Suppress("UNUSED_PARAMETER")
fun primaryGoalQuestionPage(viewModel: GuideViewModel?, modifier: Modifier?, onNext: () -> Unit, composer: Composer, changed: Int) =
    composer.compose {
        val question = OpType.PrimaryGoal
        val vm = viewModel!!
        val selected by vm.selectedAnswers(question).collectAsState()
        GuidePage(modifier, "", onNext) {
            question.answers.forEach { answer ->
                GuideOption(stringResource(answer.title), answer in selected) { vm.toggleAnswer(question, answer) }
            }
        }
    }

/** One page of the question guide: its title, its own content and, when [onContinue] is given, a continue button. */
@Composable
fun GuidePage(modifier: Modifier?, title: String, onContinue: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit = {}) {
    Column(
        (modifier ?: Modifier).fillMaxSize().background(Color.White).padding(horizontal = 32.dp, vertical = 48.dp),
        Arrangement.spacedBy(16.dp),
        Alignment.CenterHorizontally,
    ) {
        if (title.isNotEmpty()) Text(title, textAlign = TextAlign.Center)
        content()
        if (onContinue != null) {
            Text(
                stringResource(R.string.ndt_btn_continue),
                Modifier.fillMaxWidth().background(Color(0xFF16161A), RoundedCornerShape(100))
                    .noRippleClickable { onContinue() }.padding(vertical = 14.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** An answer of a question, framed, filled when [chosen]. */
@Composable
private fun GuideOption(text: String, chosen: Boolean, onClick: () -> Unit) {
    Text(
        text,
        Modifier.fillMaxWidth()
            .background(if (chosen) Color(0x3316161A) else Color.Transparent, RoundedCornerShape(16.dp))
            .border(1.dp, Color(0x6616161A), RoundedCornerShape(16.dp))
            .noRippleClickable { onClick() }.padding(16.dp),
        textAlign = TextAlign.Center,
    )
}
