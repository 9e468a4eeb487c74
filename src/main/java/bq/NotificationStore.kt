package bq

/** The push SDK's manager (push token, push database, per-type push listeners, server sync). */
typealias NotificationStore = app.push.PushSyncManager
