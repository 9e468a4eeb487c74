package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's depth on screen: its z (elevation plus translationZ). */
public final class ViewDepth {
    private ViewDepth() {
    }

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
