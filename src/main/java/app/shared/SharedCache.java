package app.shared;

import app.common.LazyFactory;

import kb.l_2;
import kb.u;

public abstract class SharedCache {
    /**
     * One static instance, created during class initialization and shared by every user of
     * SharedCache.
     */
    public static final u cache = l_2.b(new LazyFactory(5));
}
