package app.proto

// A protobuf-lite message and its builder as the compiled code (TransformAction kind 4) drives
// them: the builder copies its message on write (c) and exposes it (b); a new entry is built with
// ProtoBuilder.newBuilder().a() and set into the message.

/** A message builder: [c] copies the message before it is changed, [b] is the message. */
abstract class ProtoType {
    abstract val b: Any?

    abstract fun c()
}

/** An entry of a message. */
class ProtoBuilder {
    /** Builds the entry. */
    fun a(): Any = this

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoBuilder = ProtoBuilder()
    }
}

/** A message holding one entry. */
class ProtoMessage {
    var entry: ProtoBuilder? = null

    companion object {
        /** Sets [entry] into [message]. */
        @JvmStatic
        fun assign(message: ProtoMessage, entry: ProtoBuilder) {
            message.entry = entry
        }
    }
}
