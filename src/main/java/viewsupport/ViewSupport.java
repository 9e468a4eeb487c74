package viewsupport;

import java.util.WeakHashMap;

/** Per-view helper state, held weakly by view so a dropped view frees its entry. */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
