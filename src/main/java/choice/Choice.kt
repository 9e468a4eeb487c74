package choice

/** An option of a single-choice list: a preset one (its text is a string resource) or one the user typed. */
sealed class Choice

/** A preset option; [textRes] is its text. */
class DefaultChoice(val textRes: Int) : Choice()

/** An option the user typed. */
class CustomChoice(val label: String) : Choice()
