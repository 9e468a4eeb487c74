/*
 * Binds a name and a Video to a two-argument callback, so a no-argument handler can forward both
 * values to it on each invoke.
 */
package app.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.data.configs.Video;

public final class VideoCallback implements Function0 {
    public final int id;
    public final String name;
    public final Function2 onSelected;
    public final Video video;

    public VideoCallback(Function2 function2, String str, Video video, int i) {
        this.id = i;
        this.onSelected = function2;
        this.name = str;
        this.video = video;
    }

    @Override
    public final Object invoke() {
        Function2 function2 = this.onSelected;
        // name is passed first and video second. Neither is checked for null before forwarding.
        function2.invoke(this.name, this.video);
        return Unit.INSTANCE;
    }
}
