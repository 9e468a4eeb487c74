package storage

/** A store with a pool of database connections; [pool] runs a write. */
class Store(val pool: ConnectionPool)

fun interface ConnectionPool {
    suspend fun useWriter(block: suspend () -> Boolean): Any?
}
