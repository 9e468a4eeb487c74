package life.enerjoy.utils

import android.content.Context

object LEPackageUtils {
    // Used to load the 'nativeutils' library on application startup.
    init {
        // Runs on the first use of this object, so the library is loaded before any external call.
        System.loadLibrary("nativeutils")
    }
    /**
     * decrypted obfuscated string
     */
    external fun clarifyString(obfuscatedSting: String): String

    /**
     * obfuscator string
     */
    external fun obfuscateString(string: String): String

    /**
     * init configYamlJson
     */
    external fun init(contextObject: Any, yamlFileName: String)


    /**
     * decrypt the original configYamls file from Remote
     */
    external fun decryptRemoteConfigFile(context: Context, fileName: String, fromAssert: Boolean): String?

    /**
     * decrypt the default configYamls file in local assets
     */
    external fun decryptLocalConfigFile(context: Context, fileName: String): String?


}
