/*
 * Composable callback for the video fragment's footer. Kind 0, set by the one-argument
 * constructor, draws the footer section and an action button whose click runs a remembered
 * FragmentAction of kind 3. Kind 1, set by the two-argument constructor, only draws the footer
 * section again.
 */
package app.animation4;

import app.controls.ActionButton;
import app.core2.Composer;
import app.core2.ComposerEmpty2;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLayout implements Function2 {
    public final int kind;
    public final DiscoverVideoFragment $this_FragmentContent;

    public ScreenLayout(DiscoverVideoFragment discoverVideoFragment) {
        this.kind = 0;
        this.$this_FragmentContent = discoverVideoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        DiscoverVideoFragment fragment = this.$this_FragmentContent;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    int intValue = integer;
                    int i = DiscoverVideoFragment.START_VALUE;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        fragment.FooterSection(0, composer);
                        // The click lambda is rebuilt only when the composer reports a different
                        // fragment instance or has nothing remembered yet (the Empty sentinel);
                        // otherwise the stored one is reused. Kind 3 falls to FragmentAction's
                        // default branch, so a click calls onResume.
                        boolean changed = composer.changedInstance(fragment);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == ComposerEmpty2.Empty) {
                            onClick = new FragmentAction(fragment, 3);
                            composer.updateRememberedValue(onClick);
                        }
                        ActionButton.Button(0, 1, (Function0) onClick, composer, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Throws on a null second argument; its value is not otherwise used.
                    integer.getClass();
                    int i = DiscoverVideoFragment.START_VALUE;
                    fragment.FooterSection(Updater.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Always yields kind 1, whatever int is passed.
     */
    public ScreenLayout(DiscoverVideoFragment discoverVideoFragment, int i) {
        this.kind = 1;
        this.$this_FragmentContent = discoverVideoFragment;
    }
}
