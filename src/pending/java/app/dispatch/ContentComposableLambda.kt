/*
 * Composable content for a constraint layout, chosen by kind: kind 0 shows a number stored in
 * tenths with a unit label, and any other kind shows a title over a painter chosen by number. Each
 * path writes dismissState, resets the layout scope and creates two references inside a
 * replaceable group. It also keeps its constraint blocks in the composer's remembered slots and
 * rebuilds them when the reference they capture changes. After the group, if the scope's
 * helpersHashCode differs from the value read before the reset, onDismiss is passed on together
 * with the composer.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.constraints.ConstraintBlocks
import app.drink.WeightUnit
import app.format.NumberText
import app.refs.ReferenceLambda
import app.strings.Concat
import app.theme.AppColors
import app.theme.AppTypography
import app.units.UnitText
import app.util.AppHelpers

/**
 * kind picks the branch in invoke, and title is Any? because kind 0 casts it to WeightUnit and
 * other kinds cast it to String; the public constructors fix kind so that the cast always matches.
 */
class ContentComposableLambda private constructor(
    val kind: Int,
    val dismissState: MutableState<Unit>,
    val holder: ConstraintLayoutScope,
    val onDismiss: Function0<Unit>,
    val number: Int,
    val title: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0: number is a value in tenths and title is the unit shown beside it.
     */
    constructor(
        dismissState: MutableState<Unit>,
        holder: ConstraintLayoutScope,
        onDismiss: Function0<Unit>,
        number: Int,
        title: WeightUnit
    ) : this(0, dismissState, holder, onDismiss, number, title)

    /**
     * Kind 1: number is handed to AppHelpers.loadPainter rather than displayed.
     */
    constructor(
        dismissState: MutableState<Unit>,
        holder: ConstraintLayoutScope,
        onDismiss: Function0<Unit>,
        title: String,
        number: Int
    ) : this(1, dismissState, holder, onDismiss, number, title)

    /**
     * p2 is the changed bitmask supplied by Compose, and only its low two bits are tested.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        when (kind) {
            // kind 0: value with one decimal digit above the unit label
            0 -> {
                // When the low two bits equal 2 and the composer is skipping, nothing needs
                // recomposing; skipToGroupEnd keeps the slot table aligned without running the
                // body.
                if (p2 and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                dismissState.value = Unit
                val scope = holder
                // Snapshot taken before the reset, and compared after the group to detect that
                // this pass changed the layout's helpers.
                val flags = scope.helpersHashCode
                // Clears the scope's previous constraint state so createRefs starts over and this
                // pass rebuilds the whole layout.
                scope.reset()
                // Must be closed by endReplaceableGroup before the helpersHashCode check; the key
                // differs from the other branch's.
                composer.startReplaceableGroup(-967672160)
                // The first reference holds the number and the second holds the unit label.
                val refs = scope.createRefs()
                val headerRef = refs.component1()
                val headerRef2 = refs.component2()
                // number holds tenths: show the fraction only when it is not zero
                val whole = number / 10
                // Example: number 57 gives whole 5 and fractional 7, so a suffix built from 7 and
                // "." is passed; 60 gives fractional 0 and an empty suffix. A negative number such
                // as -57 gives -5 and -7.
                val fractional = number % 10
                val text = NumberText.withSuffix(whole, if (fractional == 0) "" else Concat.prefixed(fractional, "."))
                val textColor = H0.u.b
                val textStyle = app.codec.O_2.b(
                    AppTypography.headline,
                    textColor,
                    com.bumptech.glide.f_2.M(50),
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777212
                )
                // ConstrainCenterLambda.INSTANCE captures nothing, so it is remembered once with
                // no key.
                var cmp = composer.rememberedValue()
                if (cmp == Composer.Empty) {
                    cmp = ConstrainCenterLambda.INSTANCE
                    composer.updateRememberedValue(cmp)
                }
                // constrainAs is an extension inside the layout scope, hence with(scope).
                val cmp2 = with(scope) { Modifier.constrainAs(headerRef, cmp as (ConstrainScope.() -> Unit)) }
                j0.z1_2.b(
                    text,
                    cmp2,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composer,
                    0,
                    0,
                    65532
                )
                // A title that is not a WeightUnit would throw ClassCastException here, but only
                // the kind 0 constructor reaches this branch.
                val text2 = UnitText.labelOf(title as WeightUnit)
                val textStyle2 = app.codec.O_2.b(
                    AppTypography.body,
                    textColor,
                    com.bumptech.glide.f_2.M(16),
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777212
                )
                // RefConstrainLambda captures headerRef, so it is rebuilt whenever the composer
                // reports headerRef changed; otherwise the remembered block would keep pointing at
                // an old reference.
                val changed2 = composer.changed(headerRef)
                var cmp3 = composer.rememberedValue()
                if (changed2 || cmp3 == Composer.Empty) {
                    cmp3 = RefConstrainLambda(headerRef, 0)
                    composer.updateRememberedValue(cmp3)
                }
                val modifier2 = y6.d_2.d0(
                    with(scope) { Modifier.constrainAs(headerRef2, cmp3 as (ConstrainScope.() -> Unit)) },
                    7.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                j0.z1_2.b(
                    text2,
                    modifier2,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle2,
                    composer,
                    0,
                    0,
                    65532
                )
                // The group ends before the hash comparison so that both composables are inside
                // it.
                composer.endReplaceableGroup()
                // Only a changed helpersHashCode leads to onDismiss being passed to n0.c_2.j with
                // the composer.
                if (scope.helpersHashCode != flags) {
                    n0.c_2.j(onDismiss, composer)
                }
            }
            // other kinds: centered title above a full-width image with rounded bottom corners
            else -> {
                // Same skip rule as kind 0, based on the low two bits of p2.
                if (p2 and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                dismissState.value = Unit
                val scope = holder
                // Snapshot read before reset, for the comparison after this branch's group.
                val flags = scope.helpersHashCode
                scope.reset()
                // Uses its own group key, so the remembered values of the two branches sit in
                // separate groups.
                composer.startReplaceableGroup(1145962103)
                val refs = scope.createRefs()
                val headerRef = refs.component1()
                val headerRef2 = refs.component2()
                // The title's constraint block is built from the second (image) reference and is
                // rebuilt when that reference changes.
                val changed = composer.changed(headerRef2)
                var cmp = composer.rememberedValue()
                if (changed || cmp == Composer.Empty) {
                    cmp = ReferenceLambda(headerRef2, 21)
                    composer.updateRememberedValue(cmp)
                }
                val modifier = y6.d_2.c0(
                    androidx.compose.foundation.layout.d_2.d(
                        with(scope) { Modifier.constrainAs(headerRef, cmp as (ConstrainScope.() -> Unit)) },
                        1.0f
                    ),
                    16.0f,
                    0.0f,
                    2
                )
                // The colour is passed as its own argument, while the style below gets 0L in its
                // colour slot.
                val textColor = AppColors.textColor
                val textStyle = app.codec.O_2.b(
                    AppTypography.headline,
                    0L,
                    com.bumptech.glide.f_2.M(18),
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777213
                )
                // title is cast to String; only the kind 1 constructor supplies a String here.
                j0.z1_2.b(
                    title as String,
                    modifier,
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    v1.k_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composer,
                    384,
                    0,
                    65016
                )
                // fullWidthBlock depends on no reference, so it is remembered once with no key.
                var cmp2 = composer.rememberedValue()
                if (cmp2 == Composer.Empty) {
                    cmp2 = ConstraintBlocks.fullWidthBlock
                    composer.updateRememberedValue(cmp2)
                }
                val imageModifier = androidx.compose.foundation.layout.d_2.d(
                    with(scope) { Modifier.constrainAs(headerRef2, cmp2 as (ConstrainScope.() -> Unit)) },
                    1.0f
                )
                val corner = 26f
                val shapedModifier = androidx.compose.foundation.layout.a_2.c(
                    V4.d_2.u(imageModifier, W.h_2.d(0.0f, 0.0f, corner, corner, 3)),
                    1.05f
                )
                // In this branch number picks the painter through AppHelpers.loadPainter, unlike
                // kind 0 where it is a displayed value.
                h.a_2.c(
                    AppHelpers.loadPainter(number, 0, composer),
                    null,
                    shapedModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
                composer.endReplaceableGroup()
                // Same helpersHashCode check as kind 0, here against the snapshot from this
                // branch.
                if (scope.helpersHashCode != flags) {
                    n0.c_2.j(onDismiss, composer)
                }
            }
        }
    }
}
