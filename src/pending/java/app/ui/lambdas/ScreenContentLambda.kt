package app.ui.lambdas

import composable.ComposableLambdas
import content.ComposeLambda
import layout.AlignmentHolder
import layout.ButtonScope
import layout.LayoutScope
import layout.RowPolicyFactory
import node.ComposeNodeConstants
import app.core2.Composer
import app.core2.Updater
import compose.runtime.ComposeSupport
import A0.AlignmentConstants
import ui.ComposedModifiers
import A0.ModifierCompanion

class ScreenContentLambda(
    @JvmField val layoutScope: LayoutScope,
    @JvmField val contentSlot: ComposeLambda,
    @JvmField val type: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (type) {
            0-> {
                // Flags whose low two bits equal 2 mean the inputs are unchanged, so the composer
                // may skip this body and jump to the group end.
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    val presetWidth = AppConfig.width
                    val presetHeight = AppConfig.height
                    // The box takes the configured width and height before the layout scope is
                    // applied.
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.a(ModifierCompanion.instance, presetWidth, presetHeight),
                        layoutScope
                    )

                    // The row starts at the start edge and centres its children vertically.
                    val rowPolicy = RowPolicyFactory.create(
                        AlignmentHolder.START,
                        AlignmentConstants.CENTER_VERTICALLY,
                        composer,
                        54
                    )
                    // Hash, local map and materialized modifier are all read before the node
                    // opens. They are then written onto the node in the steps below.
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val updatedModifier = ComposedModifiers.materialize(boxModifier, composer)

                    val nodeFactory = ComposeNodeConstants.nodeConstructor
                    // A new node is created only while inserting. Otherwise the existing node is
                    // reused and only updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(rowPolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                    Updater.set(localMap, ComposeNodeConstants.setLocalMap, composer)

                    val setCompositeKeyHash = ComposeNodeConstants.setCompositeKeyHash
                    // The composite key hash is written only on insert or when the remembered
                    // value differs, so unchanged nodes skip the write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeSupport.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash,
                            setCompositeKeyHash)
                    }
                    Updater.set(updatedModifier, ComposeNodeConstants.setModifier, composer)

                    // The content slot runs inside the node, so its children attach to this row.
                    contentSlot.call(ButtonScope.instance, composer, 6)

                    // This closes the node opened by startReusableNode above. The two calls must
                    // stay paired.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else->{
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // The local value must be an AppState, or the cast throws.
                    val scaffoldState = (composer.consume(AppStateKey.local) as AppState).scaffoldState
                    val slot = contentSlot
                    // The scaffold body is a remembered type-0 instance that shares this scope and
                    // slot. The row is emitted inside the scaffold.
                    ScaffoldHost.host(
                        scaffoldState,
                        ComposableLambdas.remember(165539859, ScreenContentLambda(layoutScope, slot, 0), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
