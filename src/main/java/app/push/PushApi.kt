package app.push

/** The push server's calls (net.ellazo.SyncApi: device/add, rule/batch_add, rule/delete). */
typealias PushApi = net.ellazo.SyncApi
