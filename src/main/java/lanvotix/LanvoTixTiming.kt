/*
 * Pairs a timestamp with a LanvoTixType, and gets value equality from being a data class.
 */
package lanvotix

data class LanvoTixTiming(
    val time: Long,
    val type: LanvoTixType,
)
