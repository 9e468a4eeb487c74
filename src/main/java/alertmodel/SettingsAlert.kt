package alertmodel

/**
 * An alert the settings page shows over its list. NoAlert shows nothing.
 */
abstract class SettingsAlert

object NoAlert : SettingsAlert()
