// Stand-in for androidx.viewbinding.ViewBinding (the Android Gradle plugin's view binding
// library, not served by Maven Central): the interface every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
