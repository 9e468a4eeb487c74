package home

/** Bottom tabs (app.home.MainTab, LEAD 11) that the tab-selection callback reacts to. */
object HomeTabs {
    /** The tab whose openings count toward the promotion session count (the home tab). */
    @JvmField
    val countedTab: Any = app.home.MainTab.Alarm

    /** The library tab, where the library-open promotion may show. */
    @JvmField
    val libraryTab: Any = app.home.MainTab.Audio
}
