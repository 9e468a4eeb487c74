/*
 * Keeps onboarding guide state in the "app_user_info" preference store: the current route keys,
 * finish and shown flags, and the user's answers. A single-choice answer is read as an int index
 * into the option list, and a multiple-choice answer as a set of id strings. Each answer key is a
 * fixed prefix followed by the question's name, so every question gets its own entry.
 * GuideViewModel seeds its flows from these readers and writes routes and multiple-choice answers
 * back through this object.
 */
package app.guide

import app.model.extra.EmojiOp
import app.model.extra.OpType
import options.OptionId
import app.model.extra.SingleOp
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.prefs.stringPreference

object GuideStorage : SettingsProvider {

    private val prefs: PreferenceStore = PreferenceStore.getCachedInstance("app_user_info")


    /**
     * Hands the preference delegates below this store.
     */
    override fun getSettings(): PreferenceStore = prefs

    var currentRoute by stringPreference(KEY_CURRENT_ROUTE, "")
    var currentExtendRoute by stringPreference(KEY_EXTEND_ROUTE, "")

    var isGuideFinish by booleanPreference(KEY_GUIDE_FINISH, false)
    var isGuideWelcomeFinish by booleanPreference(KEY_GUIDE_WELCOME_FINISH, false)
    var isGuideSubscribeFinish by booleanPreference(KEY_GUIDE_SUBSCRIBE_FINISH, false)
    var isGuideExtendFinish by booleanPreference(KEY_GUIDE_EXTEND_FINISH, false)

    var hasShownSubscribe by booleanPreference(KEY_SHOWN_SUBSCRIBE, false)
    var hasMainShown by booleanPreference(KEY_MAIN_SHOWN, false)

    fun getSelectedEmojis(opType: OpType): Set<EmojiOp> {
        val key = GUIDE_EMOJI_SELECTED + opType.name
        // A missing key gives an empty set, so nothing counts as selected.
        val selectedIds = settings.getStringSet(key, emptySet()) ?: emptySet()
        // Ids are compared as strings, and a stored id that matches no entry of opType.answers is
        // dropped; the result keeps the order of answers.
        return opType.answers.filter { selectedIds.contains(it.id.toString()) }.toSet()
    }

    /** Stores the ids of the selected answers of a multiple-choice question. */
    fun saveSelectedEmojis(opType: OpType, selected: Set<EmojiOp>) {
        // Replaces the whole stored set, so an empty selection clears every earlier answer.
        settings.putStringSet(GUIDE_EMOJI_SELECTED + opType.name, selected.map { it.id.toString() }.toSet())
    }

    fun getSelectedGuideOption(type: OptionId): SingleOp? {
        val key = GUIDE_SELECTED + type.name
        // An unset key gives -1, and getOrNull turns -1 or any index past the end into null, e.g.
        // index 5 with three options.
        return type.getOptions().getOrNull(settings.getInt(key, -1))
    }

    /**
     * Keys of the delegated properties above.
     */
    const val KEY_CURRENT_ROUTE = "CurrentRoute"
    const val KEY_EXTEND_ROUTE = "CurrentExtendRoute"
    const val KEY_GUIDE_FINISH = "IsGuideFinish"
    const val KEY_GUIDE_WELCOME_FINISH = "IsGuideWelcomeFinish"
    const val KEY_GUIDE_SUBSCRIBE_FINISH = "IsGuideSubscribeFinish"
    const val KEY_GUIDE_EXTEND_FINISH = "IsGuideExtendFinish"

    const val KEY_SHOWN_SUBSCRIBE = "keyHasShownSubscribe"

    const val KEY_MAIN_SHOWN = "hasMainShown"


    /**
     * Prefixes, joined with the type's name to form one key per question.
     */
    const val GUIDE_EMOJI_SELECTED = "GuideEmojiSelected_"
    const val GUIDE_SELECTED = "GuideSelected_"
}
