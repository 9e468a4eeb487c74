/*
 * Re-runs owner.DefinitionContent for a stored definition when called with a composer and a boxed
 * changed-flags Integer. With kind 0 it first asks composer.shouldExecute and otherwise skips to
 * the group end. With kind 1 it always calls through, with flags from
 * Updater.updateChangedFlags(1).
 */
package discover;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition;

public final class DiscoverItemAction implements Function2 {
    public final int kind;
    public final DiscoverGroupFragment owner;
    public final DiscoverDefinition definition;

    public DiscoverItemAction(DiscoverGroupFragment ownerParam, DiscoverDefinition definitionParam) {
        this.kind = 0;
        this.owner = ownerParam;
        this.definition = definitionParam;
    }

    public DiscoverItemAction(DiscoverGroupFragment ownerParam, DiscoverDefinition definitionParam, int unused) {
        this.kind = 1;
        this.owner = ownerParam;
        this.definition = definitionParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        DiscoverDefinition definition = this.definition;
        DiscoverGroupFragment owner = this.owner;
        Composer composer = (Composer) composerValue;
        Integer changed = (Integer) flagsValue;
        switch (kind) {
            case 0: {
                int intValue = changed.intValue();
                int zeroValue = DiscoverGroupFragment.ZERO_VALUE;
                // The first argument is true unless the low two bits equal 2: changed = 2 gives
                // false and 0, changed = 3 gives true and 1. DefinitionContent then gets 0 as its
                // own flags.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    owner.DefinitionContent(definition, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This only unboxes, to require a non-null Integer; the value itself does not
                // reach DefinitionContent.
                changed.getClass();
                int zeroValue = DiscoverGroupFragment.ZERO_VALUE;
                owner.DefinitionContent(definition, composer, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
