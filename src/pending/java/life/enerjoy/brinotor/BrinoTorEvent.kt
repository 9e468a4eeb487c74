/*
 * Holds one stored tracker event: id, name, dates, timestamp and optional parameters text.
 */
package life.enerjoy.brinotor

internal data class BrinoTorEvent(
  val id: String,
  val name: String,
  val date: String,
  val timestamp: Long,
  val dateGmt: String,
  val parametersJsonString: String?,
)
