package app.util

import java.io.File

object FileHelper {
    /** The file at path, created (with its folders) when it does not exist. */
    @JvmStatic
    fun createFile(path: String): File {
        val file = File(path)
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }
}
