// Stand-in for the Facebook SDK's internal Validate helper (com.facebook:facebook-core), which is
// not rebuilt here.
package com.facebook.internal

object Validate {

    /** Throws when arg is null or empty, naming it by name. */
    @JvmStatic
    fun notNullOrEmpty(arg: String?, name: String): String {
        require(!arg.isNullOrEmpty()) { "Argument '$name' cannot be null or empty" }
        return arg
    }
}
