package life.enerjoy.utils

import android.content.Context

object LEPackageUtils {
    // Used to load the 'nativeutils' library on application startup.
    init {
        // Runs on the first use of this object, so the library is loaded before any external call.
        NativeUtils.load()
    }
    /**
     * decrypted obfuscated string
     */
    fun clarifyString(obfuscatedSting: String): String = NativeUtils.clarifyString(obfuscatedSting)

    /**
     * obfuscator string
     */
    fun obfuscateString(string: String): String = NativeUtils.obfuscateString(string)

    /**
     * init configYamlJson
     */
    fun init(contextObject: Any, yamlFileName: String) = NativeUtils.init(contextObject, yamlFileName)


    /**
     * decrypt the original configYamls file from Remote
     */
    fun decryptRemoteConfigFile(context: Context, fileName: String, fromAssert: Boolean): String? = NativeUtils.decryptRemoteConfigFile(context, fileName, fromAssert)

    /**
     * decrypt the default configYamls file in local assets
     */
    fun decryptLocalConfigFile(context: Context, fileName: String): String? = NativeUtils.decryptLocalConfigFile(context, fileName)


}
