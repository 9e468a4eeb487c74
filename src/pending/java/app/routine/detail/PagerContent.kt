/*
 * Renders one pager page by driving the slot composer directly, with the layout chosen by kind.
 * Kind 0 shows the image URL at the page index, cropped in a box. On the last page it adds a
 * clickable area bound to a RoutineAction and the rating section. On other pages it adds a row of
 * two equal-weight clickable boxes bound to a PageAction and a kind-0 RoutineCallback. Any other
 * kind hands the page to Composables.pagerPage, or skips to the group end when the composer says
 * so. Each group or node started is ended in reverse order of opening.
 */
package app.routine.detail

import app.core2.ComposerEmpty
import app.core2.SlotComposer
import app.core2.Updater
import app.coroutines.LaunchScope
import app.foundation.Arrangements
import app.foundation.BoxLayout
import app.foundation.RowLayout
import app.foundation.RowScopeImpl
import app.image.ImagePainters
import app.layout.ContentScales
import app.layoutnode.NodeSetters
import app.pager.PagerController
import app.pager.actions.PageAction
import app.pager.content.PageRenderer
import app.routine.model.RoutineItem
import app.routine.viewmodel.RoutineViewModel
import app.selection.SelectionItem
import app.ui.Composables
import app.ui.base.Alignments
import app.ui.base.ModifierBase
import app.ui.base.Modifiers
import app.ui.click.ClickModifiers
import app.util.Helpers

/**
 * What the fields hold depends on kind. For kind 0, item is a RoutineItem, owner is the fragment,
 * and the handlers are a LaunchScope and a PagerController. Otherwise they are a SelectionItem, a
 * Set and two functions. A mismatch fails at the casts in render.
 */
