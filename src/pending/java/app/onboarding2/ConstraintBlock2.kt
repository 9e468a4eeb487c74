/*
 * Applies one of several fixed constraint sets to a ConstraintScope, chosen by the caseIndex
 * captured at construction. Because the class implements the function type (ConstraintScope) ->
 * Unit, an instance can be passed wherever a constrain lambda is expected, and every call applies
 * the same set. Most cases pair a centerBias call against the parent with a linkTo call on
 * constraintRef, differing only in the float argument. Other cases attach individual edges, with
 * or without an offset.
 */
package app.onboarding2

import app.widget.compose.ConstrainedReference
import app.widget.compose.ConstraintScope
import app.widget.compose.ConstraintTag

/** Shared constrain block; [caseIndex] picks which set of constraints is applied. */
class ConstraintBlock2(
  val constraintRef: ConstrainedReference,
  val caseIndex: Int,
) : (ConstraintScope) -> Unit {
  override fun invoke(scope: ConstraintScope) {
    // An index outside 0 to 28, including a negative one, falls to the else branch, which makes
    // the same two calls as cases 3 and 6.
    when (caseIndex) {
      0 -> {
        scope.centerBias(scope.parent, 0.51f)
        scope.linkTo(constraintRef, 0.56f)
      }
      1 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.72f)
      }
      2 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.83f)
      }
      3 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.start.applyGuidelineDefaults(
          constraintRef.end)
      }
      4 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.7f)
      }
      5 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.82f)
      }
      6 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.start.applyGuidelineDefaults(
          constraintRef.end)
      }
      7 -> {
        // Cases 7 and 8 skip centerBias and instead anchor the top or bottom to the matching
        // parent edge with an offset before calling linkTo.
        scope.top.applyAnchorDefaults(
          scope.parent.top, 38.0f)
        scope.linkTo(constraintRef, 0.045f)
      }
      8 -> {
        scope.bottom.applyAnchorDefaults(
          scope.parent.bottom, 28.0f)
        scope.linkTo(constraintRef, 0.03f)
      }
      9 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.16f)
      }
      10 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.29f)
      }
      11 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.45f)
      }
      12 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.55f)
      }
      13 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.linkTo(constraintRef, 0.63f)
      }
      14 -> {
        // Negative offsets, as here and in case 19, are passed through unchanged.
        scope.start.applyGuidelineDefaults(
          constraintRef.end, -23.0f)
      }
      15 -> {
        scope.start.applyGuidelineDefaults(
          constraintRef.end, 20.0f)
      }
      16 -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.start.applyGuidelineDefaults(
          constraintRef.end, 7.0f)
      }
      17 -> {
        // Cases 17, 20, 26 and 28 make only this same single call.
        scope.start.applyGuidelineDefaults(
          constraintRef.end)
      }
      18 -> {
        // Makes the same two calls as case 3, but attaches the edge before calling centerBias
        // rather than after.
        scope.start.applyGuidelineDefaults(
          constraintRef.end)
        scope.centerBias(scope.parent, 0.5f)
      }
      19 -> {
        scope.start.applyGuidelineDefaults(
          constraintRef.end, -26.0f)
      }
      20 -> {
        scope.start.applyGuidelineDefaults(
          constraintRef.end)
      }
      21 -> {
        // The start goes to the parent's start and the end to constraintRef's start, bounding the
        // element between those two edges.
        scope.start.applyGuidelineDefaults(
          scope.parent.start)
        scope.end.applyGuidelineDefaults(
          constraintRef.start)
      }
      22 -> {
        scope.start.applyGuidelineDefaults(
          constraintRef.start)
        scope.end.applyGuidelineDefaults(
          constraintRef.end)
      }
      23 -> {
        // All four edges are attached to the same-named edges of constraintRef.
        scope.start.applyGuidelineDefaults(
          constraintRef.start)
        scope.end.applyGuidelineDefaults(
          constraintRef.end)
        scope.top.applyAnchorDefaults(
          constraintRef.top)
        scope.bottom.applyAnchorDefaults(
          constraintRef.bottom)
      }
      24 -> {
        scope.end.applyGuidelineDefaults(
          constraintRef.end)
        scope.top.applyAnchorDefaults(
          scope.parent.top)
        scope.bottom.applyAnchorDefaults(
          scope.parent.bottom)
        // Case 24 is the only case that sets a tag.
        scope.tag(ConstraintTag("spread"))
      }
      25 -> {
        scope.start.applyGuidelineDefaults(
          constraintRef.end, 4.0f)
        scope.top.applyAnchorDefaults(
          constraintRef.top, 24.0f)
        scope.end.applyGuidelineDefaults(
          scope.parent.end, 18.0f)
      }
      26 -> {
        scope.start.applyGuidelineDefaults(
          constraintRef.end)
      }
      27 -> {
        scope.linkTo(constraintRef, 0.5f)
        // Adds an offset bottom anchor to constraintRef's bottom on top of the linkTo call.
        scope.bottom.applyAnchorDefaults(
          constraintRef.bottom, 16.0f)
      }
      28 -> {
        scope.start.applyGuidelineDefaults(
          constraintRef.end)
      }
      else -> {
        scope.centerBias(scope.parent, 0.5f)
        scope.start.applyGuidelineDefaults(
          constraintRef.end)
      }
    }
  }
}
