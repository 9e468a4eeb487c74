// More of class RemoteConfigProvider (H4): the members of this R8-merged class that are copies of
// library code (Google measurement flag accessors with their companion flag instances, a Media3
// unseekable Seeker, okio Path parsing, a line Path helper) and the interfaces they implement; nothing
// in the closure calls them. Moved verbatim; the account config (login URL, keys, sign-in hooks),
// clarifyTruncated and the event helpers stay in src/main/java/app/core3/RemoteConfigProvider.kt.
package app.core3

import paths.HabitEditScreen
import paths.Utf8Buffer
import pathutil.PathParser
import app.billing.callback.BillingCallback
import app.billing.callback.LoginExInfoBody
import flags.DiscoverHeaderItem
import loginconfig.LoginConfig
import seeker.Seeker
import extractor.InputSource
import extractor.SeekIndex
import extractor.UnseekableIndex
import android.graphics.Path
import android.os.Looper
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpx
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqy
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import life.enerjoy.utils.LEPackageUtils
import org.json.JSONObject
import app.auth.LoginResult
import app.analytics2.AnalyticsParams
import app.brinotor.BrinoTor
import app.sync.HabitSyncManager
import app.util.Helpers
import ads.identifier.IdentifierReader
import analytics.AnalyticsHelper
import remoteconfig.RemoteConfigReader
import gdpr.consent.ConsentState
import gdpr.consent.GdprConsent
import json.TypeToken

/**
 * The kind picks which accessor fetchFlagValue reads; the companion instances use 12 to 29, and
 * any kind outside 12..28 takes the else branch.
 */
class RemoteConfigProvider(@JvmField val kind: Int) : LoginConfig, Seeker, DiscoverHeaderItem {

    /**
     * Kinds 14, 17, 23, 24, 25 and the else branch convert their result with toInt(), so those
     * flags are returned as Int.
     */
    override fun fetchFlagValue(): Any? {
        return when (kind) {
            12 -> zzpx.zza()
            13 -> zzqy.zza()
            14 -> zzpc.zzao().toInt()
            15 -> zzpc.zzn()
            16 -> zzpc.zzU()
            17 -> zzpc.zzO().toInt()
            18 -> zzpc.zzf()
            19 -> zzpc.zzi()
            20 -> zzpc.zzag()
            21 -> zzpc.zzm()
            22 -> zzqm.zza()
            23 -> zzqm.zzd().toInt()
            24 -> zzpc.zzd().toInt()
            25 -> zzpc.zzp().toInt()
            26 -> zzpc.zzD()
            27 -> zzpc.zzZ()
            28 -> zzpc.zzc()
            else -> zzpc.zzai().toInt()
        }
    }
    override fun getDuration(input: InputSource): Long = -1L

    override fun setTimestamp(value: Long) {}

    override fun createTimeSource(): SeekIndex = UnseekableIndex(-9223372036854775807L)

    companion object {
        @JvmField
        val BOOLEAN_FLAG = RemoteConfigProvider(12)

        @JvmField
        val LIST_FLAG = RemoteConfigProvider(13)

        @JvmField
        val INT_FLAG = RemoteConfigProvider(14)

        @JvmField
        val LONG_FLAG = RemoteConfigProvider(15)

        @JvmField
        val STRING_LIST_FLAG = RemoteConfigProvider(16)

        @JvmField
        val INT_LIMIT_FLAG = RemoteConfigProvider(17)

        @JvmField
        val PACKAGE_LIST_FLAG = RemoteConfigProvider(18)

        @JvmField
        val SIGNATURE_FLAG = RemoteConfigProvider(19)

        @JvmField
        val CONFIG_LIST_FLAG = RemoteConfigProvider(20)

        @JvmField
        val ALARM_LIST_FLAG = RemoteConfigProvider(21)

        @JvmField
        val BYTE_LIST_FLAG = RemoteConfigProvider(22)

        @JvmField
        val COUNT_FLAG = RemoteConfigProvider(23)

        @JvmField
        val DURATION_FLAG = RemoteConfigProvider(24)

        @JvmField
        val RETRY_FLAG = RemoteConfigProvider(25)

        @JvmField
        val TIMEOUT_FLAG = RemoteConfigProvider(26)

        @JvmField
        val MAX_SIZE_FLAG = RemoteConfigProvider(27)

        @JvmField
        val BATCH_FLAG = RemoteConfigProvider(28)

        @JvmField
        val DEFAULT_FLAG = RemoteConfigProvider(29)

        @JvmStatic
        fun parseUrl(url: String): HabitEditScreen = PathParser.parse(Utf8Buffer().apply {
            this.writeUtf8(url)
        }, false)

        @JvmStatic
        fun createLine(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        @JvmStatic
        fun fromFile(f: File): HabitEditScreen = parseUrl(f.toString())
    }
}
