@file:Suppress("ClassName")

package Ib

typealias D_2 = kotlinx.coroutines.CoroutineScope
