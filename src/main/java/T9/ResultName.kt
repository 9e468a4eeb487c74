@file:Suppress("ClassName")

package T9

/** An R8 class (T9 `g_2`) seen only in a cast of a BranchingSuspendLambda branch that hands its value back unchanged. */
typealias g_2 = Any
