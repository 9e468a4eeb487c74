package affirmation

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.coroutines.CoroutineBuilders
import coroutines.DispatcherDefaults
import counter.Counter
import graphics.Color2
import graphics.ColorUtils
import kotlin.collections.z_2
import kotlin.jvm.internal.I_2
import kotlin.jvm.internal.u
import longvalue.LongPreference
import prefs.Preferences
import app.reflect.CallableBase
import startup.SettingsLoadTask
import tasks.BackgroundDispatcher
import toggle.BooleanPreference
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference

object AffirmationSettings : SettingsProvider {
    /**
     * Order matters because the properties[n] lookups depend on it: 0 showIndex, 1
     * lastDialogShownTime, 2 isEnableCache, 3 isHasBgmCache, 4 isMultipleDisplaysCache.
     */
    val properties: Array<CallableBase> = arrayOf(
        u(AffirmationSettings::class.java, "showIndex", "getShowIndex()I", 0),
        com.appsflyer.internal.j_2.t(I_2.a, AffirmationSettings::class.java, "lastDialogShownTime", "getLastDialogShownTime()J", 0),
        u(AffirmationSettings::class.java, "isEnableCache", "isEnableCache()Z", 0),
        u(AffirmationSettings::class.java, "isHasBgmCache", "isHasBgmCache()Z", 0),
        u(AffirmationSettings::class.java, "isMultipleDisplaysCache", "isMultipleDisplaysCache()Z", 0),
    )

    val showIndexPref: Counter

    val lastDialogShownTimePref: LongPreference

    val enableCachePref: BooleanPreference

    val hasBgmCachePref: BooleanPreference

    val multipleDisplaysCachePref: BooleanPreference

    init {
        DispatcherDefaults.scheduler
        val scope = CoroutineBuilders.scopeOf(BackgroundDispatcher.instance)
        // Defaults: the feature is enabled, bgm and multiple displays are off, and
        // lastDialogShownTime 0 counts as never shown.
        showIndexPref = intPreference(this, "showIndex", 0)
        lastDialogShownTimePref = longPreference(this, "lastDialogShownTime", 0L)
        enableCachePref = booleanPreference(this, "isEnableCache", true)
        hasBgmCachePref = booleanPreference(this, "isHasBgmCache", false)
        multipleDisplaysCachePref = booleanPreference(this, "isMultipleDisplaysCache", false)
        // The load task runs on the background scope, and only after every preference above
        // exists.
        CoroutineBuilders.launch(scope, null, null, SettingsLoadTask(2, null), 3)
    }

    // Returns the fixed base color and a palette color picked by index
    @JvmStatic
    fun gradientBrushes(i: Int): List<*> {
        val base = ColorUtils.rgba(255, 249, 241, 255)
        val palette = z_2.i(
            arrayOf(
                Color2(ColorUtils.rgba(173, 226, 56, 255)),
                Color2(ColorUtils.rgba(54, 153, 174, 255)),
                Color2(ColorUtils.rgba(178, 210, 182, 255)),
                Color2(ColorUtils.rgba(170, 114, 58, 255)),
                Color2(ColorUtils.rgba(219, 206, 185, 255)),
                Color2(ColorUtils.rgba(92, 118, 183, 255)),
                Color2(ColorUtils.rgba(148, 218, 228, 255)),
                Color2(ColorUtils.rgba(245, 69, 41, 255)),
                Color2(ColorUtils.rgba(255, 195, 217, 255)),
                Color2(ColorUtils.rgba(146, 153, 255, 255)),
            ),
        )
        // i must not be negative, since a negative remainder makes get throw. For example, i = 13
        // picks index 3, the color (170, 114, 58).
        val accent = (palette.get(i % 10) as Color2).value
        return z_2.i(arrayOf(Color2(base), Color2(accent)))
    }

    public override fun preferenceStore(): PreferenceStore {
        PreferenceStore.stores
        // All five values live in the preference store named "Affirmation".
        return Preferences.named("Affirmation")
    }
}
