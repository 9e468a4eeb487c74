@file:Suppress("ClassName")

package a1

/** Compose UI's composition locals (R8 `a1.j0_2`: h = LocalDensity), the same holder as app.coroutine.work.j0_2. */
typealias j0_2 = app.coroutine.work.j0_2
