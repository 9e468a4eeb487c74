/*
 * Draws a list of MemeWidgetFlame options through one ScopedContent type whose caseIndex picks the
 * branch. Case 0 walks a list and, for each option, remembers a new case-1 instance and draws it
 * in a column. Case 1 draws a box holding an OptionIconLambda, then the option's label text
 * coloured by its own selected flag. Any other case draws a clickable image whose click callback
 * is cached in the composer. owner and item are untyped, and each branch casts them, so a wrong
 * pairing throws ClassCastException.
 */
package app.ui2

import android.content.Context
import app.streak.MemeWidgetFlame
import callbacks.ScopedContent
import clickhandlers.SelectItemCallback
import clickmodifiers.ClickModifiers
import colors.ColorValues
import compose.runtime.ComposeSupport
import compose.runtime.ComposerSentinels
import composeblocks.ComposableBlock
import composeblocks.ComposableBlocks
import dimensions.FillDimension
import groupitems.GroupItem
import images.ImageComposables
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import layoutkit.ContentAlignment
import layoutkit.WidthModifier
import painters.PainterResources
import uimodifier.UiModifier
import uimodifier.UiModifierRoot
import widgetcolumns.ColumnLayout
import widgetcore.EmptyWidgetModifier
import widgetcore.WidgetModifier
import widgetlayout.BoxLayout

class OptionListLambda : ScopedContent {

    /**
     * The first constructor always sets 1. The second takes any value: 0 needs item to be a List
     * and owner a Context, and values above 1 need a Function1 and a GroupItem.
     */
    val caseIndex: Int
    val owner: Any?
    val item: Any?
    val selected: Boolean

    constructor(context: Context,
                item: MemeWidgetFlame, selected: Boolean) : super() {
        this.caseIndex = 1
        this.owner = context
        this.item = item
        this.selected = selected
    }

    constructor(item: Any?, selected: Boolean, owner: Any?, caseIndex: Int) : super() {
        this.caseIndex = caseIndex
        this.item = item
        this.owner = owner
        this.selected = selected
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(this.caseIndex) {
            0 -> {
                // An empty list draws nothing and still returns Unit.
                val items = item as List<*>
                val context = owner as Context
                val composer = p2 as ComposeSupport
                items.forEachIndexed { index, entry ->
                    val option = entry as MemeWidgetFlame
                    // A spacer goes between neighbouring options.
                    if (index > 0) {
                        // The two paths open groups with different keys and close them at once, so
                        // the spacer appears only before the second and later options without
                        // shifting the calls that follow.
                        composer.startGroup(784025633)
                        com.bumptech.glide.c_2.j(WidthModifier(FillDimension.INSTANCE), composer, 0)
                    } else {
                        composer.startGroup(768917721)
                    }
                    composer.endGroup(false)
                    // Every option gets the same selected flag, which reaches OptionIconLambda.
                    // The label colour uses option.selected instead.
                    val column: ComposableBlock = ComposableBlocks.remember(-101324449, OptionListLambda(context, option, selected), composer)
                    ColumnLayout.draw(EmptyWidgetModifier.INSTANCE, 0, 1, column, composer, 3078, 2)
                }
            }
            1 -> {
                val context = owner as Context
                val option = item as MemeWidgetFlame
                val composer = p2 as ComposeSupport
                val sized: WidgetModifier = android.support.v4.media.session.a_2.P(26, 30)
                val icon: ComposableBlock = ComposableBlocks.remember(-1503145795, OptionIconLambda(option, selected), composer)
                BoxLayout.draw(sized, ContentAlignment.CENTER, icon, composer, 384, 0)
                // labelRes is resolved through the Context held in owner, so case 1 needs owner to
                // be a Context.
                val textRes: String = context.getString(option.labelRes)
                // A selected option gets the full foreground colour, and any other option gets the
                // foreground at 50% alpha.
                com.bumptech.glide.d_2.f(textRes, 2131296262, com.bumptech.glide.f_2.M(12), null,
                    if (option.selected) ColorValues.FOREGROUND else ColorValues.withAlpha(0.5f, ColorValues.FOREGROUND),
                    0L, composer, 432, 40)
            }
            else -> {
                val onSelect = item as Function1<*, *>
                val group = owner as GroupItem
                val composer = p2 as ComposeSupport
                val padded: UiModifier = androidx.compose.foundation.layout.a_2.o(UiModifierRoot.INSTANCE, 16, 0.0f, 0.0f, 0.0f, 14)
                // Kotlin's or on Boolean evaluates both sides, so both change checks run on every
                // pass.
                val changed: Boolean = composer.changed(onSelect) or composer.changedInstance(group)
                var onClick: Any? = composer.rememberedValue()
                // ComposerSentinels.EMPTY means no value has been remembered yet, so the first
                // pass always builds the callback. Later passes reuse it until onSelect or group
                // changes.
                if (changed || onClick === ComposerSentinels.EMPTY) {
                    onClick = SelectItemCallback(onSelect, group)
                    composer.updateRememberedValue(onClick)
                }
                val clickable: UiModifier = androidx.compose.foundation.layout.d_2.o(
                    ClickModifiers.onClick(3, padded, onClick as Function0<*>, false), 24)
                // selected picks which of the two image ids is loaded. The clickable modifier
                // wraps the padded root modifier.
                ImageComposables.image(PainterResources.load(if (selected) 2131231556 else 2131231557, 0, composer),
                    null, clickable, null, null, 0.0f, null, composer, 48, 120)
            }
        }
        return Unit
    }

}
