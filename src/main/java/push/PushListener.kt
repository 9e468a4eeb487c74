package push

/** One kind of locally scheduled push and how its notification is shown. */
typealias PushListener = app.push.NotificationKind
