package naming

object FileNames {
    /** "[prefix]_[millis][extension]", e.g. "save_1700000000000.png". */
    fun timestamped(prefix: String, extension: String, millis: Long): String = prefix + "_" + millis + extension
}
