/*
 * Builds the app's top title bar with Jetpack Compose and derives the content URI used to signal
 * configuration changes. SimpleTitleBar fills in its defaults and hands a fixed back-arrow setup
 * to TitleBar. TitleBar emits one Box holding the back icon, an optional centred title and an
 * optional text action, and TitleBarText turns a string or a string resource into the title line.
 * Each composable builds change bitmasks from its changed and defaults words, skips its body when
 * nothing changed, and registers a restart lambda with the resolved arguments so Compose can
 * re-run it alone. Title visibility comes from showTitle applied to a remembered derived state of
 * the list's first visible index.
 */
@file:JvmName("UiHelpersKtKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "NAME_SHADOWING")
package app.ui5

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.codec.copy
import androidx.compose.ui.layout.ContentScale
import Dg.AnimatedTitleContent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import app.ui.lambdas.TextComposable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.app.AlarmApplication
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater

fun configChangedUri(context: AlarmApplication): Uri =
    Uri.parse("content://" + context.packageName + ".le_config/changed")

/**
 * Composable with TitleBar's parameters minus the title text and action label; changed, changed1
 * and defaults carry Compose's per-parameter 3-bit change slots and the bit mask of parameters the
 * caller left at their default.
 */
fun SimpleTitleBar(
    modifier: androidx.compose.ui.Modifier?,
    iconRes: Int,
    titleRes: Int?,
    enabled: Boolean,
    listState: androidx.compose.foundation.lazy.LazyListState?,
    barHeight: Int,
    topOffset: Int,
    extraHeight: Int,
    animateTitle: Boolean,
    showTitle: Function1<Int, Boolean>?,
    onActionClick: Function0<Unit>?,
    onBackClick: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Parameters are copied into vars because the execute branch overwrites them with the values
    // actually handed to TitleBar, and the restart lambda captures whatever they hold at the end.
    var iconRes = iconRes
    var enabled = enabled
    var barHeight = barHeight
    var topOffset = topOffset
    var extraHeight = extraHeight
    var animateTitle = animateTitle
    // The group key must stay unique and stable for this function, since Compose matches the
    // restart group to its slot-table entry by it.
    composer.startRestartGroup(-1414645346)
    // Bit 0 of defaults means modifier was omitted; its slot is then forced to 6 (static) so the
    // modifier never counts as changed.
    val defaultModifier = defaults and 1
    var dirty: Int
    var resolvedModifier = modifier
    if (defaultModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // The composer is asked only when the caller's slot is unknown (both bits clear); it
        // yields 4 for a changed modifier and 2 for an unchanged one.
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // 0x1b0 sets the next two slots (bits 4 to 8) to static because they are not compared here;
    // with dirty 2 this gives 0x1b2.
    var dirty1 = dirty or 0x1b0
    // Bit 3 of defaults is titleRes, whose slot is mask 0xc00; 0xdb0 sets that slot to static
    // together with the two before it.
    val defaultTitle = defaults and 8
    if (defaultTitle != 0) {
        dirty1 = dirty or 0xdb0
    } else if ((changed and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changed(titleRes)) 2048 else 1024)
    }
    // 0x1b6000 marks the slots 0x6000, 0x30000 and 0x180000 as static; they lie between titleRes
    // and listState in TitleBar's layout and are not compared.
    var dirty2 = 0x1b6000 or dirty1
    // Bit 7 of defaults is listState, slot mask 0xc00000, so a defaulted listState yields 0xdb6000
    // instead of 0x1b6000.
    val defaultListState = defaults and 0x80
    var resolvedListState = listState
    if (defaultListState != 0) {
        dirty2 = 0xdb6000 or dirty1
    } else if ((0xc00000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.changed(listState)) 8388608 else 4194304)
    }
    // 0x36000000 fixes the last two slots of the first word, 0x6000000 and 0x30000000, as static.
    val dirty3 = dirty2 or 0x36000000
    // In the second word 0x6db6 marks the first five slots static, so only onBackClick at mask
    // 0x30000 is compared, by identity through changedInstance.
    var dirty4 = changed1 or 0x6db6
    if ((0x30000 and changed1) == 0) {
        dirty4 = dirty4 or (if (composer.changedInstance(onBackClick)) 131072 else 65536)
    }
    var resolvedTitleRes: Int?
    var resolvedShowTitle: Function1<Int, Boolean>?
    var resolvedActionClick: Function0<Unit>?
    if (composer.shouldExecute((0x12492493 and dirty3) != 306783378 || (0x12493 and dirty4) != 74898, dirty3 and 1)) {
        if (defaultModifier != 0) {
            resolvedModifier = Modifier
        }
        resolvedTitleRes = null
        if (defaultTitle == 0) {
            resolvedTitleRes = titleRes
        }
        if (defaultListState != 0) {
            resolvedListState = null
        }
        // Remembered values are read in slot order, so this lambda and the click lambda below must
        // be remembered in the same sequence on every composition; a new object is made only when
        // the slot still holds Composer.Empty.
        var titleVisibility = composer.rememberedValue()
        val empty = Composer.Empty
        if (titleVisibility === empty) {
            titleVisibility = topbar.TopBarLambda(29)
            composer.updateRememberedValue(titleVisibility)
        }
        // TopBarLambda(29) is made once and kept, so the same Function1 instance reaches TitleBar
        // on each pass and its changedInstance check does not report a change.
        resolvedShowTitle = titleVisibility as Function1<Int, Boolean>
        var actionClick = composer.rememberedValue()
        if (actionClick === empty) {
            actionClick = Rh.NoOpClick(24)
            composer.updateRememberedValue(actionClick)
        }
        resolvedActionClick = actionClick as Function0<Unit>
        // The slots above were assigned in TitleBar's own layout (titleRes at 0xc00, listState at
        // 0xc00000, onBackClick at 0x30000 of the second word), so the words pass straight
        // through; the masks 0x7ffffffe and 0x7fffe clear bit 0 so TitleBar gets no
        // forced-recompose flag from this call.
        TitleBar(
            resolvedModifier, life.enerjoy.alarm.R.drawable.ic_back_arrow, null, resolvedTitleRes, null, true, resolvedListState, 60, 22, false, 6, true,
            resolvedShowTitle, resolvedActionClick, onBackClick, composer, dirty3 and 0x7ffffffe, dirty4 and 0x7fffe, 0
        )
        // The locals are set to the same fixed values given to TitleBar, so the restart lambda
        // re-invokes SimpleTitleBar with them.
        iconRes = life.enerjoy.alarm.R.drawable.ic_back_arrow
        enabled = true
        barHeight = 60
        topOffset = 22
        extraHeight = 6
        animateTitle = true
    } else {
        // On the skip path nothing is remembered, so the caller's showTitle, onActionClick and
        // titleRes are what the restart lambda receives.
        composer.skipToGroupEnd()
        resolvedShowTitle = showTitle
        resolvedActionClick = onActionClick
        resolvedTitleRes = titleRes
    }
    // A non-null scope means Compose may re-run this function by itself; updateScope stores the
    // lambda it will call, which gets the original changed, changed1 and defaults words again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Wg.SimpleTitleBarRestart(
            resolvedModifier, iconRes, resolvedTitleRes, enabled, resolvedListState, barHeight, topOffset, extraHeight,
            animateTitle, resolvedShowTitle, resolvedActionClick, onBackClick, changed, changed1, defaults
        ))
    }
}

