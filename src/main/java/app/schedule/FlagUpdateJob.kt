/*
 * Writes one flag into HabitListViewModel's state: kind 0 sets archived, and any other kind sets
 * reviewed.
 */
package app.schedule

class FlagUpdateJob(
    val kind: Int,
    val viewModel: HabitListViewModel,
    val flag: Boolean,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.archivedSource.value = flag
            }
            else -> {
                viewModel.reviewedSource.value = flag
                // Leaving reviewed mode also empties the search query that habitItems combines in.
                if (!flag) {
                    viewModel.searchQuerySource.value = ""
                }
            }
        }
    }
}
