@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package F7

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** DataStore's DataMigrationInitializer facade. */
object DataMigrations {
    /** Runs [migrations] on the data through [api] (DataMigrationInitializer.runMigrations). */
    @JvmStatic
    fun runMigrations(migrations: List<*>, api: InitializerApi<Any?>, continuation: Continuation<Any?>): Any? =
        suspend {
            DataMigrationInitializer.getInitializer(migrations as List<DataMigration<Any?>>).invoke(api)
        }.startCoroutineUninterceptedOrReturn(continuation)
}
