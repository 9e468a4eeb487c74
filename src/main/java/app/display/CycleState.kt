package app.display

/**
 * The screen's shape: [ratio] is height over width; [skipShortType2] folds the second short class
 * into the medium one.
 */
class CycleState(@JvmField val ratio: Float, @JvmField val skipShortType2: Boolean)

/** Screen length classes by height/width ratio, shortest first. */
enum class CycleLengthType { ShortType1, ShortType2, MediumType, LongType }
