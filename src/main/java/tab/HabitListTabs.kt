package tab

/** A habit-list tab, as MultiStepCoroutine kinds 18 and 19 name it. */
typealias Tab = app.discover.ScreenTitle

/** The tab of all habits. */
typealias AllTab = app.discover.TagItem

/** The tab of one tag. */
typealias TagTab = app.discover.TagParcelable
