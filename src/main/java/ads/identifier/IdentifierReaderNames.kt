package ads.identifier

import app.ids.IdType
import app.core3.RemoteConfigProvider

/** The id kind under the names the analytics reporter (BrinoTorReporter) uses; NONE is IdType.NULL. */
enum class IDKind { GAID, IDFA, IDFV, UUID, NONE }

internal val CustomerUserIdResult.kind: IDKind
    get() = when (type) {
        IdType.GAID -> IDKind.GAID
        IdType.IDFA -> IDKind.IDFA
        IdType.IDFV -> IDKind.IDFV
        IdType.UUID -> IDKind.UUID
        IdType.NULL -> IDKind.NONE
    }

/** The event logger with a missing value (a null id) logged as "". */
internal fun RemoteConfigProvider.Companion.logEventWithParams(name: String, vararg properties: String?) =
    RemoteConfigProvider.logEventWithParams(name, *properties.map { it ?: "" }.toTypedArray())
