package mood

/** The reflection list screen. */
typealias ReflectionScreenFragment = app.ui.callbacks.ReflectionListFragment
