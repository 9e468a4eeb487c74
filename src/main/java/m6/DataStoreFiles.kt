package m6

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** R8 name of androidx.datastore's file helper. */
@Suppress("ClassName")
object m_2 {
    /** The DataStore file [fileName] of [context] (androidx.datastore.dataStoreFile). */
    @JvmStatic
    fun s(context: Context, fileName: String): File = context.dataStoreFile(fileName)
}
