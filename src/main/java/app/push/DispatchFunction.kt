package app.push

/** A listener of received pushes of one type. */
interface DispatchFunction {
    fun type(): String

    fun onPush(type: String, title: String, body: String, relatedId: String)
}
