package motivation

import app.brinotor.BrinoTor
import app.brinotor.logEvent
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig

/**
 * Applies a selected motivation category to the view model and picks a new quote from it.
 */
class SetCategoryCoroutine(
    private val container: MotivationViewModel,
    private val item: MotivationResourceConfig.MotivationCategory
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BrinoTor.logEvent("Motivation_Category_Changed")
        // currentCategory is assigned only after emit returns.
        container.categoryFlow.emit(item.nameKey)
        container.currentCategory = item.nameKey
        // random() throws NoSuchElementException if the category has no quotes.
        container.updateCurrentQuote(item.quotes.random())
    }
}
