/*
 * Keeps two indices, one for animation and one for questions, in the "guide_chicken" preference
 * store through property delegates. Each index is also mirrored in a MutableStateFlow that starts
 * from the value stored at construction.
 */
package app.dispatch4

import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.intPreference
import kotlinx.coroutines.flow.MutableStateFlow

class GuideViewModel : ViewModel(), SettingsProvider {
    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("guide_chicken")

    // Indices persisted in the "guide_chicken" preferences
    var animIndexSp: Int by intPreference(this, "anim_index", -1)
    var questionIndexSp: Int by intPreference(this, "question_index", 0)

    /**
     * This flow holds only the value read at construction, and IndexEmitter pushes the stored
     * value into it later.
     */
    val animIndexState = MutableStateFlow(animIndexSp)

    val animIndexFlow: MutableStateFlow<Int> = animIndexState

    val questionIndexState = MutableStateFlow(questionIndexSp)

    val questionIndexFlow: MutableStateFlow<Int> = questionIndexState
}
