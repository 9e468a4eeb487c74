package app.animation4

import app.period.Badge
import app.period.ChallengeConfig
import remoteconfig.RemoteConfigRequest

// Calls of ActionDispatcher under the names its compiled form uses.

/** The address the remote config is downloaded from. */
val RemoteConfigRequest.url: String
    get() = remoteConfigDownloadUrl

/** The badge's id. */
fun Badge.key(): String = identifier

/** The challenge id the remote challenge config names. */
fun ChallengeConfig.key(): String = getName()

/** The challenge's id. */
fun app.period.ChallengeType.key(): String = typeId

/** The video's id. */
fun life.enerjoy.alarm.routine.data.configs.DiscoverVideo.getId(): String = id
