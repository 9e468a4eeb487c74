/*
 * Composable lambda that either forwards stored arguments to a screen composable or builds a
 * scrollable field container, depending on kind. Kinds 0 and 1 call OptionCard or
 * ProgressBarSection with the stored modifier, width, color scheme and click callback, and pass
 * the stored flags, with the lowest bit set, through updateChangedFlags. The kind-2 branch, chosen
 * by the first constructor, remembers a scroll state, a composition coroutine scope, a
 * ScrollScopeHolder and a FieldContainerBody in the composer's slots and rebuilds each one only
 * when its inputs change. It then gives the body to a subcompose layout under a full-width,
 * wrap-height, vertically scrolling modifier.
 */
package app.animation;

import androidx.compose.foundation.layout.SizeKt;

import app.composable.ComposableBlock;
import app.core2.Composer;
import app.core2.Composers;
import app.core2.EmptyValue;
import app.core2.Updater;
import app.coroutines.CoroutineScope;
import app.fields.FieldContainerBody;
import app.fields.ScrollScopeHolder;
import app.lambdas.PropertyBlock;
import app.layout.SubcomposeLayouts;
import app.modifiers.ModifierExtensions;
import app.scroll.ScrollPosition;
import app.semantics.SemanticsModifier;
import app.theme.ColorScheme;
import app.ui.Alignments;
import app.ui.Modifier2;
import A0.ModifierCompanion;
import app.util.Utils;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldContainerContent implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier2 for kinds 0 and 1 and a ComposableBlock for kind 2; each branch casts it
     * to the type it expects.
     */
    public final Object modifier;
    public final float width;
    /**
     * A ColorScheme for kinds 0 and 1, a ComposableBlock for kind 2.
     */
    public final Object content;
    /**
     * A Function0 click callback for kinds 0 and 1, a ComposableBlock for kind 2.
     */
    public final kotlin.Function onClick;
    public final int flags;
    public FieldContainerContent(float width, ComposableBlock modifier, ComposableBlock content, ComposableBlock onClick, int flags) {
        this.kind = 2;
        this.width = width;
        this.modifier = modifier;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * This constructor needs a kind of 0 or 1, because the default branch casts these fields to
     * ComposableBlock and would throw ClassCastException.
     */
    public FieldContainerContent(Modifier2 modifier, float content, ColorScheme colorScheme, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.width = content;
        this.content = colorScheme;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                Modifier2 modifier2 = (Modifier2) this.modifier;
                ColorScheme colorScheme = (ColorScheme) this.content;
                Function0 onClick = (Function0) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The stored flags get their lowest bit set before updateChangedFlags, the same
                // way for both forwarding branches.
                int changed = Updater.updateChangedFlags(this.flags | 1);
                ScreenComposablesKt.OptionCard(modifier2, this.width, colorScheme, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier2 modifier2 = (Modifier2) this.modifier;
                ColorScheme colorScheme = (ColorScheme) this.content;
                Function0 onClick = (Function0) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = Updater.updateChangedFlags(this.flags | 1);
                ScreenComposablesKt.ProgressBarSection(modifier2, this.width, colorScheme, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                ComposableBlock modifierBlock = (ComposableBlock) this.modifier;
                ComposableBlock contentBlock = (ComposableBlock) this.content;
                ComposableBlock clickBlock = (ComposableBlock) this.onClick;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The decision uses bit 1 of changed and whether its low two bits differ from 2.
                // With changed = 2 the second argument is false, which is the case that can reach
                // the skip branch.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ScrollPosition scrollPosition = Utils.rememberScrollState(composer);
                    // Remembered values come back in call order, so the scope, holder and body
                    // slots must be read in this same sequence on every composition.
                    Object scopeValue = composer.rememberedValue();
                    EmptyValue empty = Composers.EMPTY;
                    // EMPTY marks a slot that was never filled, so the scope is created on the
                    // first composition only and then kept.
                    if (scopeValue == empty) {
                        scopeValue = Updater.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    // The non-short-circuit | makes both changed calls run every time, which keeps
                    // the composer's slot sequence the same whatever the first result is.
                    boolean scopeChanged = composer.changed(scrollPosition) | composer.changed(coroutineScope);
                    Object holderValue = composer.rememberedValue();
                    // The holder is rebuilt whenever the scroll state or the scope differs, so it
                    // never keeps an old pair.
                    if (scopeChanged || holderValue == empty) {
                        holderValue = new ScrollScopeHolder(scrollPosition, coroutineScope);
                        composer.updateRememberedValue(holderValue);
                    }
                    ScrollScopeHolder holder = (ScrollScopeHolder) holderValue;
                    Modifier2 layoutModifier = ModifierExtensions.decorate(SemanticsModifier.semantics(Utils.verticalScroll(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE,
                            1.0F), Alignments.vertical, 2), scrollPosition, 14), false, new PropertyBlock(18)));
                    float width = this.width;
                    // Again | rather than ||, so every comparison records its value;
                    // changedInstance compares the holder by identity.
                    boolean inputsChanged = composer.changed(width) | composer.changed(modifierBlock) | composer.changed(contentBlock) | composer.changed(clickBlock) | composer.changedInstance(holder);
                    int flags = this.flags;
                    boolean changed = inputsChanged | composer.changed(flags);
                    Object bodyValue = composer.rememberedValue();
                    // While all inputs stay equal, the same body instance is reused and the layout
                    // keeps getting the same Function2.
                    if (changed || bodyValue == empty) {
                        FieldContainerBody body = new FieldContainerBody(width, modifierBlock, contentBlock, holder, flags, clickBlock);
                        composer.updateRememberedValue(body);
                        bodyValue = body;
                    }
                    SubcomposeLayouts.layout(layoutModifier, (Function2) bodyValue, composer, 0, 0);
                } else {
                    // The skip still has to be reported so that the composer moves past this
                    // group's slots.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
