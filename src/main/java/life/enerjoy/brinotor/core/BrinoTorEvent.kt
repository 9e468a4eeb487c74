/*
 * Immutable record of one tracked event, with optional JSON-encoded parameters and a format
 * version.
 */
package life.enerjoy.brinotor.core

data class BrinoTorEvent(
    val id: String,
    val name: String,
    val date: String,
    val timestamp: Long,
    val dateGmt: String,
    val parametersJsonString: String?,
    val formatVersion: Int,
)
