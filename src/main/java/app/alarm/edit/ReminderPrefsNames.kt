package app.alarm.edit

/** The preferences object, under the name the compiled callers read it by. */
val ReminderPrefs.instance: ReminderPrefs
    get() = this

/** Whether the emoji experiment is on ([ReminderPrefs.isEmojiExperimentEnabled]). */
fun ReminderPrefs.isEmojiExperimentEnabled(): Boolean = isEmojiExperimentEnabled
