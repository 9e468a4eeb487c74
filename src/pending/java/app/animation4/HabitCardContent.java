/*
 * Composable callback for one discover video card. It stores every argument of the fragment's
 * DiscoverVideoItem call and replays them with whatever composer it is given.
 */
package app.animation4;

import app.core2.Composer;
import app.core2.Updater;
import app.image.VideoController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.data.configs.DiscoverVideo;

public final class HabitCardContent implements Function2 {
    public final float elevation;
    public final boolean enabled;
    /**
     * expanded and enabled are passed through as stored; nothing here changes them.
     */
    public final boolean expanded;
    public final Function0 onClose;
    public final Function0 onOpen;
    public final Function1 onChange;
    public final DiscoverVideoFragment screen;
    public final VideoController theme;
    public final DiscoverVideo video;;

    public HabitCardContent(DiscoverVideoFragment discoverVideoFragment, DiscoverVideo habit, Function0 onOpen, boolean z, Function1 onChange, boolean z2, Function0 onClose, float f, VideoController videoTheme, int i) {
        this.screen = discoverVideoFragment;
        this.video = habit;
        this.onOpen = onOpen;
        this.expanded = z;
        this.onChange = onChange;
        this.enabled = z2;
        this.onClose = onClose;
        this.elevation = f;
        this.theme = videoTheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, since the cast and getClass throw
        // otherwise, though its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = DiscoverVideoFragment.START_VALUE;
        // The flags passed on are a fixed value run through updateChangedFlags, not derived from
        // the incoming int, so every replay reports the same changed state.
        int updateChangedFlags = Updater.updateChangedFlags(16780289);
        this.screen.DiscoverVideoItem(this.video, this.onOpen, this.expanded, this.onChange, this.enabled, this.onClose, this.elevation, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
