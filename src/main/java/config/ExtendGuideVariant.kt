package config

/** The extend guide's variant: EXTEND goes on from its intro to the chapters (add a task), OFF straight to the main screen. */
enum class ExtendGuideVariant { EXTEND, OFF }
