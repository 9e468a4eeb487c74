package mood

/** The mood close-confirm. */
typealias ReflectionScreenFragment = life.enerjoy.alarm.main.library.mood.close.MoodCloseDialog
