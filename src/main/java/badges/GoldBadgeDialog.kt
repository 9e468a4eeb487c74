package badges

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.dialog.BaseDialogFragment
import app.util3.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The gold-badge encouragement alert. No first-commit code builds it; a BranchingSuspendLambda
 * branch logs its view with the number of tasks finished on [GoldBadgeViewModel.today]'s day.
 */
class GoldBadgeDialog : BaseDialogFragment() {
    private val model: GoldBadgeViewModel by viewModels()

    fun viewModel(): GoldBadgeViewModel = model

    override fun getScreenName(): String = "GoldBadge"
}

/** The alert's state: the day it is about. */
class GoldBadgeViewModel : ViewModel() {
    val today = GoldBadgeDay()
}

/** The day shown, as a day index (today until set). */
class GoldBadgeDay {
    val dayIndex = MutableStateFlow(DateUtils.getTodayIndex())
}
