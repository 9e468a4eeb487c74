package app.store;

import kotlinx.coroutines.CoroutineScope;

import kb.l_2;
import kotlin.Lazy;

import app.session.SwitchTask;

public abstract class AppStore implements CoroutineScope {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final Lazy store = l_2.b(new SwitchTask(4));
}
