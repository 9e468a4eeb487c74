/*
 * Steps through the rules of one TextContent. The page index selects a rule, and that rule's
 * title, description and type are published through StateFlows together with the answer already
 * typed for that page. Answers live in a map keyed by page index. saveAnswers stores that map as a
 * new record for today, reloads the cache and shows a toast.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.TextContent
import java.util.Date
import java.util.HashMap
import java.util.UUID
import life.enerjoy.alarm.R
import app.util3.DateUtils
import app.util.Helpers
import app.context.AppContext

class ReflectionViewModel(
    val textContent: TextContent,
    private val id: String
) : ViewModel() {

    private val pageIndexState = MutableStateFlow(0)

    val pageIndex: StateFlow<Int> = pageIndexState

    /**
     * Initial states are read from rule 0, so the content needs at least one rule for construction
     * to succeed.
     */
    private val titleState = MutableStateFlow(
        textContent.rule[pageIndex.value].title
    )

    val displayedTitle: StateFlow<String> = titleState

    private val descriptionState = MutableStateFlow(
        textContent.rule[pageIndex.value].description
    )

    val displayedDescription: StateFlow<String?> = descriptionState

    // Unknown or missing rule types fall back to Display
    private val typeState = MutableStateFlow(
        try {
            RuleType.valueOf(textContent.rule[pageIndex.value].type ?: "")
        } catch (e: Exception) {
            RuleType.Display
        }
    )

    val displayedType: StateFlow<RuleType> = typeState

    private val answerState = MutableStateFlow(
        ""
    )

    val displayedAnswer: StateFlow<String> = answerState

    val answers: HashMap<Int, String> = hashMapOf<Int, String>()

    /**
     * At the first page this returns false and changes nothing. Otherwise it returns true at once
     * while viewModelScope emits the previous rule; for example, going back from page 3 emits rule
     * 2 with its stored answer.
     */
    fun goToPreviousRule(): Boolean {
        if (pageIndex.value == 0) {
            return false
        }
        val rulePosition = pageIndex.value - 1
        viewModelScope.launch {
            pageIndexState.emit(rulePosition)
            titleState.emit(textContent.rule[rulePosition].title)
            descriptionState.emit(textContent.rule[rulePosition].description)
            typeState.emit(
                try {
                    RuleType.valueOf(textContent.rule[rulePosition].type ?: "")
                } catch (e: Exception) {
                    RuleType.Display
                }
            )
            answerState.emit(answers[rulePosition] ?: "")
        }
        return true
    }

    /** Shows rule [rulePosition] with its earlier answer (the page change of ReflectionSuspendBlock). */
    suspend fun showRule(rulePosition: Int) {
        // The page index is emitted first, so answers written by updateAnswer after this call land
        // under the new page.
        pageIndexState.emit(rulePosition)
        titleState.emit(textContent.rule[rulePosition].title)
        descriptionState.emit(textContent.rule[rulePosition].description)
        typeState.emit(
            try {
                RuleType.valueOf(textContent.rule[rulePosition].type ?: "")
            } catch (e: Exception) {
                RuleType.Display
            }
        )
        answerState.emit(answers[rulePosition] ?: "")
    }

    /** Keeps [answer] as the answer of the current page. */
    fun updateAnswer(answer: String) {
        // Stored under the current page index, replacing any earlier answer for that page.
        answers[pageIndex.value] = answer
        answerState.value = answer
    }

    fun saveAnswers() {
        // Nothing is saved when no page was answered; an answer set to an empty string still
        // counts as answered.
        if (answers.isEmpty()) {
            return
        }
        val date = DateUtils.getTodayIndex()
        val timeInDay = with(DateUtils) { Date().msSinceMidnight() }
        // The record holds the same answers map, not a copy, and toReflectionRecord serializes it
        // to JSON right away.
        val record = ReflectionRecordData(
            UUID.randomUUID().toString(),
            id,
            answers,
            date,
            timeInDay
        )
        ReflectionCache.reflectionDao.insert(record.toReflectionRecord())
        // Reloaded after the insert so that recordsByDay, which both record screens read, can
        // include the new entry.
        ReflectionCache.loadRecords()
        Helpers.showToast(R.string.SUCCESSFUL, context = AppContext.getMainContext())
    }

}
