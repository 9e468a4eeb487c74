package choices

import mood.Mood

/** The tap on a mood button: hands [mood] to [onSelect]. */
class SoundChoice(private val onSelect: (Any?) -> Any?, private val mood: Mood, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        onSelect(mood)
    }
}
