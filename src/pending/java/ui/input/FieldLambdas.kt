package ui.input

import G.J_2
import V4.n_2

object FieldLambdas {
  // Links the top to the parent's top and centers horizontally in the parent.
  val centerConstraint: (C1.c_2) -> Unit = { scope ->
    val parent = scope.c
    n_2.i(scope.e, parent.e, 0.0f, 6)
    scope.a(parent, 0.5f)
  }

  /**
   * Alternating -15 and 15 values between two zeros, so the shake starts and ends at rest.
   */
  val shakeKeyframes: (J_2<Float>) -> Unit = { shakeAnim ->
    shakeAnim.a = 250
    shakeAnim.b(0.0f, 0.0f)
    shakeAnim.b(-15.0f, 0.2f)
    shakeAnim.b(15.0f, 0.4f)
    shakeAnim.b(-15.0f, 0.6f)
    shakeAnim.b(15.0f, 0.8f)
    shakeAnim.b(0.0f, 1.0f)
  }
}