/**
 * Emits a full-width Box whose height is barHeight plus extraHeight when addExtraHeight is set,
 * offset vertically by topOffset + 16 - barHeight / 2 dp, holding the back icon at the start, an
 * optional centred title and an optional action text at the end. defaults has one bit per
 * parameter, from 1 for modifier to 0x4000 for onActionClick; onBackClick has no default bit.
 */
fun TitleBar(
    modifier: androidx.compose.ui.Modifier?,
    iconRes: Int,
    title: String?,
    titleRes: Int?,
    actionRes: Int?,
    enabled: Boolean,
    listState: androidx.compose.foundation.lazy.LazyListState?,
    barHeight: Int,
    topOffset: Int,
    addExtraHeight: Boolean,
    extraHeight: Int,
    animateTitle: Boolean,
    showTitle: Function1<Int, Boolean>?,
    onActionClick: Function0<Unit>?,
    onBackClick: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var iconRes = iconRes
    var enabled = enabled
    var barHeight = barHeight
    var topOffset = topOffset
    var addExtraHeight = addExtraHeight
    var extraHeight = extraHeight
    var animateTitle = animateTitle
    val center = Alignment.Center
    composer.startRestartGroup(-81355018)
    val defaultModifier = defaults and 1
    var dirty: Int
    var resolvedModifier = modifier
    if (defaultModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Each further parameter repeats the modifier pattern in its own 3-bit slot: a default bit
    // makes it static, an unknown caller slot asks the composer, otherwise the caller's bits stay;
    // for iconRes at 0x30 a change gives 32 and no change 16.
    val defaultIcon = defaults and 2
    if (defaultIcon != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(iconRes)) 32 else 16)
    }
    val defaultTitle = defaults and 4
    var resolvedTitle = title
    if (defaultTitle != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(title)) 256 else 128)
    }
    val defaultTitleRes = defaults and 8
    var resolvedTitleRes = titleRes
    if (defaultTitleRes != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(titleRes)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(null)) 16384 else 8192)
    }
    val defaultActionRes = defaults and 0x20
    var resolvedActionRes = actionRes
    if (defaultActionRes != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(actionRes)) 131072 else 65536)
    }
    val defaultEnabled = defaults and 0x40
    if (defaultEnabled != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 1048576 else 524288)
    }
    val defaultListState = defaults and 0x80
    if (defaultListState != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(listState)) 8388608 else 4194304)
    }
    val defaultBarHeight = defaults and 0x100
    if (defaultBarHeight != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(barHeight)) 67108864 else 33554432)
    }
    val defaultTopOffset = defaults and 0x200
    if (defaultTopOffset != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(topOffset)) 536870912 else 268435456)
    }
    // The first word's ten slots are full at topOffset, so addExtraHeight starts the second word
    // again at slot 0 with mask 6.
    val defaultAddExtra = defaults and 0x400
    var dirty1: Int
    if (defaultAddExtra != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.changed(addExtraHeight)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val defaultExtraHeight = defaults and 0x800
    if (defaultExtraHeight != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(extraHeight)) 32 else 16)
    }
    val defaultAnimate = defaults and 0x1000
    if (defaultAnimate != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changed(animateTitle)) 256 else 128)
    }
    val defaultShowTitle = defaults and 0x2000
    if (defaultShowTitle != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        // Function parameters are compared with changedInstance, that is by identity, so a new
        // lambda object on every composition counts as changed even if it behaves the same.
        dirty1 = dirty1 or (if (composer.changedInstance(showTitle)) 2048 else 1024)
    }
    val defaultActionClick = defaults and 0x4000
    if (defaultActionClick != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onActionClick)) 16384 else 8192)
    }
    // onBackClick has no default bit, so its slot is only filled from changed1 or by the composer.
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onBackClick)) 131072 else 65536)
    }
    var resolvedShowTitle: Function1<Int, Boolean>?
    var resolvedActionClick: Function0<Unit>?
    var resolvedListState: androidx.compose.foundation.lazy.LazyListState?
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12493) != 74898, dirty and 1)) {
        val companion = Modifier
        if (defaultModifier != 0) {
            resolvedModifier = companion
        }
        // The defaults applied here are the back-arrow drawable, enabled true, barHeight 42,
        // topOffset 4, addExtraHeight false, extraHeight 6 and animateTitle true; title, titleRes,
        // actionRes and listState default to null.
        if (defaultIcon != 0) {
            iconRes = life.enerjoy.alarm.R.drawable.ic_back_arrow
        }
        if (defaultTitle != 0) {
            resolvedTitle = null
        }
        if (defaultTitleRes != 0) {
            resolvedTitleRes = null
        }
        if (defaultActionRes != 0) {
            resolvedActionRes = null
        }
        enabled = if (defaultEnabled != 0) true else enabled
        resolvedListState = if (defaultListState != 0) null else listState
        if (defaultBarHeight != 0) {
            barHeight = 42
        }
        if (defaultTopOffset != 0) {
            topOffset = 4
        }
        if (defaultAddExtra != 0) {
            addExtraHeight = false
        }
        if (defaultExtraHeight != 0) {
            extraHeight = 6
        }
        if (defaultAnimate != 0) {
            animateTitle = true
        }
        val empty = Composer.Empty
        // Each default lambda takes a remembered slot only when its default bit is set; otherwise
        // the caller's value is used as given.
        if (defaultShowTitle != 0) {
            var titleVisibility = composer.rememberedValue()
            if (titleVisibility === empty) {
                titleVisibility = topbar.TopBarLambda(28)
                composer.updateRememberedValue(titleVisibility)
            }
            resolvedShowTitle = titleVisibility as Function1<Int, Boolean>
        } else {
            resolvedShowTitle = showTitle
        }
        if (defaultActionClick != 0) {
            var actionClick = composer.rememberedValue()
            if (actionClick === empty) {
                actionClick = Rh.NoOpClick(22)
                composer.updateRememberedValue(actionClick)
            }
            resolvedActionClick = actionClick as Function0<Unit>
        } else {
            resolvedActionClick = onActionClick
        }
        // With the defaults the height is 42 dp and the offset 4 + 16 - 42 / 2 = -1 dp, by integer
        // division. SimpleTitleBar's values give height 60 dp, because addExtraHeight is false
        // there and the 6 is not added, and offset 22 + 16 - 30 = 8 dp. A null modifier falls back
        // to Modifier.
        val barModifier = (resolvedModifier ?: androidx.compose.ui.Modifier).fillMaxWidth().height((barHeight + (if (addExtraHeight) extraHeight else 0)).toFloat().dp).offset(y = (topOffset + 16 - barHeight / 2).toFloat().dp)
        var barClick = composer.rememberedValue()
        if (barClick === empty) {
            barClick = Rh.NoOpClick(23)
            composer.updateRememberedValue(barClick)
        }
        val clickableBar = barModifier.noRippleClickable(onClick = barClick as () -> Unit)
        // The steps up to endNode emit the Box layout node by hand: a TopStart box measure policy,
        // node creation on first insert or reuse afterwards, then measure policy, composition
        // locals, composite key hash and the materialized modifier set in that order.
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(clickableBar)
        val constructor = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on first insertion or when it no longer matches what the slot
        // holds, which avoids an update on each recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The derived state is created once, from Ae.FirstVisibleIndex with the resolved list
        // state; because it comes from derivedStateOf, reading its value below recomposes this
        // scope only when the derived number itself changes.
        var firstIndexRemembered = composer.rememberedValue()
        if (firstIndexRemembered === empty) {
            firstIndexRemembered = androidx.compose.runtime.derivedStateOf(Ae.FirstVisibleIndex(resolvedListState, 6))
            composer.updateRememberedValue(firstIndexRemembered)
        }
        val firstVisibleIndex = firstIndexRemembered as State<*>
        val centerStart = Alignment.CenterStart
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        // The icon is 32 dp at the start edge with 12 dp of start padding, and its click goes
        // through the Ud.TitleBarClick wrapper around onBackClick.
        val iconModifier = with(boxScope) { companion.align(centerStart) }.padding(start = 12.dp).size(32.dp)
        // This is true only when the onBackClick slot holds the 'changed' value 0x20000, and then
        // the wrapper is rebuilt so it calls the current lambda.
        val backChanged = (dirty1 and 0x70000) == 131072
        var backClick = composer.rememberedValue()
        if (backChanged || backClick === empty) {
            backClick = Ud.TitleBarClick(20, onBackClick)
            composer.updateRememberedValue(backClick)
        }
        val iconClickable = iconModifier.buttonClickable(onClick = backClick as () -> Unit)
        // Shifting right by 3 moves iconRes's slot from 0x30 to 0x6, so masking with 0xe gives
        // PainterResources.load the caller's change bits for its first argument.
        val shifted = dirty shr 3
        h.Images.image(
            imageres.PainterResources.load(iconRes, shifted and 0xe, composer), null, iconClickable, null, ContentScale.Crop, 0.0f, null,
            composer, 24624, 104
        )
        // The title area is used when title is non-empty or titleRes is non-null; an empty string
        // with a null titleRes leaves it out. Every branch opens and closes a replace group with
        // its own key so Compose can tell the branches apart when the choice flips.
        if (resolvedTitle != null && resolvedTitle.length != 0 || resolvedTitleRes != null) {
            composer.startReplaceGroup(1067342761)
            // With animateTitle the showTitle result drives AnimatedVisibility with fade in and
            // out, so the title fades rather than appearing and vanishing at once; without it the
            // title is either composed or absent.
            if (animateTitle) {
                composer.startReplaceGroup(1067367034)
                val titleModifier = with(boxScope) { companion.align(center) }
                // resolvedShowTitle holds either the remembered default or the caller's value; a
                // caller passing null with the showTitle default bit clear makes this !! throw
                // NullPointerException. The derived index must be a Number, and it is narrowed
                // with toInt.
                androidx.compose.animation.AnimatedVisibilityComposable.animatedVisibility(
                    resolvedShowTitle!!.invoke((firstVisibleIndex.value as Number).toInt()),
                    titleModifier, androidx.compose.animation.fadeIn(), androidx.compose.animation.fadeOut(), null,
                    v0.ComposableLambdas.remember(-2130161630, AnimatedTitleContent(13, resolvedTitle, resolvedTitleRes), composer), composer, 200064, 16
                )
                composer.endReplaceGroup()
            } else if (resolvedShowTitle!!.invoke((firstVisibleIndex.value as Number).toInt())) {
                composer.startReplaceGroup(1067904636)
                // shifted and 0x3f0 carries the title and titleRes bits: after the shift title
                // sits at 0x30 and titleRes at 0x180, which are TitleBarText's second and third
                // slots.
                TitleBarText(with(boxScope) { companion.align(center) }, resolvedTitle, resolvedTitleRes, composer, shifted and 0x3f0, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1063144338)
                composer.endReplaceGroup()
            }
        } else {
            composer.startReplaceGroup(1063144338)
        }
        composer.endReplaceGroup()
        // The action text is drawn only for a non-null actionRes, at the end edge with 20 dp end
        // padding; enabled goes to noRippleClickable and also picks the colour, black or black at
        // alpha 0.3.
        if (resolvedActionRes != null) {
            composer.startReplaceGroup(1068234786)
            val actionModifier = with(boxScope) { companion.align(Alignment.CenterEnd) }.padding(end = 20.dp)
            // 16384 (0x4000) is the 'changed' value of the onActionClick slot, mask 0xe000; the
            // wrapper around resolvedActionClick is then rebuilt.
            val actionChanged = (dirty1 and 0xe000) == 16384
            var actionClick = composer.rememberedValue()
            if (actionChanged || actionClick === empty) {
                actionClick = Ud.TitleBarClick(21, resolvedActionClick)
                composer.updateRememberedValue(actionClick)
            }
            val actionClickable = actionModifier.noRippleClickable(enabled = enabled, onClick = actionClick as () -> Unit)
            composer.startReplaceGroup(1558488989)
            val actionText: String?
            if (resolvedActionRes == null) {
                composer.startReplaceGroup(950235426)
                composer.endReplaceGroup()
                actionText = null
            } else {
                composer.startReplaceGroup(950235427)
                actionText = C1.ComposeStrings.string(resolvedActionRes.toInt(), composer)
                composer.endReplaceGroup()
            }
            // A null lookup result becomes an empty string, so TextComposable.text always receives
            // a String.
            val text = actionText ?: ""
            composer.endReplaceGroup()
            TextComposable.text(
                text, actionClickable, if (enabled) Color.Black else Color.Black.copy(alpha = 0.3f), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0,
                TextStyle.copy(
                    AppTextStyles.buttonFamily, 0L, 16.sp, null, 0L, null, 0, 0L, null, null,
                    null, 16777213
                ),
                composer, 0, 0, 65528
            )
        } else {
            composer.startReplaceGroup(1063144338)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        resolvedActionClick = onActionClick
        resolvedListState = listState
        resolvedShowTitle = showTitle
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Wg.TitleBarRestart(
            resolvedModifier, iconRes, resolvedTitle, resolvedTitleRes, resolvedActionRes, enabled, resolvedListState,
            barHeight, topOffset, addExtraHeight, extraHeight, animateTitle, resolvedShowTitle, resolvedActionClick,
            onBackClick, changed, changed1, defaults
        ))
    }
}

