/*
 * Wraps one of three settings-row composables as a (Composer, Integer) callback. All three take
 * the same four values: state, label, enabled and onClick. Kind picks FadeInText, SelectableItem
 * or SettingsItem, and each receives the values in one order.
 */
package animation2;

import modifier.Modifier2;
import app.core2.Composer;
import app.core2.Updater;
import app.ui.util.ViewUtils;
import app.util4.IntentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSettingsLambda implements Function2 {

    public final Modifier2 state;

    public final Function0 onClick;

    public final boolean enabled;

    public final String label;

    // 0 = FadeInText, 1 = SelectableItem, otherwise SettingsItem
    public final int kind;

    /**
     * The first parameter is not stored. kind is taken as given, so a value outside 0 and 1
     * renders SettingsItem.
     */
    public ComposeSettingsLambda(
        int legacy,
        int kind,
        Modifier2 state,
        String label,
        Function0 onClick,
        boolean enabled
    ) {
        this.kind = kind;
        this.state = state;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object targetA, Object targetB) {

        switch (kind) {

            case 0: {

                Composer composer = (Composer) targetA;
                ((Integer) targetB).getClass();

                // No changed value is stored, so the constant 1 is always passed through
                // updateChangedFlags.
                int safeA =
                    Updater.updateChangedFlags(1);

                AnswerComponents.FadeInText(
                    state,
                    label,
                    enabled,
                    onClick,
                    composer,
                    safeA
                );

                return Unit.INSTANCE;
            }

            case 1: {

                Composer composer = (Composer) targetA;
                ((Integer) targetB).getClass();

                int safeA =
                    Updater.updateChangedFlags(1);

                // Gets the same four stored values in the same order as FadeInText.
                ViewUtils.SelectableItem(
                    state,
                    label,
                    enabled,
                    onClick,
                    composer,
                    safeA
                );

                return Unit.INSTANCE;
            }

            default: {

                Composer composer = (Composer) targetA;
                ((Integer) targetB).getClass();

                int safeA =
                    Updater.updateChangedFlags(1);

                // Reached for any kind except 0 and 1.
                IntentFactory.SettingsItem(
                    state,
                    label,
                    enabled,
                    onClick,
                    composer,
                    safeA
                );

                return Unit.INSTANCE;
            }
        }
    }
}
