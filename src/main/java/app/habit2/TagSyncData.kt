package app.habit2

/**
 * Defaults allow TagSyncData() with no arguments: count 0, empty tag list.
 */
data class TagSyncData(
    @V9.b("data")
    val data: Data = Data(),
) {
    data class Data(
        @V9.b("last_count")
        val lastCount: Int = 0,
        @V9.b("habit_tag_list")
        val habitTagList: List<ActionRecorder.Data.HabitTag> = emptyList()
    )
}
