package app.ui.countdown2

import androidx.constraintlayout.compose.ConstrainScope

// Horizontal placement of the three timer digits within the parent
internal sealed class GuidelineConstraint : Function1<ConstrainScope, Unit> {

    // Hours: centered horizontally in the parent at 12.5%
    object GuidelineStart : GuidelineConstraint() {
        override fun invoke(scope: ConstrainScope) {
            // The bias positions the card within the parent width minus the card width. For a 400
            // wide parent and an 80 wide card, the left edge sits at 40.
            scope.centerHorizontallyTo(scope.parent, 0.125f)
        }
    }

    // Minutes: centered horizontally in the parent at 43%
    object GuidelineMiddle : GuidelineConstraint() {
        override fun invoke(scope: ConstrainScope) {
            scope.centerHorizontallyTo(scope.parent, 0.43f)
        }
    }

    // Seconds: centered horizontally in the parent at 74%
    object GuidelineEnd : GuidelineConstraint() {
        override fun invoke(scope: ConstrainScope) {
            scope.centerHorizontallyTo(scope.parent, 0.74f)
        }
    }
}
