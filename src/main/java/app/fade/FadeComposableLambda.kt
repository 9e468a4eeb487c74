/*
 * Draws one navigation destination chosen by the integer variant: a guide page, a question, a
 * single button, the welcome screen or an influencer-code screen. Each branch builds the click
 * handlers its screen needs from the shared GuideViewModel and NavController plus a
 * branch-specific integer, using OptionClickHandler, PopBackStackAction or GuideViewModelAction.
 * Every handler is cached in the Composer slot table through changed, rememberedValue and
 * updateRememberedValue, and is rebuilt only when its keys differ from the previous composition,
 * so the screen receives the same lambda instance across recompositions. Slots are read by
 * position, so each branch must make its changed and remember calls in the same order on every
 * pass.
 */
package app.fade

import androidx.compose.runtime.Composer
import app.guide.GuideViewModel
import app.guide.actions.GuideViewModelAction
import app.guide.beforeafter.BeforeAfterGuide
import app.guide.buttons.GuideButtons
import app.influencer.InfluencerCodeScreen
import androidx.navigation.NavController
import app.resources.ImageResources
import app.tool.ToolChoiceGroup
import app.welcome.WelcomeScreen
import app.influencer.GiveUpConfirmContent
import app.influencer.InfluencerCodeContent
import app.guide.pages.newYearStatementPage
import app.guide.pages.relateStatementPage
import app.guide.pages.primaryGoalQuestionPage

/**
 * Content of a `composableFade` destination. [variant] selects the screen to show;
 * click handlers are remembered in the composer and recreated when [item] or [callback] change.
 */
