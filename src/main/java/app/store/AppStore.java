package app.store;

import Ib.D_2;

import kb.l_2;
import kb.u;

import app.session.SwitchTask;

public abstract class AppStore implements D_2 {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final u store = l_2.b(new SwitchTask(4));
}
