package app.image;

/**
 * Kind 0 copies each value into the owner's ready state. Other kinds start the owner on true and
 * ignore false. The owner's type must match the kind, or the cast fails.
 */
public final class BooleanListener implements W2.J_2 {
    public final int kind;
    public final Object owner;

    public BooleanListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void F(boolean value) {
        switch (this.kind) {
            case 0:
                Lb.h0_2 mutableStateFlow = ((VideoController) this.owner).ready;
                mutableStateFlow.j((Object) null, Boolean.valueOf(value));
                return;
            default:
                if (value) {
                    ((Ib.B0_2) this.owner).start();
                    return;
                }
                return;
        }
    }
}
