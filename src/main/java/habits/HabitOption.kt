package habits

/** One choice of an options page (ComposeBlock kind 5): its shown [title]. */
interface HabitOption {
    val title: String
}
