/*
 * Loads localized VIP and icon configuration, choosing each path from the default locale's
 * language code (de, es, fr, pt, otherwise en). VIP config is parsed with Gson from a bundled
 * asset or a downloaded file, and a parse error yields a default AlarmVipRes. loadResources starts
 * a background task and registers an EventBus observer. It then requests the remote VIP file into
 * getConfigPath() with the stored ETag, and loads the icon search map and icon config from assets
 * into public fields. ConfigObserver matches finished downloads against getConfigPath(), so that
 * path must equal the download destination.
 */
package app.alarm.vip

import alarm.schedule.repeat.IconData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.prefs.stringPreference
import kotlin.properties.ReadWriteProperty
import app.context.AppContext
import app.core.GsonHolder
import app.effects.Effect
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.push.AppInitializer
import app.ui.callbacks.StartupTask
import app.util3.Logger2
import com.google.gson.Gson
import remoteconfig.RemoteConfigReader
import debug.DebugFlags
import download.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.AlarmVipData
import life.enerjoy.alarm.routine.data.configs.AlarmVipRes
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

object AlarmVipManager : SettingsProvider {
    /**
     * Starts empty, so currentVipData and getVipData return null until a value is set.
     */
    val vipData: AtomicReference<AlarmVipData> = AtomicReference()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Same LiveData object as loading, so a value posted to either reaches observers of both.
     */
    val loadingState: MutableLiveData<Boolean> = loading
    /**
     * Persisted through the store returned by getSettings under "downloadETag", defaulting to
     * empty, and sent with each download request.
     */
    private val downloadETagPreference: ReadWriteProperty<Any?, String> =
        stringPreference(this, "downloadETag", "")
    /**
     * Lazy, so every loadResources call registers this one instance.
     */
    private val eventObserver: Lazy<Any?> = lazy(AppInitializer(28))

    /**
     * Set by loadResources; null until it first runs.
     */
    var iconSearchMap: Map<String, String>? = null
    var iconSearchKeys: LinkedHashSet<String>? = null
    var iconConfig: IconData? = null

    /**
     * Fetched from GsonHolder on every access instead of being held here.
     */
    private val gson: Gson
        get() {
            return GsonHolder.gson()
        }

    private val downloadETag: String
        get() = downloadETagPreference.getValue(this, ::downloadETag)

    fun currentVipData(): AlarmVipData? = vipData.get()

    // =========================
    // Load from assets / file
    // =========================

