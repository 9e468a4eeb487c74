package trackerconfig

/**
 * The configuration the app hands to its event tracker (BrinoTor.config): AlarmApplication's
 * TrackingConfig. The tracker only checks that one was given before it records or uploads; the
 * upload URL and key come from remote config.
 */
typealias CustomTrackerConfig = tracking.TrackingConfig
