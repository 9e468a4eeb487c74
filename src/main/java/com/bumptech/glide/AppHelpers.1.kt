/*
 * Builds a caption for a habit record, matches characters in order without regard to case, runs a
 * block with exceptions caught, and holds a global factory slot. It also has three composables
 * written directly against the Compose Composer API. Each composable opens a restart group and ORs
 * argument change results into a dirty bitmask, then either runs its body or calls skipToGroupEnd.
 * After endRestartGroup it registers a lambda that calls the same function again with bit 0 of
 * changed set. Values that must outlive one composition are kept through rememberedValue and
 * rebuilt only when the slot is Composer.Empty or their captured argument changed.
 */
@file:JvmName("AppHelpersKt")
@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import app.compose.compose
import app.fade.TripleChoice
import app.fade.getLabel
import question.QuestionPageContent
import app.currency.CurrencyQuery
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import app.res.AppStrings
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding

@JvmField
var reminderStore: (() -> CurrencyQuery)? = null

/**
 * Joins a localized prefix, one space, and the record's day formatted with the pattern "MMM d,
 * yyyy". day goes through DateUtils.dayIndexToDate before it reaches the formatter.
 */
fun RoomHabitRecord.recordDescription(): String {
    val prefix = AppStrings.get(2131953258)
    return prefix + " " + DateUtils.formatDate("MMM d, yyyy", DateUtils.dayIndexToDate(day))
}

/**
 * Draws a centered name field with a thin underline and calls onNameChange on every edit. The
 * keyboard's Done action clears focus, and focus is requested once after the field first enters
 * the composition.
 */
fun nameInputField(
    modifier: Modifier,
    onNameChange: Function1<String, Unit>,
    name: String,
    placeholder: String,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1278427434)
    // Change bits are packed per argument after bit 0. The constant 6 marks the modifier slot as
    // settled without checking it. name adds 256 when changed or 128 when not, and placeholder
    // adds 2048 or 1024. onNameChange's slot is never filled here, so its bit 16 can only come
    // from changed.
    val dirty = changed or 6 or (if (composer.changed(name)) 256 else 128) or (if (composer.changed(placeholder)) 2048 else 1024)
    val actualModifier: Modifier
    // 0x493 keeps bits 0, 1, 4, 7 and 10. With changed = 16 and nothing new, dirty is
    // 16|6|128|1024 = 1174, which masks to 1170, so skipping is allowed. If name changed, 256
    // replaces 128, the mask gives 1042 and the body runs. Bit 0 from a restart also breaks the
    // match.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        var requesterSlot = composer.rememberedValue()
        val empty = Composer.Empty
        // Created only on the first composition and never replaced, so the field and the focus
        // effect share one requester.
        if (requesterSlot === empty) {
            requesterSlot = FocusRequester()
            composer.updateRememberedValue(requesterSlot)
        }
        val focusRequester = requesterSlot as FocusRequester
        val focusManager = composer.consume(LocalFocusManager)
        val companion = Modifier
        val fieldModifier = companion.fillMaxWidth(1.0f).focusRequester(focusRequester)
        val textStyle = AppTextStyles.bold.copy(fontSize = 24.sp, textAlign = TextAlign.Center, lineHeight = 30.sp)
        val textColor = AppColors.text
        val transparent = Color.Transparent
        // Background and all four indicator colors are transparent, so the TextField draws neither
        // fill nor indicator; the Box below gives the only underline.
        val colors = composer.compose {
            TextFieldDefaults.textFieldColors(
                textColor = textColor, backgroundColor = transparent, focusedIndicatorColor = transparent,
                unfocusedIndicatorColor = transparent, disabledIndicatorColor = transparent, errorIndicatorColor = transparent
            )
        }
        val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
        val focusManagerChanged = composer.changedInstance(focusManager)
        var doneSlot = composer.rememberedValue()
        if (focusManagerChanged || doneSlot === empty) {
            doneSlot = { _: KeyboardActionScope -> focusManager.clearFocus() }
            composer.updateRememberedValue(doneSlot)
        }
        val onDone = doneSlot as KeyboardActionScope.() -> Unit
        val keyboardActions = KeyboardActions(onDone = onDone)
        val onNameChangeChanged = composer.changedInstance(onNameChange)
        var changeSlot = composer.rememberedValue()
        if (onNameChangeChanged || changeSlot === empty) {
            changeSlot = { value: String -> onNameChange.invoke(value) }
            composer.updateRememberedValue(changeSlot)
        }
        composer.compose {
            TextField(
                name, changeSlot as Function1<String, Unit>, modifier = fieldModifier, textStyle = textStyle,
                placeholder = { Text(placeholder, modifier = Modifier.fillMaxWidth(), style = textStyle.copy(color = textColor.copy(alpha = 0.3f))) },
                trailingIcon = null, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, colors = colors
            )
        }
        // Modifier order matters here: width and 1 dp height size the box, the 40 dp horizontal
        // padding then insets it, and the background is painted inside that padding. The line
        // therefore stops 40 dp short of each edge.
        composer.compose { Box(companion.fillMaxWidth(1.0f).height(1.dp).padding(horizontal = 40.dp).background(Color(22, 22, 26, 255).copy(alpha = 0.1f), RectangleShape)) }
        var focusEffect = composer.rememberedValue()
        // Remembered once and launched with the constant key Unit, so focus is requested on first
        // appearance, not on each recomposition.
        if (focusEffect === empty) {
            val requestFocus: suspend CoroutineScope.() -> Unit = { focusRequester.requestFocus() }
            focusEffect = requestFocus
            composer.updateRememberedValue(focusEffect)
        }
        composer.compose { LaunchedEffect(Unit, focusEffect as suspend CoroutineScope.() -> Unit) }
        actualModifier = companion
    } else {
        composer.skipToGroupEnd()
        actualModifier = modifier
    }
    // endRestartGroup returns null when nothing can recompose this group. Otherwise the lambda
    // calls the function again with changed or 1, whose bit 0 defeats the skip test.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c: Composer, _: Int -> nameInputField(actualModifier, onNameChange, name, placeholder, c, changed or 1) }
    }
}

