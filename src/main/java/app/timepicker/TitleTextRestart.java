/*
 * Redraw callback for a single line of text, with the composable picked by type each time it runs.
 */
package app.timepicker;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws one text line: type 0 uses SettingTitle and any other type uses RowTitle.
 */
public final class TitleTextRestart implements Function2 {
    public final String text;
    public final int type;
    public final int changed;

    /**
     * The parameter order puts changed before type; type is not a Compose mask and never reaches
     * either composable.
     */
    public TitleTextRestart(String text, int changed, int type) {
        this.type = type;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        // For example a type of 0 redraws through SettingTitle, while 1 or any other value falls
        // to RowTitle; both receive the same text and changed | 1 flags.
        switch (type) {
            case 0:
                PickerComponentsKt.SettingTitle(text, composer, Updater.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                PickerComponentsKt.RowTitle(text, composer, Updater.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
