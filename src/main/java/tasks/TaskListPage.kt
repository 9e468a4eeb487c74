package tasks

/** A task list page as a BranchingSuspendLambda branch uses it (no first-commit class implements it). */
interface TaskListFragment {
    fun viewModel(): TaskListModel
}

/** A task list page's state: whether its guide was shown. */
interface TaskListModel {
    var guideShown: Boolean
}
