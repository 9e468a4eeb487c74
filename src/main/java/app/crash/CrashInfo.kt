/*
 * Crash message and zoned timestamp, serializable for storage.
 */
package app.crash

import java.io.Serializable

internal data class CrashInfo(
    val message: String?,
    val time: String
) : Serializable
