package app.zip

/** An entry of a zip (jar) file, by its path inside the archive. */
class ZipLocalHeader(val path: String)

/** Tests on zip entry paths. */
object ZipPaths {
    /** Whether the entry is a compiled class file (its name ends in .class, any case). */
    @JvmStatic
    fun isClassFileEntry(path: String): Boolean = path.endsWith(".class", ignoreCase = true)
}
