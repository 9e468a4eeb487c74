package app.connection

/** Holds a connection whose state a pool checks before reusing it. */
interface ConnectionState {
    val connection: PooledConnection
}

/** A pooled connection: open until closed, active while a caller uses it. */
interface PooledConnection {
    fun isOpen(): Boolean
    fun isActive(): Boolean
}
