package app.push

/**
 * One kind of locally scheduled push: [type] is the push type it handles (RoomPush.type) and
 * [send] shows its notification when the push fires.
 */
interface NotificationKind {
    val type: String

    fun send(type: String, title: String, body: String, relatedId: String)
}