/**
 * Returns true when every character of subStr appears in mainStr in the same order, ignoring case,
 * with any gaps between them; an empty subStr gives true. Example: in "Morning Run", "mrr" matches
 * M at 0, r at 2 and R at 8, so the result is true. "rm" is false because no m follows index 2.
 */
fun containsCharsInOrder(mainStr: String, subStr: String): Boolean {
    // 依次比较
    var currentStartIndex = 0
    for (c in subStr) {
        if (currentStartIndex >= mainStr.length) return false
        // indexOf returns -1 when the character is absent, and adding 1 turns that into 0. A real
        // match gives at least 1, so the next search starts just after it.
        currentStartIndex = mainStr.indexOf(c, currentStartIndex, ignoreCase = true) + 1
        if (currentStartIndex == 0) return false
    }
    return true
}

/**
 * Catches Exception only, so Errors still propagate. A null result cannot tell a failure apart
 * from a block that returned null.
 */
fun <T> runSafely(block: () -> T): T? {
    return try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun tripleQuestion(modifier: Modifier, route: TripleChoice, onNext: () -> Unit, composer: Composer, changed: Int) {
    val best = TripleChoice.TRIPLE_BEST_CHOICE
    val organize = TripleChoice.TRIPLE_ORGANIZE_CHOICE
    composer.startRestartGroup(1173986798)
    val dirty = changed or 6 or (if (composer.changedInstance(onNext)) 256 else 128)
    val actualModifier: Modifier
    // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 128 + 16 + 2. An unchanged onNext with changed =
    // 16 gives 150, which masks to 146, so skipping is allowed. A new onNext gives 278, which
    // masks to 18, and the body runs.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val title = composer.compose { route.getLabel() }
        val habits = TripleChoice.TRIPLE_HABITS_CHOICE
        // Both when blocks cover exactly the three compared TripleChoice values. Any other value
        // throws NoWhenBranchMatchedException, so a new constant needs a branch in each.
        val lottiePath = when {
            route == habits -> "Lotties/Guide/TripleQuestion/question_habits.json"
            route == organize -> "Lotties/Guide/TripleQuestion/question_organize.json"
            route == best -> "Lotties/Guide/TripleQuestion/question_best.json"
            else -> throw NoWhenBranchMatchedException()
        }
        val imagesPath = when {
            route == habits -> "Lotties/Guide/TripleQuestion/HabitsImages/"
            route == organize -> "Lotties/Guide/TripleQuestion/OrganizeImages/"
            route == best -> "Lotties/Guide/TripleQuestion/BestImages/"
            else -> throw NoWhenBranchMatchedException()
        }
        val onNextChanged = (dirty and 0x380) == 256
        var selectAction = composer.rememberedValue()
        if (onNextChanged || selectAction === Composer.Empty) {
            selectAction = { _: Any? -> onNext() }
            composer.updateRememberedValue(selectAction)
        }
        val onSelect = selectAction as Function1<Any?, Unit>
        val companion = Modifier
        // Passing 6 as changed marks the callee's modifier slot as settled. The callee then still
        // checks both paths and onSelect itself.
        tripleQuestionPage(companion, title, lottiePath, imagesPath, onSelect, composer, 6)
        actualModifier = companion
    } else {
        composer.skipToGroupEnd()
        actualModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c: Composer, _: Int -> tripleQuestion(actualModifier, route, onNext, c, changed or 1) }
    }
}

fun tripleQuestionPage(
    modifier: Modifier,
    title: String,
    lottiePath: String,
    imagesPath: String,
    onSelect: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1172405920)
    // Each argument is checked only when the caller left its slot bits at zero; otherwise the
    // caller's bits are taken as given.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(lottiePath)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(imagesPath)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 16384 else 8192)
    }
    // 0x2483 keeps bits 0, 1, 7, 10 and 13, and 9346 is 8192 + 1024 + 128 + 2. From
    // tripleQuestion, with changed = 6 and nothing new, dirty is 9350, which masks to 9346, so the
    // body may skip.
    if (composer.shouldExecute((dirty and 0x2483) != 9346, dirty and 1)) {
        O.Layouts.box(
            modifier.then(Modifier.fillMaxSize()).background(
                    AppColors.surface, RectangleShape
                ).statusBarsPadding(),
            null,
            v0.ComposableLambdas.remember(1683528266, QuestionPageContent(lottiePath, imagesPath, onSelect, 1), composer),
            composer, 3072, 6
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c: Composer, _: Int ->
            tripleQuestionPage(modifier, title, lottiePath, imagesPath, onSelect, c, changed or 1)
        }
    }
}
