/*
 * Wraps the start of a reflection finish coroutine as a no-argument callback. invoke hands a new
 * ReflectionFinishCoroutine to Launcher.launch in the captured scope. That coroutine gets the tag,
 * the host fragment and the Lazy callback. Kind 0 passes 1 as the coroutine's last constructor
 * argument, and every other kind passes 0.
 */
package app.ui.callbacks;

import concurrency.Launcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final String tag;
    public final ReflectionQuestionFragment host;
    /**
     * The Lazy itself is passed to the coroutine, so this callback never reads its value.
     */
    public final Lazy callback;

    public LaunchAction(CoroutineScope scope, String tag, ReflectionQuestionFragment host, Lazy callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.tag = tag;
        this.host = host;
        this.callback = callback;
    }


    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                int initialIndex = ReflectionQuestionFragment.INITIAL_INDEX;
                // invoke throws away whatever launch returns and returns Unit, so returning does
                // not mean the coroutine's work is done.
                Launcher.launch(scope, null, null, new ReflectionFinishCoroutine(tag, host, callback, null, 1), 3);
                return Unit.INSTANCE;
            }
            default: {
                int initialIndex = ReflectionQuestionFragment.INITIAL_INDEX;
                Launcher.launch(scope, null, null, new ReflectionFinishCoroutine(tag, host, callback, null, 0), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
