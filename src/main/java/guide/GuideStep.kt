package guide

/** The onboarding moments (the same moments the rate prompt waits for). */
typealias GuideStep = app.ratelimit.PreAlertTiming
