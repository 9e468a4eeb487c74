package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.context.AppContext
import java.lang.ref.WeakReference

/**
 * One named key-value file of the app (a SharedPreferences file of the same name). Stores are
 * opened once per name and kept in [cache].
 */
class PreferenceStore(val name: String) {

    @get:JvmName("sharedPreferencesValue")
    private val sharedPreferences: SharedPreferences by lazy {
        AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /** Listeners told about changed keys, see PrefsChangeListener. */
    @JvmField
    val listeners: MutableList<Any> = ArrayList()

    fun getPreferences(): SharedPreferences = sharedPreferences

    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    fun edit(): SharedPreferences.Editor = sharedPreferences.edit()

    /** Runs [action] on an editor of this store and applies its changes. */
    fun edit(action: (PrefsEditor) -> Any?) {
        val editor = PrefsEditor(this)
        action(editor)
        editor.editor.apply()
    }

    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun getAll(): Map<String, *> = sharedPreferences.all

    fun getString(key: String, defValue: String?): String? = sharedPreferences.getString(key, defValue)

    fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long = sharedPreferences.getLong(key, defValue)

    fun getFloat(key: String, defValue: Float): Float = sharedPreferences.getFloat(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)

    fun getStringSet(key: String, defValue: Set<String>?): Set<String>? =
        sharedPreferences.getStringSet(key, defValue)

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /** putInt with the value first (the order some callers use). */
    fun putInt(value: Int, key: String) = putInt(key, value)

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    /** putLong with the value first (the compiled callers' order). */
    fun setLong(value: Long, key: String) = putLong(key, value)

    fun putFloat(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun putStringSet(key: String, value: Set<String>?) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        /** Name of the store used when no name is given. */
        const val DEFAULT_NAME = "default"

        /** The opened stores by name, held weakly (see AppHelpers.getInstance). */
        @JvmField
        val cache: HashMap<String, WeakReference<PreferenceStore>> = HashMap()

        @JvmStatic
        val stores: Map<String, WeakReference<PreferenceStore>>
            get() = cache

        /** Same as [getCachedInstance]. */
        @JvmStatic
        fun getCache(name: String): PreferenceStore = getCachedInstance(name)

        /** The store of this name (AppHelpers.getInstance): a new one is opened when none is cached or it was collected. */
        @JvmStatic
        fun getCachedInstance(name: String): PreferenceStore = synchronized(cache) { app.util4.AppHelpers.getInstance(name) }

        @JvmStatic
        fun getInstance(name: String): PreferenceStore = getCachedInstance(name)

        @JvmStatic
        fun open(name: String): PreferenceStore = getCachedInstance(name)

        @JvmStatic
        fun of(name: String): PreferenceStore = getCachedInstance(name)

        @JvmStatic
        fun cache(name: String): PreferenceStore = getCachedInstance(name)

        @JvmStatic
        fun getPrefs(name: String): PreferenceStore = getCachedInstance(name)

        @JvmStatic
        fun getDefaultInstance(name: String): PreferenceStore = getCachedInstance(name)

        @JvmStatic
        fun getDefaultInstance(): PreferenceStore = getCachedInstance(DEFAULT_NAME)

        /** Writes to the default store. */
        fun putBoolean(key: String, value: Boolean) = getDefaultInstance().putBoolean(key, value)
    }
}