    fun loadVipDataFromAssets(): AlarmVipData {
        val locale = Locale.getDefault()
        // Only the language code is compared, so a locale like de-AT uses de and an unlisted
        // language such as it uses en.
        val fileName = when {
            "de" == locale.language -> "Jsons/de/ALARMRES_VIP.json"
            "es" == locale.language -> "Jsons/es/ALARMRES_VIP.json"
            "fr" == locale.language -> "Jsons/fr/ALARMRES_VIP.json"
            "pt" == locale.language -> "Jsons/pt/ALARMRES_VIP.json"
            else -> "Jsons/en/ALARMRES_VIP.json"
        }

        if (DebugFlags.loggingEnabled) Logger2.instance

        val inputStream = AppContext.getMainContext().assets.open(fileName)
        // A missing asset makes open throw out of this method; only parse failures fall back to a
        // default.
        BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
            val res = try {
                // fromJson returns null on empty input, so empty and malformed files both produce
                // the default AlarmVipRes's data.
                gson.fromJson<AlarmVipRes>(reader, AlarmVipResTypeToken().type) ?: AlarmVipRes()
            } catch (_: Exception) {
                AlarmVipRes()
            }
            return res.data
        }
    }

    fun loadVipDataFromFile(file: File): AlarmVipData {
        // A missing file throws from FileInputStream; only Gson errors fall back to an empty
        // AlarmVipRes.
        FileInputStream(file).use { input ->
            BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { reader ->
                val res = try {
                    gson.fromJson<AlarmVipRes>(reader, AlarmVipResAltTypeToken().type) ?: AlarmVipRes()
                } catch (_: Exception) {
                    AlarmVipRes()
                }
                return res.data
            }
        }
    }

    fun getConfigPath(): String {
        val file = AppContext.getMainContext().filesDir
        val locale = Locale.getDefault()
        val langPath = when {
            "de" == locale.language -> "/config/de/ALARMRES_VIP"
            "es" == locale.language -> "/config/es/ALARMRES_VIP"
            "fr" == locale.language -> "/config/fr/ALARMRES_VIP"
            "pt" == locale.language -> "/config/pt/ALARMRES_VIP"
            else -> "/config/en/ALARMRES_VIP"
        }

        // For French this gives filesDir plus "/config/fr/ALARMRES_VIP", with no .json extension,
        // unlike the asset and remote names.
        val path = file.absolutePath + langPath
        if (DebugFlags.loggingEnabled) Logger2.instance
        return path
    }

    override fun getSettings(): PreferenceStore {
        // The downloadETag preference delegate is bound to this provider, so the ETag lives in
        // this cached store.
        return PreferenceStore.getCachedInstance("ALMDataManager")
    }

    fun loadResources() {
        // Launched on IO and not awaited, so it runs alongside the rest of this method.
        CoroutineScope(Dispatchers.IO).launch { StartupTask(15).run() }
        if (DebugFlags.loggingEnabled) Logger2.tag("ALMDataManager")

        // attach listener
        EventBus.events.observeForever(eventObserver.value as Observer<Any?>)

        // build download url
        val baseUrl = RemoteConfigReader.getString("App", "VipData", "BaseUrl")
        val locale = Locale.getDefault()
        // The base URL is concatenated with no separator, so e.g. a base ending in "/" plus
        // "fr/ALARMRES_VIP.json" forms the full address.
        val fileName = when {
            "de" == locale.language -> baseUrl + "de/ALARMRES_VIP.json"
            "es" == locale.language -> baseUrl + "es/ALARMRES_VIP.json"
            "fr" == locale.language -> baseUrl + "fr/ALARMRES_VIP.json"
            "pt" == locale.language -> baseUrl + "pt/ALARMRES_VIP.json"
            else -> baseUrl + "en/ALARMRES_VIP.json"
        }

        if (DebugFlags.loggingEnabled) Logger2.instance

        // request the remote VIP config
        EventBus.download(fileName, getConfigPath(), downloadETag, Effect(15))

        // ---- load IconConfig ----
        val iconPath = when {
            "de" == Locale.getDefault().language -> "Jsons/de/NewHabitIcon.json"
            "es" == Locale.getDefault().language -> "Jsons/es/NewHabitIcon.json"
            "fr" == Locale.getDefault().language -> "Jsons/fr/NewHabitIcon.json"
            "pt" == Locale.getDefault().language -> "Jsons/pt/NewHabitIcon.json"
            else -> "Jsons/en/NewHabitIcon.json"
        }

        // ---- load IconSearch ----
        val searchPath = when {
            "de" == Locale.getDefault().language -> "Jsons/de/IconSearch.json"
            "es" == Locale.getDefault().language -> "Jsons/es/IconSearch.json"
            "fr" == Locale.getDefault().language -> "Jsons/fr/IconSearch.json"
            "pt" == Locale.getDefault().language -> "Jsons/pt/IconSearch.json"
            else -> "Jsons/en/IconSearch.json"
        }

        // Each asset has its own try, so a failure in one still lets the other load; only an open
        // failure gives false, a parse failure gives an empty map and true.
        val success1 = try {
            AppContext.getMainContext().assets.open(searchPath).use { input ->
                BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { reader ->
                    val map = try {
                        gson.fromJson<Map<String, String>>(reader, StringMapTypeToken().type) ?: emptyMap()
                    } catch (_: Exception) {
                        emptyMap<String, String>()
                    }

                    // A LinkedHashSet keeps the keys in the map's iteration order.
                    val keys = linkedSetOf<String>()
                    iconSearchMap = map
                    map.keys.forEach { keys.add(it) }
                    iconSearchKeys = keys
                }
            }
            true
        } catch (_: Exception) {
            false
        }
        if (!success1) {
            if (DebugFlags.loggingEnabled) Logger2.instance
        }

        val success2 = try {
            AppContext.getMainContext().assets.open(iconPath).use { input ->
                BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { reader ->
                    iconConfig = try {
                        // On a parse error iconConfig becomes a default IconData; if the asset
                        // cannot be opened it keeps its previous value.
                        gson.fromJson<IconData>(reader, HabitIconConfigTypeToken().type) ?: IconData()
                    } catch (_: Exception) {
                        IconData()
                    }
                }
            }
            true
        } catch (_: Exception) {
            false
        }
        if (!success2) {
            if (DebugFlags.loggingEnabled) Logger2.instance
        }
    }

    /** The manager itself, for callers that read it as a singleton instance. */
    val instance: AlarmVipManager get() = this

    /** The loaded VIP config, or null before the first load. */
    fun getVipData(): AlarmVipData? = currentVipData()
}
