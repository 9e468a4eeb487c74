/*
 * A suspend lambda that pushes a stored index back into its state flow: mode 0 the animation
 * index, and any other mode the question index.
 */
package app.dispatch4

import kotlinx.coroutines.CoroutineScope

class IndexEmitter(private val mode: Int, private val viewModel: GuideViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (mode == 0) viewModel.animIndexState.emit(viewModel.animIndexSp) else viewModel.questionIndexState.emit(viewModel.questionIndexSp)
    }
}
