package ui.settings.items

/**
 * A row of a settings list: a section title (TitleItemData) or an item with a value and a click
 * action (ItemData).
 */
abstract class SettingsItem
