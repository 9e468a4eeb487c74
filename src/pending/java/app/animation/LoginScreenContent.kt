/*
 * Emits one of five contents from a single Function2 object, chosen by caseIndex. The two
 * constructors fill six untyped slots, and invoke(p1, p2) casts p1 to n0.s_2 and p2 to Number
 * before branching. Branches 0, 2, 3 and the else branch share one sequence: a skip check on the
 * low bits of p2, setting the Z_2 value in state to Unit, saving layoutScope.b, and taking every
 * ref from refs.c(). They then emit children whose constraint objects come from composer.P(). A
 * new constraint object is built and passed to composer.n0 only when P() yields emptyValue or
 * composer.f reports a ref change. Branch 1 forwards its slots to UiHelpersKt.TitledSection, and
 * every caller must supply slot types that match the casts of the branch its caseIndex selects.
 */
package app.animation

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.coroutine.lambda.SuspendTask
import app.coroutine3.DrinkCountViewModel
import app.counters.CounterConstraint
import app.layout.AnchorConstraint
import app.profile.ui.AvatarClickAction
import app.profile.ui.LoginClickAction
import app.profile.ui.ProfileConstraintBlock
import app.session.AccountManager
import app.session.LoginState
import app.stats.StatsConstraints
import app.stats.StatsScreen
import app.ui.common.AppUtilsKt
import app.ui.common2.AppColors
import app.ui.common2.TextStyles
import app.ui.components.ConstraintBuilders
import app.ui5.UiHelpersKt
import kotlin.jvm.internal.Lambda

/**
 * Composable content shared by several screens; [caseIndex] selects which content is emitted.
 * Most cases fill a constraint layout and re-apply its constraints when the helpers changed.
 */
class LoginScreenContent : Lambda<Unit>, Function2<Any?, Any?, Unit> {

    /**
     * Selects the branch of invoke. 0 emits data and extra through h.a_2.d, plus two z6.f_2.V
     * results and a text. 1 forwards to UiHelpersKt.TitledSection. 2 emits an avatar, name,
     * subtitle and a row of two counts. 3 emits a card with a title and subtitle. Any other value,
     * such as 4 or -1, falls to the else branch with two capped counts.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Slot meanings depend on caseIndex. In the layout branches, state is an app.core2.Z_2, scope
     * a C1.j_2, and callback a Function0 handed to n0.c_2.j. There, data and extra are N0.f_2 in
     * case 0, a DrinkCountViewModel and an app.navigation.B_2 in case 2, Strings in case 3, and
     * app.core2.O0_2 counts in the else branch. In case 1 the slots hold the first constructor's
     * arguments in order.
     */
    @JvmField
    val state: Any?

    @JvmField
    val scope: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val data: Any?

    @JvmField
    val extra: Any?

    constructor(
        flag: Boolean?,
        modifier: A0.r_2?,
        sectionState: G.C0_2?,
        title: String?,
        content: v0.c_2?,
        changedFlags: Int,
    ) : super(2) {
        // This constructor serves only case 1. caseIndex is fixed to 1, and the five arguments
        // land in state, scope, callback, data and extra in the same order that
        // UiHelpersKt.TitledSection later receives them.
        caseIndex = 1
        state = flag
        scope = modifier
        callback = sectionState
        data = title
        extra = content
    }

    /**
     * The caller picks caseIndex here, so the argument types must agree with the casts of that
     * branch. A mismatch, such as a String data with caseIndex 0, only surfaces as a
     * ClassCastException when invoke runs.
     */
    constructor(
        invalidation: app.core2.Z_2?,
        layoutScope: C1.j_2?,
        onHelpersChanged: Function0<*>?,
        data: Any?,
        extra: Any?,
        caseIndex: Int,
    ) : super(2) {
        this.caseIndex = caseIndex
        state = invalidation
        scope = layoutScope
        callback = onHelpersChanged
        this.data = data
        this.extra = extra
    }

