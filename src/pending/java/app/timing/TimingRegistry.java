package app.timing;

import java.util.ArrayList;
import java.util.HashMap;

import app.screen.TimedScreen;
import kotlin.collections.CollectionsKt;

public abstract class TimingRegistry {

    public static final HashMap timingsByScreen;

    static {
        new HashMap<>();
        timingsByScreen = new HashMap<>();
    }

    /**
     * Lists are keyed by simple class name, so screen classes in different packages that share a
     * simple name also share one list.
     */
    public static FrameTimings obtain(TimedScreen screen) {
        String name = screen.getClass().getSimpleName();
        HashMap timingsByName = timingsByScreen;
        ArrayList<FrameTimings> timings = (ArrayList) timingsByName.get(name);
        if (timings == null) {
            timings = new ArrayList();
            timingsByName.put(name, timings);
        }
        // history per screen is dropped once it grows past 40 entries
        if (timings.size() > 40) {
            timings.clear();
        }
        // the latest entry is reused until its pre-draw time has been recorded
        if (timings.isEmpty() || ((FrameTimings) CollectionsKt.R(timings)).preDrawTime.value > 0) {
            FrameTimings timing = new FrameTimings();
            timings.add(timing);
            return timing;
        }
        return (FrameTimings) CollectionsKt.R(timings);
    }

}
