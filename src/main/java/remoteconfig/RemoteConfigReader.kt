package remoteconfig

import debug.DebugFlags
import errorreport.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util3.Logger2

/**
 * Reads values from the cache filled by [RemoteConfigManager.refreshConfig].
 */
object RemoteConfigReader {

  fun getInt(default: Int, vararg path: String): Int {
    val configCopy = RemoteConfigManager.configCache
    // The cache reference is read once so a concurrent refresh cannot swap the map mid-walk.
    val key = path.clone()
    try {
      var value: Any? = null
      // An empty path returns the whole map, which is not a Number, so the default comes back.
      if (configCopy != null && configCopy.isNotEmpty()) {
        var nextObj: Any? = configCopy
        var i = 0
        var found = true
        for (key1 in key) {
          nextObj = (nextObj as Map<*, *>).get(key1)
          ++i
          // Every key except the last one has to lead to a nested map
          if (i != key.size && nextObj !is Map<*, *>) {
            found = false
            break
          }
        }
        if (found) {
          value = nextObj
        }
      }
      // Gson turns JSON numbers in an untyped map into Double, so toInt truncates: 30.0 gives 30,
      // 2.9 gives 2.
      if (value is Number) {
        return value.toInt()
      }
      if (value is String) {
        try {
          // Numeric strings are accepted after trimming, e.g. " 30 " gives 30.
          return value.trim { it <= ' ' }.toInt()
        } catch (e: NumberFormatException) {
          // not a number, fall back to the default
        }
      }
    } catch (e: RuntimeException) {
      // malformed config, fall back to the default
    }
    return default
  }

  /** The Boolean at [path] (a Boolean, or the text "true"/"false"), else [default]. */
  fun getBoolean(default: Boolean, vararg path: String): Boolean {
    var node: Any? = RemoteConfigManager.configCache ?: return default
    for (key in path) {
      node = (node as? Map<*, *>)?.get(key) ?: return default
    }
    return when (node) {
      is Boolean -> node
      is String -> node.trim().toBooleanStrictOrNull() ?: default
      else -> default
    }
  }

  val listeners: ArrayList<Any> = ArrayList()

  fun getString(vararg path: String): String {
    var value: Any? = null
    val configCopy = RemoteConfigManager.configCache
    val key = path.clone()
    if (configCopy != null && configCopy.isNotEmpty()) {
      var nextObj: Any? = configCopy
      var i = 0
      var found = true
      for (key1 in key) {
        nextObj = (nextObj as Map<*, *>).get(key1)
        ++i
        // Every key except the last one has to lead to a nested map
        if (i != key.size && nextObj !is Map<*, *>) {
          found = false
          break
        }
      }
      if (found) {
        value = nextObj
      }
    }
    if (value == null) {
      return ""
    }
    if (value is String) {
      return value
    }
    // JSON numbers arrive as Double, so 30 comes back as "30.0"; booleans and nested maps give "".
    if (value is Int || value is Double || value is Float) {
      return value.toString()
    }
    return ""
  }

  /**
   * The map at path, keyed by the map's keys as text; a path that is missing or does not end at a
   * map gives an empty map.
   */
  fun getMapPath(vararg path: String): Map<String, Any?> {
    var nextObj: Any? = RemoteConfigManager.configCache
    if (nextObj == null || (nextObj as Map<*, *>).isEmpty()) return emptyMap()
    for (key in path) {
      nextObj = (nextObj as? Map<*, *>)?.get(key) ?: return emptyMap()
    }
    val map = nextObj as? Map<*, *> ?: return emptyMap()
    return map.entries.associate { (key, value) -> key.toString() to value }
  }

  fun forceFetchRemoteConfig() {
    if (DebugFlags.enabled) Logger2.logger.config("--- forceFetchRemoteConfig ---")
    val configUrl = getString("Framework", "RemoteConfig", "Url")
    if (configUrl.isEmpty()) {
      if (DebugFlags.enabled) Logger2.logger.e("--- Config url is null or empty ---")
      return
    }
    var interval = getInt(-1, "Framework", "RemoteConfig", "FetchIntervalMinutes")
    // A missing interval is reported and replaced by 0, which lets the fetch run without
    // throttling.
    if (interval < 0) {
      ErrorReporter.reportError(
        "forceFetchRemoteConfig get FetchIntervalMinutes failed! Are you forget to set it in localConfig??"
      )
      interval = 0
    }
    // Runs detached on the IO dispatcher; the caller gets no result of the fetch.
    MainScope().launch(Dispatchers.IO) {
      RemoteConfigManager.fetchRemoteConfig(
        interval,
        configUrl
      )
    }
  }
}
