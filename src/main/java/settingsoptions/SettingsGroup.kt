package settingsoptions

import life.enerjoy.alarm.R

/**
 * The sections of the settings page, in display order; titleRes is the section header.
 */
enum class SettingsGroup(val titleRes: Int) {
    Account(R.string.settings_group_account),
    Help(R.string.settings_group_help),
    Media(R.string.settings_group_media),
}
