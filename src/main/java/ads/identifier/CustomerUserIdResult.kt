/*
 * Holds a customer user id, its id type and the read status.
 */
package ads.identifier

import app.ids.IdType
import app.ids.InitStatus

internal data class CustomerUserIdResult(
    val id: String,
    val type: IdType,
    val error: InitStatus
)
