package app.lambdas

/**
 * The content-type function of a lazy list built from [values] (`items(array)`): every row has the
 * default content type, null. [kind] is the compiled lambda's case; all cases read the same way.
 */
class ArrayElementLambda(private val values: Array<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        values[index]
        return null
    }
}
