package app.tracking

/**
 * Retrofit service of the tracking server (base `ts/v6/`, SwitchTask 17); the code that stands
 * calls none of its requests.
 */
interface AnalyticsApi
