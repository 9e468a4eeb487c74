package fileutil

import java.io.File

object FileUtils {
    /** Deletes dir with everything in it; true when nothing is left. */
    @JvmStatic
    fun deleteDirectory(dir: File): Boolean = dir.deleteRecursively()
}
