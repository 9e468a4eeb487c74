package featureflags

import remoteconfig.RemoteConfigReader

/** Feature switches read from the app's config (App > Features). */
object Features {
    /** Whether an update from before version 168 migrates the alarm settings (on by default). */
    fun shouldMigrateSettings(): Boolean = RemoteConfigReader.getInt(1, "App", "Features", "MigrateSettings") != 0

    /** Whether the limited-time offer discount is switched off (off by default). */
    fun isDiscountDisabled(): Boolean = RemoteConfigReader.getInt(0, "App", "Features", "DisableDiscount") != 0
}
