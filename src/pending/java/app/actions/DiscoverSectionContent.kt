/*
 * Provides composable section bodies chosen by kind; each is called with a scope, the Composer and
 * changed flags. Kind 0 lays the definitions out in a lazy column measured against the surrounding
 * box, then shows either a list footer or a bottom decoration. Any other kind shows a spacer and
 * then a column holding only the Mood and List definitions.
 */
package app.actions

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.FillElement
import app.core2.Composer
import app.core2.SlotMarkers
import discover.DiscoverComposables
import app.lambdas.ComposeLambda
import pager.LazyListScope
import app.lazy.ListStates
import app.lists.LazyLists
import A0.AlignmentConstants
import A0.ModifierCompanion
import app.widgets.Spacers
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition

class DiscoverSectionContent(
    val kind: Int,
    val definitions: ArrayList<*>
) : ComposeLambda {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> {
                val box = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Only the box scope is change-checked here; definitions is a constructor field
                // and is checked separately below through changedInstance.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(box)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val listState = ListStates.rememberState(0, 0, 3, composer)
                    // Each row counts as 75 plus a fixed 31, measured against b() less 163 and 74.
                    // With three definitions the rows need 256, so the list counts as scrollable
                    // whenever b() is below 493.
                    val list = definitions

                    // the list is taller than the space left in the box
                    val isScrollable = list.size * 75 + 31 > box.b() - 163 - 74

                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                    // The builder is rebuilt only when the list instance or the scroll decision
                    // changes, or when the slot still holds EMPTY on first composition; otherwise
                    // the remembered builder is reused and the lazy column gets the same content
                    // lambda.
                    val invalid = composer.changedInstance(list) or composer.changedBoolean(isScrollable)
                    var content = composer.rememberedValue()
                    if (invalid || content === SlotMarkers.EMPTY) {
                        content = DiscoverListBuilder(0, list, isScrollable)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.lazyColumn(
                        fillModifier,
                        listState,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        content as (LazyListScope) -> Unit,
                        composer,
                        6,
                        508
                    )

                    // the bottom decoration is only shown while the list fits
                    if (!isScrollable) {
                        // Different group keys let a flip of isScrollable swap groups, and the
                        // shared end(false) closes whichever group was opened. Because
                        // isScrollable also becomes the builder's showFooter, exactly one of the
                        // list footer and this decoration appears.
                        composer.startReplaceGroup(-269087144)
                        val alignment = AlignmentConstants.decorationAlignment
                        HabitComposables.bottomDecoration(
                            0,
                            0,
                            androidx.compose.foundation.layout.b.a.a(ModifierCompanion.INSTANCE, alignment),
                            composer
                        )
                    } else {
                        composer.startReplaceGroup(-278126093)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This branch ignores p1 and makes no change check of its own, relying only on the
                // caller's flags.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacers.spacer(androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, 27f), composer)

                    val viewer = ArrayList<Any?>()
                    // Each element must be a Pair whose second value is a DiscoverDefinition, or
                    // the cast throws. Matching pairs are kept whole and in their original order,
                    // and an empty result is still passed on.
                    for (pair in definitions) {
                        val def = (pair as Pair<*, *>).second as DiscoverDefinition
                        if (def.form == "Mood" || def.form == "List") {
                            viewer.add(pair)
                        }
                    }

                    DiscoverComposables.showItemColumn(viewer, composer, 221622)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

}
