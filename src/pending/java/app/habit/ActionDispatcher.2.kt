// More of class app.habit.ActionDispatcher (src/main/java/app/habit/ActionDispatcher.kt): the kinds whose callers all
// wait in src/pending/java and whose names are not in the build yet. Move each branch back into the class's when (kind).
package app.habit

import app.actions.LaunchedAction
import app.cards.CardItem
import app.quiz.QuizSettings
import app.selection.SelectableItem

class ActionDispatcher(
    val payload: Any?,
    val index: Int,
    val kind: Int,
    val extra: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    public override fun invoke() {
        when (kind) {
            0 -> {
                val callback = payload as Function2<Any?, Any?, Any?>
                val item = extra as SelectableItem
                val config = CalendarHost.DEFAULT_CONFIG
                callback.invoke(index, item)
            }
            1 -> {
                val callback = payload as Function2<Any?, Any?, Any?>
                val item = extra as CardItem
                callback.invoke(index, item)
            }
            3 -> {
                val scope = payload as Ib.D_2
                val state = extra as T.c_2
                val config = QuizSettings.DEFAULT_PAGE
                Ib.G_2.B(scope, null, null, LaunchedAction(index, state, null, 5), 3)
            }
        }
    }
}
