/*
 * Builds a Preferences DataStore named by name through ComposeHelper.dataStore and resolves it
 * once against the given context, using the companion's only KProperty as the delegate key;
 * DispatchLambda is given this holder and supplies the migration list. updateData blocks its
 * calling thread inside runBlocking until the DispatchingSuspendLambda, built from this holder and
 * the transform, returns.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import app.barcode.ComposeHelper
import app.login.DispatchingSuspendLambda
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.runBlocking
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

class DataStoreHolder(context: Context, val name: String) {
    val threadLocal = ThreadLocal<Any?>()

    @Suppress("UNCHECKED_CAST")
    val dataStore: DataStore<Preferences> = ComposeHelper.dataStore(
        name,
        DispatchLambda(this, 0) as (Context) -> List<DataMigration<Preferences>>,
    ).getValue(context, delegates[0])

    // Applies the change synchronously, blocking the calling thread.
    fun updateData(transform: Function1<Any?, Any?>) {
        runBlocking(
            EmptyCoroutineContext,
            DispatchingSuspendLambda(this, transform, null, 17),
        )
    }

    companion object {
        /**
         * Holds exactly one entry, so the constructor's lookup can index delegates[0].
         */
        @JvmField
        val delegates: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(
                DataStoreHolder::class.java,
                "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
                0,
            ),
        )
    }
}
