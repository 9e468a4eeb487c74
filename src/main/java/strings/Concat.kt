package strings

/** String concatenation in the compiled form. */
object Concat {
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
