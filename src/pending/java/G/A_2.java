/*
 * Interface over k_2 whose a ignores converter and returns an r_2 built from this, and whose d
 * chains c into b.
 */
package G;

public interface A_2 extends k_2 {
    @Override
    default F0_2 a(D0_2 converter) {
        return new com.google.firebase.messaging.r_2(this);
    }

    float b(long vector, float start, float end, float startVelocity);

    long c(float start, float end, float startVelocity);

    float e(long vector, float start, float end, float startVelocity);

    /**
     * Gets the long from c with the same three inputs, then passes it and them to b.
     */
    default float d(float start, float end, float startVelocity) {
        long vector = c(start, end, startVelocity);
        return b(vector, start, end, startVelocity);
    }
}