/**
 * Shows the title in black using the title font at 16 sp with 84 dp horizontal padding; a
 * non-empty title wins over titleRes, and with neither the text is empty.
 */
fun TitleBarText(modifier: androidx.compose.ui.Modifier?, title: String?, titleRes: Int?, composer: Composer, changed: Int, defaults: Int) {
    var text = title
    composer.startRestartGroup(166685222)
    val defaultModifier = defaults and 1
    var dirty: Int
    var resolvedModifier = modifier
    if (defaultModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(titleRes)) 256 else 128)
    }
    // Skip test over three slots: 0x93 keeps bit 0 and the low bit of slots 0 to 2, and 146 (0x92)
    // is the all-unchanged pattern.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        if (defaultModifier != 0) {
            resolvedModifier = Modifier
        }
        composer.startReplaceGroup(1270714948)
        // When title is null or empty, the resource string replaces it, or an empty string when
        // titleRes is null too; a non-empty title is used as is and titleRes is ignored.
        if (title == null || title.length == 0) {
            if (titleRes == null) {
                composer.startReplaceGroup(954256310)
                composer.endReplaceGroup()
                text = null
            } else {
                composer.startReplaceGroup(954256311)
                text = C1.ComposeStrings.string(titleRes.toInt(), composer)
                composer.endReplaceGroup()
            }
            if (text == null) {
                text = ""
            }
        }
        composer.endReplaceGroup()
        // resolvedModifier comes either from the default bit or from the caller; a null modifier
        // with bit 0 of defaults clear throws at this !!.
        TextComposable.text(
            text, resolvedModifier!!.padding(horizontal = 84.dp), Color.Black, 0L, null, null, null, 0L, null, null, 0L, 2, false,
            1, 0,
            TextStyle.copy(
                AppTextStyles.titleFamily, 0L, 16.sp, null, 0L, null, 0, 0L, null, null, null,
                16777213
            ),
            composer, 384, 3120, 55288
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the original title and titleRes rather than the resolved text,
        // so a re-run looks up the resource string again.
        scope.updateScope(Af.TitleBarTextRestart(resolvedModifier, title, titleRes, changed, defaults, 5))
    }
}
