/*
 * Subclass of IconSpec whose static constant pairs R.drawable.shortcut_motivation_icon with
 * R.string.shortcut_motivation_title.
 */
package app.audio;

import life.enerjoy.alarm.R;

public final class RepeatIconSpec extends IconSpec {

    public static final RepeatIconSpec REPEAT_ICON = new RepeatIconSpec(R.drawable.shortcut_motivation_icon, R.string.shortcut_motivation_title);

    public RepeatIconSpec(int iconRes, int titleRes) {
        super(iconRes, titleRes);
    }
}
