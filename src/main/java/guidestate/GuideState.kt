package guidestate

/** Whether the guide is shown for the first time (First) or again (NotFirst). */
enum class GuideState { First, NotFirst }
