/*
 * Stores the affirmation popup's settings in the "Affirmation" preference store through delegated
 * properties: the show counter, the last shown time, an enable switch, a background-music switch
 * and a multiple-displays switch. Other classes call the `*Pref` delegates directly, passing an
 * entry of `properties` by index, so that array's order (0 showIndex, 1 lastDialogShownTime, 2
 * isEnableCache, 3 isHasBgmCache, 4 isMultipleDisplaysCache) must stay fixed. gradientBrushes
 * picks the colour pair for a given index.
 */
package affirmation

import androidx.compose.ui.graphics.Color
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference

object AffirmationSettings : SettingsProvider {
    val properties: Array<KProperty<*>> = arrayOf(
        AffirmationSettings::showIndex,
        AffirmationSettings::lastDialogShownTime,
        AffirmationSettings::isEnableCache,
        AffirmationSettings::isHasBgmCache,
        AffirmationSettings::isMultipleDisplaysCache,
    )

    /**
     * Assigned in init; the `by` properties below capture these delegates when they are
     * initialised.
     */
    val showIndexPref: ReadWriteProperty<Any?, Int>

    val lastDialogShownTimePref: ReadWriteProperty<Any?, Long>

    val enableCachePref: ReadWriteProperty<Any?, Boolean>

    val hasBgmCachePref: ReadWriteProperty<Any?, Boolean>

    val multipleDisplaysCachePref: ReadWriteProperty<Any?, Boolean>

    /**
     * Kotlin runs init blocks and property initialisers in textual order, so this block must stay
     * above the `by` declarations, or they would delegate to unassigned fields.
     */
    init {
        val scope = CoroutineScope(Dispatchers.IO)
        showIndexPref = intPreference(this, "showIndex", 0)
        lastDialogShownTimePref = longPreference(this, "lastDialogShownTime", 0L)
        enableCachePref = booleanPreference(this, "isEnableCache", true)
        hasBgmCachePref = booleanPreference(this, "isHasBgmCache", false)
        multipleDisplaysCachePref = booleanPreference(this, "isMultipleDisplaysCache", false)
        // The store is loaded on the background scope, and only after every preference above
        // exists.
        scope.launch { getSettings().getAll() }
    }

    var showIndex: Int by showIndexPref
    var lastDialogShownTime: Long by lastDialogShownTimePref
    var isEnableCache: Boolean by enableCachePref
    var isHasBgmCache: Boolean by hasBgmCachePref
    var isMultipleDisplaysCache: Boolean by multipleDisplaysCachePref

    // Returns the fixed base color and a palette color picked by index
    @JvmStatic
    fun gradientBrushes(i: Int): List<*> {
        // Opaque warm off-white, used as the first colour of every pair.
        val base = Color(255, 249, 241, 255)
        val palette = listOf(
            Color(173, 226, 56, 255),
            Color(54, 153, 174, 255),
            Color(178, 210, 182, 255),
            Color(170, 114, 58, 255),
            Color(219, 206, 185, 255),
            Color(92, 118, 183, 255),
            Color(148, 218, 228, 255),
            Color(245, 69, 41, 255),
            Color(255, 195, 217, 255),
            Color(146, 153, 255, 255),
        )
        // The index wraps every ten, so 13 picks the fourth colour; a negative index leaves a
        // negative remainder, and get throws.
        val accent = palette.get(i % 10)
        return listOf(base, accent)
    }

    override fun getSettings(): PreferenceStore {
        // Every getSettings call asks for the cached store named "Affirmation".
        return PreferenceStore.getCachedInstance("Affirmation")
    }
}
