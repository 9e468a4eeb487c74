package habit.model

import geometry.AnimPoint

/**
 * Holds the start and end points of the completion coin animation.
 */
data class CompleteCoinAnimData(
    val start: AnimPoint,
    val end: AnimPoint
)
