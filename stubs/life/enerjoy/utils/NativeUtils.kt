// Stand-in for the maker's native library "nativeutils" (JNI code that is not in the repository and
// can't be built here), behind LEPackageUtils' external functions.
// - The app's hidden strings stay hidden: clarifyString/obfuscateString hand the text back unchanged.
// - The encrypted config files it decrypted aren't in the repository either. The build ships its own
//   plain settings file instead (assets/config.yaml), which decryptLocalConfigFile reads as YAML and
//   hands on as JSON, the form the callers parse; decryptRemoteConfigFile hands a downloaded (or asset)
//   config file on as it is.
package life.enerjoy.utils

import android.content.Context
import com.google.gson.Gson
import java.io.File
import org.yaml.snakeyaml.Yaml

object NativeUtils {
    fun load() {}

    fun clarifyString(text: String): String = text

    fun obfuscateString(text: String): String = text

    fun init(contextObject: Any, yamlFileName: String) {}

    fun decryptRemoteConfigFile(context: Context, fileName: String, fromAssets: Boolean): String? =
        runCatching {
            if (fromAssets) context.assets.open(fileName).bufferedReader().use { it.readText() } else File(fileName).readText()
        }.getOrNull()

    fun decryptLocalConfigFile(context: Context, fileName: String): String? =
        runCatching {
            val settings = context.assets.open(fileName).bufferedReader().use { Yaml().load<Any>(it) }
            Gson().toJson(settings)
        }.getOrNull()
}
