package app.abtest

/** The remote A/B test switches (config.RemoteConfig). */
typealias AbTestConfig = config.RemoteConfig
