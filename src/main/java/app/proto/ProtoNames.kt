package app.proto

// A protobuf-lite message and its builder as the compiled code (TransformAction kind 4) drives
// them: the builder copies its message on write (copyOnWrite) and exposes it (instance); a new entry
// is built with ProtoBuilder.newBuilder().build() and set into the message.

/** A message builder: [copyOnWrite] copies the message before it is changed, [instance] is the message. */
abstract class ProtoType {
    abstract val instance: Any?

    abstract fun copyOnWrite()
}

/** An entry of a message. */
class ProtoBuilder {
    /** Builds the entry. */
    fun build(): Any = this

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoBuilder = ProtoBuilder()
    }
}

/** A message holding one entry. */
class ProtoMessage {
    var entry: ProtoBuilder? = null
}
