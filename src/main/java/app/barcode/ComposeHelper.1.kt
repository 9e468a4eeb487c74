package app.barcode

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Only variant 11 changes identity output: toString becomes the subclass name and hashCode is
 * derived from it. Every other variant keeps the Object defaults.
 */
abstract class ComposeHelper(@JvmField val variant: Int) {
    abstract fun writeBytes(data: ByteArray, offset: Int, length: Int)

    override fun hashCode(): Int {
        return when (variant) {
            11 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            // simpleName is null for anonymous classes, so with variant 11 a subclass must be
            // named, or this throws. All instances of one subclass then share the same string and
            // hash.
            11 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun dataStore(
            name: String,
            produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
        ): kotlin.properties.ReadOnlyProperty<Context, DataStore<Preferences>> {
            // DataStore allows only one instance per file in a process, so declare this delegate
            // once per name at top level and share it.
            return preferencesDataStore(name = name, produceMigrations = produceMigrations)
        }

    }
}
