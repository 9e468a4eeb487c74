package app.res

/** The string [id] with [args] formatted in. */
fun AppStrings.format(id: Int, vararg args: Any?): String = get(id, *args)