class PagerContent(
    val pages: List<*>,
    val item: Any?,
    val owner: Any?,
    val firstHandler: Any?,
    val secondHandler: Any?,
    val kind: Int,
) : PageRenderer {

    override fun render(scope: Any?, pageValue: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (kind) {
            0 -> {
                val routineItem = item as RoutineItem
                val fragment = owner as DiscoverArticleDetailFragment
                val launchScope = firstHandler as LaunchScope
                val pagerState = secondHandler as PagerController
                val page = pageValue as Int
                val composer = composerValue as SlotComposer
                val changed = changedValue as Int
                val pages = this.pages
                // An index at or past the end only opens and closes an empty group. A negative
                // index passes this check, but getOrNull then gives null, which takes the
                // empty-URL branch.
                if (page < pages.size) {
                    composer.startReplaceGroup(-462803739)
                    val url = pages.getOrNull(page) as String?
                    if (url == null) {
                        composer.startReplaceGroup(-1461966528)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1461966527)
                        val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                        // Node setup keeps a fixed order: create or reuse the node, then set the
                        // measure policy, locals, key hash and modifier. The key hash is applied
                        // only on insertion or when the remembered value differs from it.
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentLocals()
                        val emptyModifier = ModifierBase.empty
                        val modifier = Modifiers.materialize(emptyModifier, composer)
                        val factory = NodeSetters.constructor
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = NodeSetters.setMeasurePolicy
                        Updater.set(boxPolicy, setMeasurePolicy, composer)
                        val setLocals = NodeSetters.setLocals
                        Updater.set(locals, setLocals, composer)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            Helpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        val setModifier = NodeSetters.setModifier
                        Updater.set(modifier, setModifier, composer)
                        val painter = ImagePainters.rememberPainter(url, composer)
                        val fillSize = androidx.compose.foundation.layout.d_2.c
                        Composables.image(painter, null, fillSize, null, ContentScales.crop, 0.0f, null, composer, 25008, 104)
                        val lastIndex = pages.size - 1
                        val empty = ComposerEmpty.value
                        // With a single page, page 0 is also the last, so only the rating layout
                        // appears and the row of tap areas never does.
                        if (page == lastIndex) {
                            composer.startReplaceGroup(361407828)
                            val alignment = Alignments.centerEnd
                            val boxScope = androidx.compose.foundation.layout.b.a
                            val rateModifier = androidx.compose.foundation.layout.a_2.c(
                                androidx.compose.foundation.layout.d_2.d(boxScope.a(emptyModifier, alignment), 0.5f),
                                2.375f
                            )
                            val itemChanged = composer.changedInstance(routineItem)
                            var onRate = composer.rememberedValue()
                            // The RoutineAction is rebuilt only when routineItem is a different
                            // instance or nothing is remembered yet (the ComposerEmpty sentinel).
                            // Otherwise the stored one is reused.
                            if (itemChanged || onRate === empty) {
                                onRate = RoutineAction(routineItem, 1)
                                composer.updateRememberedValue(onRate)
                            }
                            BoxLayout.box(ClickModifiers.clickable(3, rateModifier, onRate as Function0<*>, false), composer, 0)
                            val ratingModifier = boxScope.a(emptyModifier, Alignments.bottomCenter)
                            val viewModel = fragment.viewModelLazy.value as RoutineViewModel
                            RatingSection.content(0, ratingModifier, routineItem.routine.id, composer, viewModel)
                            // Ends the last-page group; the box node and the URL group are closed
                            // after the if/else.
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(363065553)
                            val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
                            val rowKeyHash = composer.compoundKeyHash.hashCode()
                            val rowLocals = composer.currentLocals()
                            val rowModifier = Modifiers.materialize(fillSize, composer)
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater.set(rowPolicy, setMeasurePolicy, composer)
                            Updater.set(rowLocals, setLocals, composer)
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                Helpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                            }
                            Updater.set(rowModifier, setModifier, composer)
                            val fullHeight = androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f)
                            val rowScope = RowScopeImpl.instance
                            // Both boxes get weight 1 and full height, so they split the row's
                            // width equally.
                            val previousModifier = RowScopeImpl.weight(rowScope, fullHeight, 1.0f)
                            val scopeChanged = composer.changedInstance(launchScope)
                            // Whether page counts as changed comes from these bits. With changed =
                            // 0x00, (0x00 and 0x70) xor 0x30 = 48, which is above 32, so
                            // composer.changedInt(page) decides. With 0x20 the xor gives 16, but
                            // (changed and 0x30) == 32 makes it true. With 0x10 both tests fail,
                            // and the composer is not asked.
                            val changedFlags = (changed and 0x70) xor 0x30
                            // The outer or does not short-circuit, so the scope and pagerState
                            // checks run even when an earlier term is already true.
                            val previousChanged = scopeChanged or
                                (changedFlags > 32 && composer.changedInt(page) || (changed and 0x30) == 32) or
                                composer.changed(pagerState)
                            var onPrevious = composer.rememberedValue()
                            if (previousChanged || onPrevious === empty) {
                                onPrevious = PageAction(launchScope, page, 3, pagerState)
                                composer.updateRememberedValue(onPrevious)
                            }
                            BoxLayout.box(ClickModifiers.clickable(3, previousModifier, onPrevious as Function0<*>, false), composer, 0)
                            val nextModifier = RowScopeImpl.weight(
                                rowScope,
                                androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f),
                                1.0f
                            )
                            val nextChanged = composer.changedInstance(launchScope) or
                                (changedFlags > 32 && composer.changedInt(page) || (changed and 0x30) == 32) or
                                // Only this handler also depends on the pages list, so it is
                                // rebuilt when a different list instance arrives.
                                composer.changedInstance(pages) or composer.changed(pagerState)
                            var onNext = composer.rememberedValue()
                            if (nextChanged || onNext === empty) {
                                val callback = RoutineCallback(page, 0, launchScope, pages, pagerState)
                                composer.updateRememberedValue(callback)
                                onNext = callback
                            }
                            BoxLayout.box(ClickModifiers.clickable(3, nextModifier, onNext as Function0<*>, false), composer, 0)
                            composer.end(true)
                            composer.end(false)
                        }
                        // Closes the box node, then the non-null URL group.
                        composer.end(true)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(-1470020637)
                }
                // Closes the outer group opened in either branch of the page-range check.
                composer.end(false)
                return Unit
            }
            else -> {
                val selectionItem = item as SelectionItem
                val selected = owner as Set<*>
                val onSelect = firstHandler as Function1<*, *>
                val onToggle = secondHandler as Function1<*, *>
                val page = pageValue as Int
                val composer = composerValue as SlotComposer
                var changed = changedValue as Int
                // When changed and 0x30 is zero, it is filled in from composer.changedInt(page):
                // 32 if changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changedInt(page)) 32 else 16)
                }
                // The second argument is false only when changed and 0x91 equals 144. For example,
                // 0x90 gives false, while 0x20 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                    // (changed shr 3) and 0xe passes part of the flags on; with changed = 32 it is
                    // 4.
                    Composables.pagerPage(page, pages, selectionItem, selected, onSelect, onToggle, composer, (changed shr 3) and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
