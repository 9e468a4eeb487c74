// Stand-in for the Facebook SDK's configuration holder (FacebookSdk; analytics SDK not rebuilt here).
package sdk

import android.content.Context
import app.context.AppContext

object SdkConfig {
    /** The application context the SDK works with. */
    @JvmStatic
    fun getContext(): Context = AppContext.get()

    /** The app id the SDK was configured with; none is configured here. */
    @JvmStatic
    fun getAppId(): String = ""
}
