/*
 * A lifecycle owner that also exposes a Settings2 instance.
 */
package app.core4;

import androidx.lifecycle.LifecycleOwner;

import app.compat.Settings2;

public interface SettingsOwner extends LifecycleOwner {

    Settings2 getSettings();
}
