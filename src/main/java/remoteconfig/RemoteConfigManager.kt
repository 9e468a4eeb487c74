/*
 * Keeps the app's parsed config in memory, rebuilds it from files on disk, and downloads a newer
 * remote file when asked. refreshConfig parses the local JSON and then reads the remote file
 * through readConfigFile, which Base64-decodes the decrypted text and raw-inflates it. It uses the
 * downloaded per-version file, or an asset when that file is absent, and combines the remote Data
 * section, with the SIM country's Region data folded in, into the local map. fetchRemoteConfig is
 * throttled by a stored success timestamp and by the fetching flag; it deletes files of other
 * versions and streams a new file into the config folder. A fetch only writes the file, and
 * configCache changes only when refreshConfig runs afterward.
 */
package remoteconfig

import android.util.Base64
import appinfo.CommonActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import configfetch.ConfigFetcher
import debug.DebugFlags
import fileutil.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.utils.LEPackageUtils
import app.util3.Logger2
import app.prefs.PreferenceStore
import remoteconfig.ConfigMaps
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * Remote-config disk I/O and Gson JSON parse. Uses coroutines for download; see [DebugFlags].
 */
object RemoteConfigManager : ConfigFetcher {

  /**
   * Null until refreshConfig first runs, and set back to null whenever the local config is empty
   * or cannot be parsed; RemoteConfigReader reads it directly.
   */
  var configCache: Map<String, Any>? = null

