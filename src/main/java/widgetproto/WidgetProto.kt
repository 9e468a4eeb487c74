package widgetproto

/** A protobuf message builder as the compiled code drives it: copyOnWrite(), instance is the message, build(). */
interface MessageBuilder {
    fun copyOnWrite()
    val instance: Any
    fun build(): Any
}

/** The builder of a widget action message. */
interface ActionBuilder : MessageBuilder

/** A widget action message: its callback. */
interface ActionMessage {
    fun setCallback(callback: CallbackMessage)

    companion object {
        fun setCallback(message: ActionMessage, callback: CallbackMessage) = message.setCallback(callback)
    }
}

/** A widget callback message: the receiver class, the widget id and the parameters (bytes). */
interface CallbackMessage {
    fun setClassName(name: String)
    fun setAppWidgetId(id: Int)
    fun setParameters(bytes: Any)

    companion object {
        /** A builder of a new callback message. */
        fun newBuilder(): MessageBuilder = CallbackMessageBuilder()
        fun setClassName(message: CallbackMessage, name: String) = message.setClassName(name)
        fun setAppWidgetId(message: CallbackMessage, id: Int) = message.setAppWidgetId(id)
        fun setParameters(message: CallbackMessage, bytes: Any) = message.setParameters(bytes)
    }
}

/** A callback message's fields. */
class CallbackMessageData : CallbackMessage {
    @set:JvmName("assignClassName")
    var className: String = ""
    @set:JvmName("assignAppWidgetId")
    var appWidgetId: Int = 0
    @set:JvmName("assignParameters")
    var parameters: Any? = null

    override fun setClassName(name: String) {
        className = name
    }

    override fun setAppWidgetId(id: Int) {
        appWidgetId = id
    }

    override fun setParameters(bytes: Any) {
        parameters = bytes
    }
}

/** Builds one callback message (the message is owned by the builder, so copyOnWrite() has nothing to copy). */
class CallbackMessageBuilder : MessageBuilder {
    override val instance: CallbackMessageData = CallbackMessageData()
    override fun copyOnWrite() = Unit
    override fun build(): Any = instance
}
