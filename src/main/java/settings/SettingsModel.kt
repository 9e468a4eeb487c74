package settings

/** The settings page model behind the media placeholder: [save] keeps the page's pending changes. */
interface SettingsModel {
    fun save()
}
