/*
 * Subclass of IconSpec whose static constant pairs R.drawable.shortcut_reflection_icon with
 * R.string.shortcut_reflection_title.
 */
package app.audio;

import life.enerjoy.alarm.R;

public final class ShuffleIconSpec extends IconSpec {

    public static final ShuffleIconSpec SHUFFLE_ICON = new ShuffleIconSpec(R.drawable.shortcut_reflection_icon, R.string.shortcut_reflection_title);

    public ShuffleIconSpec(int iconRes, int titleRes) {
        super(iconRes, titleRes);
    }
}
