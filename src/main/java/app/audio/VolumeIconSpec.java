/*
 * Subclass of IconSpec whose static constant pairs R.drawable.shortcut_timer_icon with
 * R.string.timer_title.
 */
package app.audio;

import life.enerjoy.alarm.R;

public final class VolumeIconSpec extends IconSpec {

    public static final VolumeIconSpec VOLUME_ICON = new VolumeIconSpec(R.drawable.shortcut_timer_icon, R.string.timer_title);

    public VolumeIconSpec(int iconRes, int titleRes) {
        super(iconRes, titleRes);
    }
}
