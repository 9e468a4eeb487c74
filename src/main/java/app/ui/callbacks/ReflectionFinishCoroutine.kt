/*
 * Handles the finish action of a reflection dialog: after a vibration, type 0 either moves the
 * ReflectionViewModel to its next page or, on its last page, finishes, while any other type
 * finishes at once. Finishing saves the answers, records a Reflection_Finish message built from
 * the question id to Crashlytics and dismisses the dialog.
 */
package app.ui.callbacks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.viewModelScope
import app.brinotor.BrinoTor
import app.util.Helpers
import kotlinx.coroutines.launch
import vibration.VibrationController

fun reflectionFinishCoroutine(
    type: Int,
    questionId: String,
    dialog: ReflectionQuestionFragment,
    viewModelLazy: Lazy<ReflectionViewModel>,
) {
    VibrationController.instance.vibrate()
    val initialIndex = ReflectionQuestionFragment.INITIAL_INDEX
    if (type == 0) {
        val holder = viewModelLazy.value
        val pageIndex = holder.pageIndex
        // The last page is the one at rule.size - 1, so with three rules page 2 finishes while
        // pages 0 and 1 advance.
        if (pageIndex.value == holder.textContent.rule.size - 1) {
            viewModelLazy.value.saveAnswers()
            val params = mapOf("ReflectionNum" to questionId)
            BrinoTor.scope
            val message = Helpers.concatChecked("Reflection_Finish", "event: ", "Reflection_Finish", "message", params)
            FirebaseCrashlytics.getInstance().a.b(message)
            dialog.dismiss()
        } else {
            val scope = holder.viewModelScope
            val newIndex = pageIndex.value + 1
            val block = ReflectionSuspendBlock(holder, newIndex, null, 0)
            scope.launch(block = block)
        }
    } else {
        viewModelLazy.value.saveAnswers()
        val params = mapOf("ReflectionNum" to questionId)
        BrinoTor.scope
        val message = Helpers.concatChecked("Reflection_Finish", "event: ", "Reflection_Finish", "message", params)
        FirebaseCrashlytics.getInstance().a.b(message)
        dialog.dismiss()
    }
}
