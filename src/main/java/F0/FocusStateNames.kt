@file:Suppress("ClassName")

package F0

import androidx.compose.ui.focus.FocusState

/** The focus state an onFocusChanged callback receives (R8 `t`). */
typealias t = FocusState

/** The focus state's implementation (R8 `u`); the compiled code casts to it before reading [a]. */
typealias u = FocusState

/** isFocused */
fun FocusState.a(): Boolean = isFocused
