// Stand-ins for the Facebook SDK's server settings (FetchedAppSettingsManager, gatekeepers, the
// advertising-id attribution; analytics SDK not rebuilt here): no settings are fetched, so queries
// answer null and waiting callbacks are told the fetch is over.
package settings

import android.content.Context
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/** The SDK's settings fetch: callbacks wait for it; [isFetching] is set while one runs. */
object SettingsFetcher {
    fun interface Callback {
        fun onResult(success: Boolean)
    }

    @JvmField
    val isFetching = AtomicBoolean(false)

    @JvmField
    val callbacks = ConcurrentLinkedQueue<Callback>()
}

/** Settings of one app id as the SDK's server returns them; [rules] is the integrity rules JSON. */
class FetchedSettings(val rules: String?)

object AppSettingsManager {
    /** The settings of [appId] ([force]: fetch again); none without the SDK's server. */
    @JvmStatic
    fun querySettings(appId: String, force: Boolean): FetchedSettings? = null
}

/** The advertising attribution of the device; [limited] is limit-ad-tracking. */
class Attribution(val limited: Boolean)

object AttributionReader {
    /** The device's attribution; none is read without the advertising-id service. */
    @JvmStatic
    fun read(context: Context): Attribution? = null
}
