package app.guide

/** Names the preference keys that an owner stores its values under. */
open class PreferenceKeys