  /**
   * Returns null when a non-asset path is missing, when the decrypted text is empty or when the
   * deflate data is malformed; otherwise it returns the inflated UTF-8 text.
   */
  fun readConfigFile(filePathString: String, readFromAssets: Boolean): String? {
    if (DebugFlags.enabled) Logger2.logger.config("--- readConfigFile ---")
    if (!readFromAssets && !File(filePathString).exists()) {
      if (DebugFlags.enabled) Logger2.logger.e("--- File does not exist ---")
      return null
    }
    val content = LEPackageUtils.decryptRemoteConfigFile(
      AlarmApplication.instance,
      filePathString,
      readFromAssets
    )
    if (content.isNullOrEmpty()) {
      if (DebugFlags.enabled) Logger2.logger.e("--- Content is null or empty ---")
      return null
    }
    if (DebugFlags.enabled) Logger2.logger.i("--- Content raw(Base64 encoded and compressed): ---")
    val decodedBytes = Base64.decode(content.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    // nowrap=true means the data is raw deflate with no zlib header or checksum.
    val inflater = Inflater(true)
    inflater.setInput(decodedBytes)
    // Sizing guess of three times the compressed size, so 1,000 decoded bytes give a capacity of
    // 3,000.
    val srBufSz = decodedBytes.size * 3
    val sr = StringBuffer(srBufSz)
    // Bytes are collected whole so a multibyte character split between chunks decodes intact.
    val bytes = ByteArrayOutputStream(srBufSz)
    var n = 1
    try {
    do {
      val multiplier = ++n
      // n starts the first pass at 2, so with srBufSz 3,000 the passes use buffers of 3,000,
      // 4,500, 6,000 bytes and so on.
      val bufSz: Int = (0.5 * (srBufSz * multiplier)).toInt()
      if (DebugFlags.enabled) Logger2.logger.i("BufferSize: $bufSz")
      val bufferContent = ByteArray(bufSz)
      val inflated = inflater.inflate(bufferContent)
      // A buffer that was not filled completely holds the last chunk
      if (inflated < bufSz) {
        if (DebugFlags.enabled) Logger2.logger.i("Last time getting string, n = $n")
        bytes.write(bufferContent, 0, inflated)
        break
      }
      if (DebugFlags.enabled) {
        Logger2.logger.v("Stringbuffer append, n = $n")
      }
      // A completely filled buffer may mean more output remains, so the loop runs again; if
      // nothing is left, the next inflate returns 0 and ends the loop.
      bytes.write(bufferContent, 0, inflated)
    } while (true)
    } catch (e: DataFormatException) {
      if (DebugFlags.enabled) Logger2.logger.e(e.message ?: "")
      return null
    } finally {
      // Releases the inflater's native memory on every exit, including the null return for
      // malformed data.
      inflater.end()
    }
    sr.append(String(bytes.toByteArray(), Charsets.UTF_8))
    val result = sr.toString()
    if (DebugFlags.enabled) {
      Logger2.logger.d("Result: $result")
    }
    return result
  }

  /**
   * Rebuilds the merged config and returns true only when the result differs from configCache.
   */
  fun refreshConfig(): Boolean {
    if (DebugFlags.enabled) Logger2.logger.config("--- refreshConfig ---")
    val localConfig = LEPackageUtils.decryptLocalConfigFile(
      AlarmApplication.instance,
      AlarmApplication.instance.packageKey
    )
    var newConfig: Map<String, Any>? = null
    if (!localConfig.isNullOrEmpty()) {
      var localMap: HashMap<String, Any>? = null
      try {
        // A parse error, or JSON that is not an object, is caught and leaves localMap null, so
        // configCache ends up null.
        localMap = Gson().fromJson<Any>(
          localConfig,
          object : TypeToken<HashMap<String, Any>>() {}.type
        ) as HashMap<String, Any>
      } catch (e: Exception) {
        e.printStackTrace()
        if (DebugFlags.enabled) {
          Logger2.logger.e(e.message ?: "")
        }
      }
      if (localMap != null) {
        val configFileName = AlarmApplication.instance.filesDir.absolutePath +
            "/config/" +
            CommonActivity.getApplicationVersion() +
            "_config.dl"
        val fileContent: String?
        if (File(configFileName).exists()) {
          if (DebugFlags.enabled) Logger2.logger.i("Read downloaded config file")
          fileContent = readConfigFile(configFileName, false)
        } else {
          if (DebugFlags.enabled) Logger2.logger.i("Read file from assets: ${AlarmApplication.instance.appConfig}")
          fileContent = readConfigFile(AlarmApplication.instance.appConfig, true)
        }
        // From here on the local map is the minimum result, even if the remote file is empty,
        // unparseable or has no Data map.
        newConfig = localMap
        if (fileContent.isNullOrEmpty()) {
          if (DebugFlags.enabled) Logger2.logger.e("--- Empty remote config ---")
        } else {
          var fileConfig: HashMap<String, Any>? = null
          try {
            fileConfig = Gson().fromJson<Any>(
              fileContent,
              object : TypeToken<HashMap<String, Any>>() {}.type
            ) as HashMap<String, Any>
          } catch (e: Exception) {
            e.printStackTrace()
            if (DebugFlags.enabled) {
              Logger2.logger.e(e.message ?: "")
            }
          }
          if (fileConfig != null) {
            // Expected remote layout: a top-level Data map plus a Region map keyed by country
            // code, where each entry holds its own Data map.
            var mapData = fileConfig["Data"] as? Map<String, Any>
            if (mapData == null) {
              if (DebugFlags.enabled) Logger2.logger.e("Map data null")
            } else {
              val regionMap = fileConfig["Region"] as? Map<String, Any>
              if (regionMap == null) {
                if (DebugFlags.enabled) Logger2.logger.e("Region map null")
              } else {
                // The country code is uppercased before the case-sensitive lookup in the Region
                // keys.
                val simCountry = CommonActivity.getSimCountry().uppercase()
                if (DebugFlags.enabled) {
                  Logger2.logger.i("Current region: $simCountry")
                }
                // A missing country, or an entry without a Data map, leaves the global Data
                // unchanged.
                val regionEntry = regionMap[simCountry] as? Map<String, Any>
                val regionData = regionEntry?.get("Data") as? Map<String, Any>
                if (regionData == null) {
                  if (DebugFlags.enabled) Logger2.logger.e("Region data null")
                } else {
                  // Region values are combined into the global Data first, and only then is that
                  // result combined with the local map.
                  mapData = ConfigMaps.mergeMaps(mapData, regionData)
                }
              }
              newConfig = ConfigMaps.mergeMaps(localMap, mapData)
            }
          }
        }
      }
    } else {
      if (DebugFlags.enabled) Logger2.logger.e("--- Empty local config ---")
    }
    // Map equality compares contents, so rereading identical files returns false and keeps the old
    // instance.
    if (configCache != newConfig) {
      configCache = newConfig
      return true
    }
    return false
  }

  /**
   * Returns true only when the HTTP response succeeds with a body and the temporary file is
   * renamed to <version>_config.dl.
   */
  suspend fun fetchRemoteConfig(
    fetchIntervalMinutes: Int,
    remoteConfigUrl: String
  ): Boolean {
    if (DebugFlags.enabled) Logger2.logger.config("--- fetchRemoteConfig ---")
    // Rejects overlapping fetches; the flag is reset in the finally block below.
    if (fetching) {
      if (DebugFlags.enabled) Logger2.logger.e("--- Already fetching ---")
      return false
    }
    val prefs = PreferenceStore.getCachedInstance("framework_config_info")
    val lastFetchTime = prefs.getLong("KEY_LAST_FETCH_SUCCESS_TIME_STAMP", 0L)
    val elapsed = System.currentTimeMillis() - lastFetchTime
    // With fetchIntervalMinutes 30, a call 20 minutes after the last success (1,200,000 ms <
    // 1,800,000 ms) is skipped. A missing timestamp reads as 0, so the first fetch goes ahead.
    if (elapsed < 60000 * fetchIntervalMinutes) {
      if (DebugFlags.enabled) {
        Logger2.logger.i("Elapsed fetch interval: ${elapsed / 1000}")
      }
      return false
    }
    // The flag is set only after the throttle check passes, so the early returns above leave it
    // untouched.
    fetching = true
    try {
    val configDir = AlarmApplication.instance.filesDir.absolutePath + "/config"
    val dir = File(configDir)
    if (DebugFlags.enabled) {
      Logger2.logger.i("--- Check old configs, current version: ${CommonActivity.getApplicationVersion()}")
    }
    if (dir.exists() && dir.isDirectory) {
      if (DebugFlags.enabled) Logger2.logger.i("Folder $dir is exist.")
      val allFiles = dir.list()
      if (DebugFlags.enabled) {
        Logger2.logger.i("All files in config folder:")
      }
      if (allFiles == null) {
        if (DebugFlags.enabled) {
          Logger2.logger.i("No files in config folder")
        }
      } else {
        for (file in allFiles) {
          if (DebugFlags.enabled) {
            Logger2.logger.i(file)
          }
        }
      }
      if (allFiles != null) {
        val files = allFiles.toList()
        val oldFiles = ArrayList<String>()
        for (file in files) {
          // Every entry not named for the current version is deleted, including leftover .tmp
          // files and subfolders.
          if (file != (CommonActivity.getApplicationVersion() + "_config.dl")) {
            oldFiles.add(file)
          }
        }
        if (oldFiles.isNotEmpty()) {
          for (old in oldFiles) {
            if (DebugFlags.enabled) {
              Logger2.logger.i("Deleting old file: $old")
            }
            val o = File(dir, old)
            if (o.isDirectory) {
              FileUtils.deleteDirectory(o)
            } else {
              o.delete()
            }
          }
        } else {
          if (DebugFlags.enabled) Logger2.logger.i("No old files")
        }
      } else {
        if (DebugFlags.enabled) Logger2.logger.i("No old files")
      }
    } else {
      if (DebugFlags.enabled) Logger2.logger.e("Folder $dir is not exist.")
    }
    val configFileName = AlarmApplication.instance.filesDir.absolutePath +
        "/config/" +
        CommonActivity.getApplicationVersion() +
        "_config.dl"
    if (DebugFlags.enabled) Logger2.logger.i("download file: $configFileName")
    val request = RemoteConfigRequest(remoteConfigUrl)
    // The network and file work run on the IO dispatcher, and any exception there becomes false
    // instead of propagating.
    val downloadOk = withContext(Dispatchers.IO) {
      try {
        val response = request.lazyApi.value.downloadConfig(request.remoteConfigDownloadUrl)
        val body = response.body()
        // An error status or a missing body counts as failure and leaves the existing file
        // untouched.
        if (!response.isSuccessful || body == null) {
          false
        } else {
          val file = File(configFileName)
          file.parentFile?.mkdirs()
          // The response is streamed to a temporary file and then renamed into place; the parent
          // folder may not exist on first fetch.
          val tmp = File("$configFileName.tmp")
          body.byteStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
          // The rename's Boolean becomes the result, so the download counts only if the file
          // actually moved into place.
          tmp.renameTo(file)
        }
      } catch (e: Exception) {
        false
      }
    }
    // Only a success restarts the throttle window, so a failed fetch can be retried on the next
    // call.
    if (downloadOk) {
      prefs.putLong("KEY_LAST_FETCH_SUCCESS_TIME_STAMP", System.currentTimeMillis())
    }
    if (DebugFlags.enabled) {
      Logger2.logger.v("--- Remote config fetch finished ---")
    }
    return downloadOk
    } finally {
      fetching = false
    }
  }

  /**
   * RemoteConfigReader reads the URL and interval from the current cache and launches
   * fetchRemoteConfig on a background coroutine.
   */
  override fun forceFetch() {
    if (DebugFlags.enabled) Logger2.logger.config("--- forceFetch ---")
    RemoteConfigReader.forceFetchRemoteConfig()
  }

  /**
   * Set to true only between a passed throttle check and the end of that fetch.
   */
  var fetching = false
}
