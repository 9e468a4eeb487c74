package dq

/** The data of a cloud push message (its "data" JSON: title, desc, recordId). */
typealias PushPayload = app.push.model.RemotePushReceiverData
