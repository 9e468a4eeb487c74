package home

/** The home screen's views: the chosen day's list (TODAY) or every habit (HABITS). */
enum class HomeView {
    TODAY,
    HABITS;

    /** Position of the view in the home screen's switcher. */
    fun index(): Int = ordinal
}
