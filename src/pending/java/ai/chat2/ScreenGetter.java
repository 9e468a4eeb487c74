/*
 * Returns, on each invoke, a call on the captured CreateTaskEntranceFragment: kinds 0 and 2 call
 * e, while kind 1 and any other value call f.
 */
package ai.chat2;

import kotlin.jvm.functions.Function0;

public final class ScreenGetter implements Function0 {
    public final int kind;
    /**
     * Held by reference, so each call goes to this fragment when invoke runs.
     */
    public final CreateTaskEntranceFragment screen;

    public ScreenGetter(CreateTaskEntranceFragment createTaskEntranceFragment, int i) {
        this.kind = i;
        this.screen = createTaskEntranceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.screen.e();
            case 1:
                return this.screen.f();
            case 2:
                return this.screen.e();
            default:
                return this.screen.f();
        }
    }
}