class FadeComposableLambda(
    val item: GuideViewModel,
    val callback: NavController,
    val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The navigation host calls this with a scope, the back stack entry, the composer and change
     * flags. Only the composer is read; scope, backStackEntry and changedFlags are ignored. The
     * suppression covers the casts of remembered Any? values to Function0<Unit>. Those casts
     * succeed only while every handler class built here implements Function0<Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        backStackEntry: Any?,
        rawComposer: Any?,
        changedFlags: Any?,
    ): Any? {
        // Any argument that is not a Composer, null included, makes this cast throw before
        // anything is drawn.
        val composer = rawComposer as Composer
        // variant is fixed at construction, so an instance takes the same branch on every
        // recomposition and its slot layout stays constant. Values 0 to 28 have their own branch;
        // every other value, negative ones included, falls to else.
        when (variant) {
            // Single-handler branches all share one shape: compare the keys, read the slot,
            // rebuild and store the handler if needed, then pass it to one screen call.
            0 -> {
                val choice = MotivationChoice.MOTIVATE
                // `or` is used instead of `||` so that both changed calls always run. Each call
                // consumes a slot, so short-circuiting after the first returned true would shift
                // every later slot read in this composition.
                val keysChanged = composer.changed(item) or composer.changed(callback)
                // Returns the value this position stored in the previous composition, or
                // Composer.Empty on the first pass.
                var onClick = composer.rememberedValue()
                // Example: on the first composition the slot reads Composer.Empty, so
                // OptionClickHandler(item, callback, 7) is built whatever keysChanged holds. On a
                // later recomposition with the same item and callback, both tests are false and
                // that same instance is reused.
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 7)
                    // Writing the handler back is what lets the next recomposition find it.
                    // Without this write, a new handler, and a new lambda identity, would reach
                    // the screen every time.
                    composer.updateRememberedValue(onClick)
                }
                // Branches 0 to 3 and else differ only in the choice constant, the handler class
                // and the handler integer. Adding an option therefore means one more branch of
                // this shape.
                com.bumptech.glide.singleChoiceQuestion(null, choice, null, onClick as Function0<Unit>, composer, 48)
            }

            // Same shape as branch 0, with MotivationChoice.SUPPORT_SYSTEM and handler integer 23.
            1 -> {
                val choice = MotivationChoice.SUPPORT_SYSTEM
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 23)
                    composer.updateRememberedValue(onClick)
                }
                com.bumptech.glide.singleChoiceQuestion(null, choice, null, onClick as Function0<Unit>, composer, 48)
            }

            // Unlike its neighbours, this option is wired to PopBackStackAction with integer 4
            // rather than to OptionClickHandler.
            2 -> {
                val choice = MotivationChoice.PROCRASTINATE
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = PopBackStackAction(item, callback, 4)
                    composer.updateRememberedValue(onClick)
                }
                com.bumptech.glide.singleChoiceQuestion(null, choice, null, onClick as Function0<Unit>, composer, 48)
            }

            // Same shape as branch 0, with MotivationChoice.DISTRACT and handler integer 9.
            3 -> {
                val choice = MotivationChoice.DISTRACT
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 9)
                    composer.updateRememberedValue(onClick)
                }
                com.bumptech.glide.singleChoiceQuestion(null, choice, null, onClick as Function0<Unit>, composer, 48)
            }

            // Two handlers are remembered in sequence here. Each rememberedValue call reads the
            // next slot, so the handlers are kept apart only by call order.
            4 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var firstAction = composer.rememberedValue()
                if (keysChanged || firstAction === Composer.Empty) {
                    firstAction = OptionClickHandler(item, callback, 0)
                    composer.updateRememberedValue(firstAction)
                }
                // The first handler is cast and held before the second slot is read, because the
                // shared onClick pattern cannot be reused for two values.
                val function = firstAction as Function0<Unit>
                // The keys are compared a second time because the first pair of changed calls has
                // already consumed its slots. Both handlers are therefore rebuilt together when
                // item or callback changes.
                val secondChanged = composer.changed(item) or composer.changed(callback)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === Composer.Empty) {
                    secondAction = OptionClickHandler(item, callback, 1)
                    composer.updateRememberedValue(secondAction)
                }
                // WelcomeGuideScreen also receives item itself, next to the handlers built with
                // integers 0 and 1.
                WelcomeScreen.WelcomeGuideScreen(null, item, function, secondAction as Function0<Unit>, composer, 0)
            }

            // Branches 5, 12, 18, 19, 20, 21 and 22 draw a single control or screen with null as
            // the first argument and a flag of 0. Each of them passes only its cached handler.
            5 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 3)
                    composer.updateRememberedValue(onClick)
                }
                GuideButtons.GuideBackButton(null, onClick as Function0<Unit>, composer, 0)
            }

            // Branches 6 to 8 show the three NewYearTriple statements. Branch 6 uses
            // OptionClickHandler with 25, while 7 and 8 use PopBackStackAction with 10 and 5.
            6 -> {
                val choice = NewYearTriple.TRIPLE_ORGANIZE
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 25)
                    composer.updateRememberedValue(onClick)
                }
                newYearStatementPage(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            7 -> {
                val choice = NewYearTriple.TRIPLE_HABITS
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = PopBackStackAction(item, callback, 10)
                    composer.updateRememberedValue(onClick)
                }
                newYearStatementPage(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            8 -> {
                val choice = NewYearTriple.TRIPLE_BEST
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = PopBackStackAction(item, callback, 5)
                    composer.updateRememberedValue(onClick)
                }
                newYearStatementPage(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            // Branches 9 to 11 show the TripleChoice questions, each with an OptionClickHandler
            // (integers 8, 11 and 4).
            9 -> {
                val choice = TripleChoice.TRIPLE_ORGANIZE_CHOICE
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 8)
                    composer.updateRememberedValue(onClick)
                }
                // The first argument here is the Modifier companion, which is the empty modifier,
                // where the other question pages receive null.
                com.bumptech.glide.tripleQuestion(androidx.compose.ui.Modifier, choice, onClick as Function0<Unit>, composer, 48)
            }

            10 -> {
                val choice = TripleChoice.TRIPLE_HABITS_CHOICE
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 11)
                    composer.updateRememberedValue(onClick)
                }
                com.bumptech.glide.tripleQuestion(androidx.compose.ui.Modifier, choice, onClick as Function0<Unit>, composer, 48)
            }

            11 -> {
                val choice = TripleChoice.TRIPLE_BEST_CHOICE
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 4)
                    composer.updateRememberedValue(onClick)
                }
                com.bumptech.glide.tripleQuestion(androidx.compose.ui.Modifier, choice, onClick as Function0<Unit>, composer, 48)
            }

            // The skip button's handler is a PopBackStackAction with integer 9.
            12 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = PopBackStackAction(item, callback, 9)
                    composer.updateRememberedValue(onClick)
                }
                GuideButtons.GuideSkipButton(null, onClick as Function0<Unit>, composer, 0)
            }

            // Branches 13, 14, 16 and 17 show RelateChoice statements. Variant order does not
            // follow the constants: 13 is RELATE_FIRST, 17 is RELATE_SECOND, 14 is RELATE_THIRD
            // and 16 is RELATE_FOURTH.
            13 -> {
                val choice = RelateChoice.RELATE_FIRST
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 15)
                    composer.updateRememberedValue(onClick)
                }
                relateStatementPage(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            14 -> {
                val choice = RelateChoice.RELATE_THIRD
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 22)
                    composer.updateRememberedValue(onClick)
                }
                relateStatementPage(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            // Four handlers occupy four consecutive slots in this branch, read in the order terms,
            // privacy, confirm, back. That order has to stay fixed between recompositions.
            15 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var termsAction = composer.rememberedValue()
                if (keysChanged || termsAction === Composer.Empty) {
                    termsAction = OptionClickHandler(item, callback, 28)
                    composer.updateRememberedValue(termsAction)
                }
                val onTermsClick = termsAction as Function0<Unit>
                val privacyChanged = composer.changed(item) or composer.changed(callback)
                var privacyAction = composer.rememberedValue()
                if (privacyChanged || privacyAction === Composer.Empty) {
                    privacyAction = OptionClickHandler(item, callback, 29)
                    composer.updateRememberedValue(privacyAction)
                }
                val onPrivacyClick = privacyAction as Function0<Unit>
                val confirmChanged = composer.changed(item) or composer.changed(callback)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === Composer.Empty) {
                    // The confirm handler is the only PopBackStackAction in this branch; it uses
                    // integer 0.
                    confirmAction = PopBackStackAction(item, callback, 0)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as Function0<Unit>
                // The back handler depends only on item, so only one changed call keys it. A new
                // NavController alone rebuilds the three handlers above but keeps this one.
                val itemChanged = composer.changed(item)
                var backAction = composer.rememberedValue()
                if (itemChanged || backAction === Composer.Empty) {
                    // GuideViewModelAction is built from the view model and integer 11 without the
                    // NavController.
                    backAction = GuideViewModelAction(item, 11)
                    composer.updateRememberedValue(backAction)
                }
                // The handlers are passed by position to InfluencerCodeContent in slot order:
                // terms, privacy, confirm, back.
                InfluencerCodeScreen.InfluencerCodeContent(
                    onTermsClick,
                    onPrivacyClick,
                    onConfirm,
                    backAction as Function0<Unit>,
                    composer,
                    0,
                )
            }

            // RELATE_FOURTH uses OptionClickHandler with integer 5.
            16 -> {
                val choice = RelateChoice.RELATE_FOURTH
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 5)
                    composer.updateRememberedValue(onClick)
                }
                relateStatementPage(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            17 -> {
                val choice = RelateChoice.RELATE_SECOND
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 24)
                    composer.updateRememberedValue(onClick)
                }
                relateStatementPage(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            // The action button's handler uses integer 13.
            18 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 13)
                    composer.updateRememberedValue(onClick)
                }
                GuideButtons.GuideActionButton(null, onClick as Function0<Unit>, composer, 0)
            }

            // BeforeAfterScreen receives only its handler, built with integer 2.
            19 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 2)
                    composer.updateRememberedValue(onClick)
                }
                BeforeAfterGuide.BeforeAfterScreen(null, onClick as Function0<Unit>, composer, 0)
            }

            // ImageButton takes two null leading arguments before its handler, which is built with
            // integer 19.
            20 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 19)
                    composer.updateRememberedValue(onClick)
                }
                ImageResources.ImageButton(null, null, onClick as Function0<Unit>, composer, 0)
            }

            21 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 16)
                    composer.updateRememberedValue(onClick)
                }
                GuideButtons.GuideNextButton(null, onClick as Function0<Unit>, composer, 0)
            }

            // The done button is wired to PopBackStackAction with integer 1 rather than to
            // OptionClickHandler.
            22 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = PopBackStackAction(item, callback, 1)
                    composer.updateRememberedValue(onClick)
                }
                GuideButtons.GuideDoneButton(null, onClick as Function0<Unit>, composer, 0)
            }

            // This is a two-slot branch like branch 4. The submit handler (26) is stored first and
            // the back handler (27) second, both keyed on item and callback.
            23 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var submitAction = composer.rememberedValue()
                if (keysChanged || submitAction === Composer.Empty) {
                    submitAction = OptionClickHandler(item, callback, 26)
                    composer.updateRememberedValue(submitAction)
                }
                val onSubmit = submitAction as Function0<Unit>
                val backChanged = composer.changed(item) or composer.changed(callback)
                var backAction = composer.rememberedValue()
                if (backChanged || backAction === Composer.Empty) {
                    backAction = OptionClickHandler(item, callback, 27)
                    composer.updateRememberedValue(backAction)
                }
                // GiveUpConfirmContent takes the two handlers by position, submit before back.
                InfluencerCodeScreen.GiveUpConfirmContent(onSubmit, backAction as Function0<Unit>, composer, 0)
            }

            // Branches 24 to 27 each draw one ToolChoiceItem for PLANNER, RATING, ROUTINE and
            // SLOT_MACHINE. Only RATING uses PopBackStackAction.
            24 -> {
                val choice = ToolChoice.PLANNER
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 21)
                    composer.updateRememberedValue(onClick)
                }
                ToolChoiceGroup.ToolChoiceItem(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            25 -> {
                val choice = ToolChoice.RATING
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = PopBackStackAction(item, callback, 7)
                    composer.updateRememberedValue(onClick)
                }
                ToolChoiceGroup.ToolChoiceItem(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            26 -> {
                val choice = ToolChoice.ROUTINE
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 12)
                    composer.updateRememberedValue(onClick)
                }
                ToolChoiceGroup.ToolChoiceItem(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            27 -> {
                val choice = ToolChoice.SLOT_MACHINE
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 17)
                    composer.updateRememberedValue(onClick)
                }
                ToolChoiceGroup.ToolChoiceItem(null, choice, onClick as Function0<Unit>, composer, 48)
            }

            // The handler is a PopBackStackAction with integer 2.
            28 -> {
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = PopBackStackAction(item, callback, 2)
                    composer.updateRememberedValue(onClick)
                }
                // Unlike the other question pages, primaryGoalQuestionPage receives item itself as
                // its first argument and a flag of 6 instead of 48.
                primaryGoalQuestionPage(item, null, onClick as Function0<Unit>, composer, 6)
            }

            else -> {
                // Every variant outside 0 to 28 lands here and shows the sleep-time question with
                // handler integer 14.
                val keysChanged = composer.changed(item) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = OptionClickHandler(item, callback, 14)
                    composer.updateRememberedValue(onClick)
                }
                val function = onClick as Function0<Unit>
                com.bumptech.glide.singleChoiceQuestion(null, SleepTimeChoice.SLEEP_TIME, null, function, composer, 48)
            }
        }
        // Each branch draws through the composer as a side effect. The Function4 contract still
        // needs a return value, and Unit is returned on every path.
        return Unit
    }
}
