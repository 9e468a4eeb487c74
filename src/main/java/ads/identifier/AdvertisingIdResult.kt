/*
 * Holds an advertising id that was read, together with the status reported with it.
 */
package ads.identifier

import app.ids.InitStatus

internal data class AdvertisingIdResult(
    val id: String,
    val error: InitStatus
)
