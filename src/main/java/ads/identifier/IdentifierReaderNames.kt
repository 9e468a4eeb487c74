package ads.identifier

import app.ids.IdType
import app.core3.RemoteConfigProvider
import app.util.ComposeHelpers
import life.enerjoy.alarm.app.AlarmApplication

/**
 * The reader's functions (IdentifierReader.kt) as the app's callers call them, through the file's
 * class: `IdentifierReader.getCuidBlocking()`, `IdentifierReader.fetchCustomerUserId()`, ...
 */
internal object IdentifierReader {
    fun getCuidBlocking(): CustomerUserIdResult = ads.identifier.getCuidBlocking()

    suspend fun getCuidSuspend(): CustomerUserIdResult = ads.identifier.getCuidSuspend()

    suspend fun getGaidSuspend(): AdvertisingIdResult = ads.identifier.getGaidSuspend()

    /** Same as [getCuidSuspend]. */
    suspend fun fetchCustomerUserId(): CustomerUserIdResult = getCuidSuspend()

    /** Same as [getGaidSuspend]. */
    suspend fun fetchAdvertisingId(): AdvertisingIdResult = getGaidSuspend()
}

/** The id kind under the names the analytics reporter (BrinoTorReporter) uses; NONE is IdType.NULL. */
enum class IDKind { GAID, IDFA, IDFV, UUID, NONE }

internal val CustomerUserIdResult.value: String get() = id

internal val CustomerUserIdResult.kind: IDKind
    get() = when (type) {
        IdType.GAID -> IDKind.GAID
        IdType.IDFA -> IDKind.IDFA
        IdType.IDFV -> IDKind.IDFV
        IdType.UUID -> IDKind.UUID
        IdType.NULL -> IDKind.NONE
    }

internal fun ComposeHelpers.getApplication(): AlarmApplication = getApplicationInstance()

/** Set once the analytics SDK has started; a bad id read is logged as an event only then. */
internal val AlarmApplication.buildConfig: Any? get() = eventTracker

/** The event logger with a missing value (a null id) logged as "". */
internal fun RemoteConfigProvider.Companion.logEventWithParams(name: String, vararg properties: String?) =
    RemoteConfigProvider.logEventWithParams(name, *properties.map { it ?: "" }.toTypedArray())
