/*
 * Subclass of IconSpec whose static constant pairs R.drawable.shortcut_hydration_icon with
 * R.string.shortcut_hydration_title.
 */
package app.audio;

import life.enerjoy.alarm.R;

public final class PlayerIconSpec extends IconSpec {

    public static final PlayerIconSpec PLAYER_ICON = new PlayerIconSpec(R.drawable.shortcut_hydration_icon, R.string.shortcut_hydration_title);

    public PlayerIconSpec(int iconRes, int titleRes) {
        super(iconRes, titleRes);
    }
}