    /**
     * Both parameters are Any? because the class implements Function2<Any?, Any?, Unit>. Every
     * branch casts p1 to n0.s_2 and p2 to Number, so any other argument type throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val modifier = A0.o_2.a
        // Every composer.P() result below is compared with emptyValue by identity (===). Only an
        // identical object counts as absent and triggers building a new value.
        val emptyValue = n0.m_2.a
        when (caseIndex) {
            0 -> {
                val composer = p1 as n0.s_2
                val changedFlags = (p2 as Number).toInt()
                val layoutScope = scope as C1.j_2
                // Skip check example: with changedFlags 6 the low two bits are 2, so if
                // composer.E() also returns true, only composer.V() runs and nothing else in this
                // branch executes. With 7 or 5 the bits are 3 or 1, and the full content is
                // emitted.
                if ((changedFlags and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    (state as app.core2.Z_2).value = Unit
                    // This read happens before layoutScope.e() and before any child is emitted.
                    // The comparison at the end of the branch checks this saved value against
                    // layoutScope.b after all children are done.
                    val helpersHash = layoutScope.b
                    layoutScope.e()
                    composer.c0(-164500533)
                    // All five refs are taken before any child is emitted, because later
                    // constraint objects are built from earlier refs. For example, the text uses
                    // firstVectorRef and firstPainterRef.
                    val refs = layoutScope.d().b_3 as C1.j_2
                    val firstVectorRef = refs.c()
                    val firstPainterRef = refs.c()
                    val secondVectorRef = refs.c()
                    val secondPainterRef = refs.c()
                    val textRef = refs.c()
                    var firstVectorConstraints = composer.P()
                    // ConstrainToParentLambda depends on no ref, so it is installed only when
                    // composer.P() yields emptyValue and is never rebuilt afterwards.
                    if (firstVectorConstraints === emptyValue) {
                        firstVectorConstraints = ConstrainToParentLambda
                        composer.n0(firstVectorConstraints)
                    }
                    val firstVectorModifier = C1.j_2.b(modifier, firstVectorRef, firstVectorConstraints as Function1<C1.c_2, Unit>)
                    h.a_2.d(data as N0.f_2, firstVectorModifier, composer)
                    val firstPainterChanged = composer.f(firstVectorRef)
                    var firstPainterConstraints = composer.P()
                    // The constraint object is rebuilt when composer.f reports that firstVectorRef
                    // changed, or when nothing was there yet. Otherwise the object returned by
                    // composer.P() is reused, keeping its identity across passes.
                    if (firstPainterChanged || firstPainterConstraints === emptyValue) {
                        firstPainterConstraints = AnchorConstraint(firstVectorRef, 1)
                        composer.n0(firstPainterConstraints)
                    }
                    val firstPainterModifier = C1.j_2.b(modifier, firstPainterRef, firstPainterConstraints as Function1<C1.c_2, Unit>)
                    val firstPainter = z6.f_2.V(2131231391, 6, composer)
                    val contentScale = X0.i_2.a
                    h.a_2.c(firstPainter, null, firstPainterModifier, null, contentScale, 0.0F, null, composer, 24624, 104)
                    val secondVectorChanged = composer.f(firstVectorRef)
                    var secondVectorConstraints = composer.P()
                    if (secondVectorChanged || secondVectorConstraints === emptyValue) {
                        // This is the same AnchorConstraint class anchored to firstVectorRef as
                        // the painter above; only the integer differs (1, 2 and 3 across the three
                        // items). Each item therefore gets its own constraint object.
                        secondVectorConstraints = AnchorConstraint(firstVectorRef, 2)
                        composer.n0(secondVectorConstraints)
                    }
                    val secondVectorModifier = C1.j_2.b(modifier, secondVectorRef, secondVectorConstraints as Function1<C1.c_2, Unit>)
                    h.a_2.d(extra as N0.f_2, secondVectorModifier, composer)
                    val secondPainterChanged = composer.f(firstVectorRef)
                    var secondPainterConstraints = composer.P()
                    if (secondPainterChanged || secondPainterConstraints === emptyValue) {
                        secondPainterConstraints = AnchorConstraint(firstVectorRef, 3)
                        composer.n0(secondPainterConstraints)
                    }
                    val secondPainterModifier = C1.j_2.b(modifier, secondPainterRef, secondPainterConstraints as Function1<C1.c_2, Unit>)
                    h.a_2.c(z6.f_2.V(2131231390, 6, composer), null, secondPainterModifier, null, contentScale, 0.0F, null, composer, 24624, 104)
                    // Kotlin's `or` does not short-circuit, so composer.f runs for both refs on
                    // every pass, even when the first already returns true. Replacing it with ||
                    // would skip the second call.
                    val textChanged = composer.f(firstVectorRef) or composer.f(firstPainterRef)
                    var textConstraints = composer.P()
                    if (textChanged || textConstraints === emptyValue) {
                        textConstraints = RefPairConstraint(firstVectorRef, firstPainterRef, 0)
                        composer.n0(textConstraints)
                    }
                    val textModifier = C1.j_2.b(modifier, textRef, textConstraints as Function1<C1.c_2, Unit>)
                    val text = C1.a_2.O(2131952837, composer)
                    val titleStyle = TextStyles.titleStyle
                    val fontSize = com.bumptech.glide.f_2.M(16)
                    j0.z1_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(titleStyle, H0.u.e, fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212), composer, 0, 0,
                        65532)
                    composer.p(false)
                    // If layoutScope.b no longer equals the helpersHash saved before e(), callback
                    // is passed to n0.c_2.j. When the value is unchanged, the branch ends here.
                    if (layoutScope.b != helpersHash) {
                        n0.c_2.j(callback as Function0<Unit>, composer)
                    }
                }
            }
            1 -> {
                val composer = p1 as n0.s_2
                (p2 as Number).toInt()
                // Case 1 has no skip check and no layout scope. The five slots are cast back to
                // the constructor's types and handed to TitledSection with the fixed argument
                // n0.c_2.F(24961). p2 is cast but its value is not otherwise used.
                UiHelpersKt.TitledSection(state as Boolean?, scope as A0.r_2, callback as G.C0_2, data as String, extra as v0.c_2, composer, n0.c_2.F(24961))
            }
            2 -> {
                val composer = p1 as n0.s_2
                val changedFlags = (p2 as Number).toInt()
                // extra and data are cast before the skip check, so a wrong slot type fails even
                // on passes that only reach composer.V().
                val navController = extra as app.navigation.B_2
                val layoutScope = scope as C1.j_2
                val viewModel = data as DrinkCountViewModel
                if ((changedFlags and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    val invalidation = state as app.core2.Z_2
                    invalidation.value = Unit
                    val helpersHash = layoutScope.b
                    layoutScope.e()
                    composer.c0(-1910094830)
                    val refs = layoutScope.d().b_3 as C1.j_2
                    val avatarRef = refs.c()
                    val nameRef = refs.c()
                    val editIconRef = refs.c()
                    val subtitleRef = refs.c()
                    val statsRowRef = refs.c()
                    // Any LoginState other than LoginState.Login makes isLoggedIn false. This flag
                    // drives the avatar action, the name text, the edit icon and the subtitle
                    // below.
                    val isLoggedIn = (R0.c_2.O(AccountManager.loginStateFlow, composer).value as LoginState) == LoginState.Login
                    var avatarConstraints = composer.P()
                    if (avatarConstraints === emptyValue) {
                        avatarConstraints = ProfileConstraintBlock.avatar
                        composer.n0(avatarConstraints)
                    }
                    val avatarModifier = C1.j_2.b(modifier, avatarRef, avatarConstraints as Function1<C1.c_2, Unit>)
                    val headerViewModel = data as DrinkCountViewModel
                    // composer.g checks the Boolean and composer.h checks navController, joined
                    // with `or` so both calls run. AvatarClickAction is rebuilt from both values
                    // when either reports a change, so a flipped login state produces a new action
                    // object.
                    val avatarClickChanged = composer.g(isLoggedIn) or composer.h(navController)
                    var onAvatarClick = composer.P()
                    if (avatarClickChanged || onAvatarClick === emptyValue) {
                        onAvatarClick = AvatarClickAction(isLoggedIn, navController)
                        composer.n0(onAvatarClick)
                    }
                    AppUtilsKt.ProfileAvatar(avatarModifier, headerViewModel, isLoggedIn, onAvatarClick as Function0<Unit>, composer, 0)
                    // screenWidthDp is the Configuration width in dp. For a 360 dp screen, the
                    // float later passed with the name modifier is 360 - 40 = 320.
                    val screenWidth = (composer.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
                    val nameState = n0.c_2.n(viewModel.displayName, composer, 0)
                    val nameChanged = composer.f(avatarRef)
                    var nameConstraints = composer.P()
                    if (nameChanged || nameConstraints === emptyValue) {
                        nameConstraints = AnchorConstraint(avatarRef, 7)
                        composer.n0(nameConstraints)
                    }
                    val nameModifier = C1.j_2.b(modifier, nameRef, nameConstraints as Function1<C1.c_2, Unit>)
                    // clickEnabled is the negated login flag, and it goes to o6.c_2.B together
                    // with onNameClick. Logged-in passes therefore give false there, and
                    // logged-out passes give true.
                    val clickEnabled = !isLoggedIn
                    var onNameClick = composer.P()
                    // LoginClickAction.INSTANCE depends on no input, so it is installed once, when
                    // composer.P() yields emptyValue.
                    if (onNameClick === emptyValue) {
                        onNameClick = LoginClickAction.INSTANCE
                        composer.n0(onNameClick)
                    }
                    val nameTextModifier = androidx.compose.foundation.layout.d_2.s(o6.c_2.B(nameModifier, clickEnabled, true, onNameClick as Function0<Unit>),
                        0.0F, screenWidth - 40, 1)
                    val name: String
                    // When logged in, the name is the current value of nameState, obtained from
                    // viewModel.displayName through n0.c_2.n. When logged out, the fixed string
                    // 2131952052 comes from p0.c_2.h. Each path passes its own integer key.
                    if (isLoggedIn) {
                        composer.c0(-754307606)
                        composer.p(false)
                        name = nameState.value as String
                    } else {
                        name = p0.c_2.h(composer, -754307111, 2131952052, composer, false)
                    }
                    val textColor = H0.u.b
                    val nameStyle = app.codec.O_2.b(TextStyles.labelStyle, 0L, com.bumptech.glide.f_2.M(20), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(24), null, null, null, 16646141)
                    j0.z1_2.b(name, nameTextModifier, textColor, 0L, null, null, null, 0L, null, v1.k_2(3), 0L, 2, false, 2, 0, nameStyle,
                        composer, 384, 3120, 54776)
                    // The edit icon is emitted only while logged out, anchored to nameRef with
                    // AnchorConstraint 8. The logged-in path still calls composer.c0 with a
                    // different key, so the single composer.p(false) after the if-else follows a
                    // c0 call on either path.
                    if (!isLoggedIn) {
                        composer.c0(-1908353623)
                        val editIconChanged = composer.f(nameRef)
                        var editIconConstraints = composer.P()
                        if (editIconChanged || editIconConstraints === emptyValue) {
                            editIconConstraints = AnchorConstraint(nameRef, 8)
                            composer.n0(editIconConstraints)
                        }
                        val editIconModifier = androidx.compose.foundation.layout.d_2.o(C1.j_2.b(modifier, editIconRef, editIconConstraints as Function1<C1.c_2, Unit>), 10F)
                        h.a_2.c(z6.f_2.V(2131231061, 6, composer), null, editIconModifier, null, null, 0.0F, H0.n_2(5, textColor), composer,
                            1572912, 56)
                    } else {
                        composer.c0(-1912771712)
                    }
                    composer.p(false)
                    val subtitleState = n0.c_2.n(viewModel.subtitle, composer, 0)
                    val subtitleChanged = composer.f(nameRef)
                    var subtitleConstraints = composer.P()
                    if (subtitleChanged || subtitleConstraints === emptyValue) {
                        subtitleConstraints = AnchorConstraint(nameRef, 9)
                        composer.n0(subtitleConstraints)
                    }
                    val subtitleModifier = C1.j_2.b(modifier, subtitleRef, subtitleConstraints as Function1<C1.c_2, Unit>)
                    val subtitle: String
                    // This mirrors the name choice: viewModel.subtitle through subtitleState when
                    // logged in, or the fixed string 2131952038 otherwise, each path with its own
                    // key.
                    if (isLoggedIn) {
                        composer.c0(-754271897)
                        composer.p(false)
                        subtitle = subtitleState.value as String
                    } else {
                        subtitle = p0.c_2.h(composer, -754271502, 2131952038, composer, false)
                    }
                    j0.z1_2.b(subtitle, subtitleModifier, H0.u.c(0.4F, textColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(TextStyles.captionStyle, 0L, com.bumptech.glide.f_2.M(14), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(18), null, null, null, 16646141), composer, 384, 0, 65528)
                    val totalCountState = n0.c_2.n(viewModel.totalCount, composer, 0)
                    val rememberedCount = composer.P()
                    // If composer.P() yields emptyValue, a new Z_2 starting at 0 is made by
                    // p0.c_2.l. Otherwise the object from composer.P() is reused, so the first
                    // StatItem reads the same object on later passes.
                    val firstCountState = (if (rememberedCount === emptyValue) p0.c_2.l(0, composer) else rememberedCount) as app.core2.Z_2
                    val viewModelChanged = composer.h(viewModel)
                    var loadCounts = composer.P()
                    // SuspendTask receives viewModel and firstCountState, the object whose value
                    // the first StatItem shows. It is rebuilt only when composer.h reports a
                    // different viewModel, and is then handed to n0.c_2.h with the key Unit.
                    if (viewModelChanged || loadCounts === emptyValue) {
                        loadCounts = SuspendTask(viewModel, firstCountState, null, 23)
                        composer.n0(loadCounts)
                    }
                    n0.c_2.h(Unit, loadCounts as Function2<Any?, Any?, Any?>, composer)
                    val statsRowChanged = composer.f(subtitleRef)
                    var statsRowConstraints = composer.P()
                    if (statsRowChanged || statsRowConstraints === emptyValue) {
                        statsRowConstraints = AnchorConstraint(subtitleRef, 10)
                        composer.n0(statsRowConstraints)
                    }
                    // The stats row is anchored below subtitleRef through AnchorConstraint 10, and
                    // its constrained modifier also goes through d_2.d with 1.0F.
                    val statsRowModifier = androidx.compose.foundation.layout.d_2.d(C1.j_2.b(modifier, statsRowRef, statsRowConstraints as Function1<C1.c_2, Unit>), 1.0F)
                    val verticalAlignment = A0.d_2.A
                    val rowMeasurePolicy = O.X_2.a(O.k_2.a, verticalAlignment, composer, 48)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = A0.a_2.c(statsRowModifier, composer)
                    val nodeFactory = Z0.i_2.b
                    // Node sequence: composer.g0(), then composer.k(nodeFactory) when composer.S
                    // is true or composer.q0() otherwise. After that, the measure policy, local
                    // map, compound key hash and materialized modifier each go to n0.c_2.C or
                    // A5.e_2.x with their Z0.i_2 member. The divider box in the else branch
                    // repeats this same order.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(rowMeasurePolicy, Z0.i_2.e, composer)
                    n0.c_2.C(localMap, Z0.i_2.d, composer)
                    val setCompoundKeyHash = Z0.i_2.f
                    // The hash goes through A5.e_2.x when composer.S is true, or when composer.P()
                    // returns something other than compoundKeyHash. An equal value skips the call.
                    if (composer.S || composer.P() != compoundKeyHash) {
                        A5.e_2.x(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    n0.c_2.C(materializedModifier, Z0.i_2.c, composer)
                    val rowScope = O.a0_2.a
                    // A count of 2 or more picks 2131952029, while 0, 1 and negative values pick
                    // 2131952028. The same > 1 test picks between 2131952062 and 2131952061 for
                    // the total below. Both StatItems pass the identical 1.0F through O.a0_2.b.
                    AppUtilsKt.StatItem(O.a0_2.b(rowScope, modifier, 1.0F), (firstCountState.value as Number).toInt(), 2131231830,
                        C1.a_2.O(if ((firstCountState.value as Number).toInt() > 1) 2131952029 else 2131952028, composer), composer,
                        384)
                    AppUtilsKt.StatItem(O.a0_2.b(rowScope, modifier, 1.0F), (totalCountState.value as Number).toInt(), 2131231468,
                        C1.a_2.O(if ((totalCountState.value as Number).toInt() > 1) 2131952062 else 2131952061, composer), composer,
                        384)
                    // composer.p(true) follows the row content begun at composer.g0(), and
                    // composer.p(false) follows the composer.c0(-1910094830) at the top of this
                    // case. The helpersHash check runs only after both.
                    composer.p(true)
                    composer.p(false)
                    if (layoutScope.b != helpersHash) {
                        n0.c_2.j(callback as Function0<Unit>, composer)
                    }
                }
            }
            3 -> {
                val composer = p1 as n0.s_2
                val changedFlags = (p2 as Number).toInt()
                val layoutScope = scope as C1.j_2
                if ((changedFlags and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    (state as app.core2.Z_2).value = Unit
                    val helpersHash = layoutScope.b
                    layoutScope.e()
                    composer.c0(-1111681500)
                    val refs = layoutScope.d().b_3 as C1.j_2
                    val titleRef = refs.c()
                    val subtitleRef = refs.c()
                    val cardRef = refs.c()
                    val diamondRef = refs.c()
                    val spacerRef = refs.c()
                    // The diamond's constraints depend on cardRef even though the card is emitted
                    // after it. This works because every ref was taken from refs.c() up front. The
                    // object is rebuilt only when composer.f reports that cardRef changed.
                    val diamondChanged = composer.f(cardRef)
                    var diamondConstraints = composer.P()
                    if (diamondChanged || diamondConstraints === emptyValue) {
                        diamondConstraints = AnchorConstraint(cardRef, 21)
                        composer.n0(diamondConstraints)
                    }
                    // The diamond's constrained modifier goes through d_2.o with 14F and X2.b.F0
                    // with 45.0F. It then passes to a_2.b with the same H0.q_2.e argument the card
                    // uses, and is emitted by O.p_2.a.
                    O.p_2.a(androidx.compose.foundation.a_2.b(X2.b.F0(androidx.compose.foundation.layout.d_2.o(C1.j_2.b(modifier,
                        diamondRef, diamondConstraints as Function1<C1.c_2, Unit>), 14F), 45.0F), H0.q_2.e(4294965726L), H0.q_2.b_3), composer, 0)
                    var cardConstraints = composer.P()
                    // The card and title constraints take no ref, so ConstraintBuilders.card and
                    // ConstraintBuilders.title are each installed once, when composer.P() yields
                    // emptyValue.
                    if (cardConstraints === emptyValue) {
                        cardConstraints = ConstraintBuilders.card
                        composer.n0(cardConstraints)
                    }
                    O.p_2.a(androidx.compose.foundation.a_2.b(C1.j_2.b(modifier, cardRef, cardConstraints as Function1<C1.c_2, Unit>),
                        H0.q_2.e(4294965726L), W.h_2.b(18F)), composer, 0)
                    var titleConstraints = composer.P()
                    if (titleConstraints === emptyValue) {
                        titleConstraints = ConstraintBuilders.title
                        composer.n0(titleConstraints)
                    }
                    val titleModifier = C1.j_2.b(modifier, titleRef, titleConstraints as Function1<C1.c_2, Unit>)
                    val textColor = H0.u.b
                    val titleStyle = app.codec.O_2.b(TextStyles.titleStyle, 0L, com.bumptech.glide.f_2.M(17), null, 0L, null, 0, 0L, null, null,
                        null, 16777213)
                    // The title text is data cast to String, so a null or non-String data throws
                    // at this point.
                    j0.z1_2.b(data as String, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        384, 0, 65528)
                    val subtitleChanged = composer.f(titleRef)
                    var subtitleConstraints = composer.P()
                    if (subtitleChanged || subtitleConstraints === emptyValue) {
                        subtitleConstraints = AnchorConstraint(titleRef, 22)
                        composer.n0(subtitleConstraints)
                    }
                    val subtitleModifier = C1.j_2.b(modifier, subtitleRef, subtitleConstraints as Function1<C1.c_2, Unit>)
                    val subtitleStyle = app.codec.O_2.b(TextStyles.captionStyle, 0L, com.bumptech.glide.f_2.M(14), null, 0L, null, 0, 0L, null, null,
                        null, 16777213)
                    val subtitleColor = AppColors.secondaryText
                    // The subtitle text comes from extra, is drawn with AppColors.secondaryText,
                    // and is anchored under titleRef through AnchorConstraint 22.
                    j0.z1_2.b(extra as String, subtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composer,
                        384, 0, 65528)
                    val spacerChanged = composer.f(subtitleRef)
                    var spacerConstraints = composer.P()
                    if (spacerChanged || spacerConstraints === emptyValue) {
                        spacerConstraints = AnchorConstraint(subtitleRef, 23)
                        composer.n0(spacerConstraints)
                    }
                    // The spacer sits under subtitleRef (AnchorConstraint 23), with d_2.f given
                    // 16F, and emits no text or image.
                    O.p_2.a(androidx.compose.foundation.layout.d_2.f(C1.j_2.b(modifier, spacerRef, spacerConstraints as Function1<C1.c_2, Unit>), 16F), composer, 0)
                    composer.p(false)
                    if (layoutScope.b != helpersHash) {
                        n0.c_2.j(callback as Function0<Unit>, composer)
                    }
                }
            }
            else -> {
                val composer = p1 as n0.s_2
                val changedFlags = (p2 as Number).toInt()
                val layoutScope = scope as C1.j_2
                if ((changedFlags and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    (state as app.core2.Z_2).value = Unit
                    val helpersHash = layoutScope.b
                    layoutScope.e()
                    composer.c0(1825518688)
                    val refs = layoutScope.d().b_3 as C1.j_2
                    val firstLabelRef = refs.c()
                    val iconRef = refs.c()
                    val firstCountRef = refs.c()
                    val dividerRef = refs.c()
                    val secondLabelRef = refs.c()
                    val secondCountRef = refs.c()
                    // The first label's constraints take no ref, so StatsConstraints.firstLabel is
                    // installed once.
                    var firstLabelConstraints = composer.P()
                    if (firstLabelConstraints === emptyValue) {
                        firstLabelConstraints = StatsConstraints.firstLabel
                        composer.n0(firstLabelConstraints)
                    }
                    val constraints = firstLabelConstraints as Function1<C1.c_2, Unit>
                    val layoutModifier = A0.o_2.a
                    val firstLabelModifier = C1.j_2.b(layoutModifier, firstLabelRef, constraints)
                    // These paddings are reused. Both labels pass 20F and 4F to y6.d_2.d0, the
                    // icon and second count reuse 20F, and the bottom-padded base reuses 4F.
                    val horizontalPadding = 20F
                    val verticalPadding = 4F
                    val paddedFirstLabel = y6.d_2.d0(firstLabelModifier, horizontalPadding, verticalPadding, 0.0F, 0.0F, 12)
                    val firstLabel = C1.a_2.O(2131952457, composer)
                    val labelStyle = TextStyles.labelStyle
                    val textColor = H0.u.b
                    j0.z1_2.b(firstLabel, paddedFirstLabel, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(labelStyle, textColor, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    // The icon is constrained against firstCountRef, which is emitted after it,
                    // while firstCount is constrained against firstLabelRef and iconRef. Both
                    // directions work only because all refs exist before any child is emitted.
                    val iconChanged = composer.f(firstCountRef)
                    var iconConstraints = composer.P()
                    if (iconChanged || iconConstraints === emptyValue) {
                        iconConstraints = CounterConstraint(firstCountRef, 1)
                        composer.n0(iconConstraints)
                    }
                    val iconModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.r(y6.d_2.d0(C1.j_2.b(layoutModifier,
                        iconRef, iconConstraints as Function1<C1.c_2, Unit>), horizontalPadding, 0.0F, 0.0F, 0.0F, 14), 23F), 0.8518519F)
                    h.a_2.c(z6.f_2.V(2131231013, 6, composer), null, iconModifier, null, null, 0.0F, null, composer, 48, 120)
                    val firstCountChanged = composer.f(firstLabelRef) or composer.f(iconRef)
                    var firstCountConstraints = composer.P()
                    if (firstCountChanged || firstCountConstraints === emptyValue) {
                        firstCountConstraints = RefPairConstraint(firstLabelRef, iconRef, 12)
                        composer.n0(firstCountConstraints)
                    }
                    val firstCountModifier = y6.d_2.d0(C1.j_2.b(layoutModifier, firstCountRef, firstCountConstraints as Function1<C1.c_2, Unit>), 6F, 0.0F, 0.0F, 0.0F, 14)
                    val firstCountState = data as app.core2.O0_2
                    val statsValue = StatsScreen.counterValue
                    // The shown count is capped at 9999: a value of 12345 shows "9999", 42 shows
                    // "42", and a negative such as -3 passes through as "-3".
                    val firstCount = Math.min((firstCountState.value as Number).toInt(), 9999).toString()
                    val titleStyle = TextStyles.titleStyle
                    j0.z1_2.b(firstCount, firstCountModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(titleStyle, textColor, com.bumptech.glide.f_2.M(26), null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    var dividerConstraints = composer.P()
                    if (dividerConstraints === emptyValue) {
                        dividerConstraints = StatsConstraints.divider
                        composer.n0(dividerConstraints)
                    }
                    val dividerModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.r(C1.j_2.b(layoutModifier,
                        dividerRef, dividerConstraints as Function1<C1.c_2, Unit>), 1F), 68F), H0.u.c(0.05F, textColor), H0.q_2.b_3)
                    // The divider box has no children: composer.p(true) follows the node setup
                    // directly, using the same node sequence as the stats row of case 2.
                    val boxMeasurePolicy = O.p_2.d(A0.d_2.a, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = A0.a_2.c(dividerModifier, composer)
                    val nodeFactory = Z0.i_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(boxMeasurePolicy, Z0.i_2.e, composer)
                    n0.c_2.C(localMap, Z0.i_2.d, composer)
                    val setCompoundKeyHash = Z0.i_2.f
                    if (composer.S || composer.P() != compoundKeyHash) {
                        A5.e_2.x(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    n0.c_2.C(materializedModifier, Z0.i_2.c, composer)
                    composer.p(true)
                    // The second label is anchored to dividerRef through CounterConstraint 2,
                    // whereas the icon used CounterConstraint 1 with firstCountRef.
                    val secondLabelChanged = composer.f(dividerRef)
                    var secondLabelConstraints = composer.P()
                    if (secondLabelChanged || secondLabelConstraints === emptyValue) {
                        secondLabelConstraints = CounterConstraint(dividerRef, 2)
                        composer.n0(secondLabelConstraints)
                    }
                    val secondLabelModifier = y6.d_2.d0(C1.j_2.b(layoutModifier, secondLabelRef, secondLabelConstraints as Function1<C1.c_2, Unit>), horizontalPadding, verticalPadding, 0.0F, 0.0F, 12)
                    j0.z1_2.b(C1.a_2.O(2131952452, composer), secondLabelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0,
                        app.codec.O_2.b(labelStyle, textColor, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    // bottomPaddedModifier starts from layoutModifier with only verticalPadding in
                    // its fourth float. It replaces layoutModifier as the base of the second
                    // count, so the second count carries one more d0 layer than the first.
                    val bottomPaddedModifier = y6.d_2.d0(layoutModifier, 0.0F, 0.0F, 0.0F, verticalPadding, 7)
                    val secondCountChanged = composer.f(secondLabelRef) or composer.f(dividerRef)
                    var secondCountConstraints = composer.P()
                    if (secondCountChanged || secondCountConstraints === emptyValue) {
                        secondCountConstraints = RefPairConstraint(secondLabelRef, dividerRef, 13)
                        composer.n0(secondCountConstraints)
                    }
                    val secondCountModifier = y6.d_2.d0(C1.j_2.b(bottomPaddedModifier, secondCountRef, secondCountConstraints as Function1<C1.c_2, Unit>), horizontalPadding, 0.0F, 0.0F, 0.0F, 14)
                    // The second count reads extra as app.core2.O0_2 with the same 9999 cap, so
                    // 10000 shows "9999".
                    j0.z1_2.b(Math.min(((extra as app.core2.O0_2).value as Number).toInt(), 9999).toString(), secondCountModifier, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(titleStyle, textColor, com.bumptech.glide.f_2.M(26), null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    composer.p(false)
                    if (layoutScope.b != helpersHash) {
                        n0.c_2.j(callback as Function0<Unit>, composer)
                    }
                }
            }
        }
    }
}
