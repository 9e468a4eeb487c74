/*
 * Label subclass with a shared FINGERPRINT constant; getKey returns the inherited "Fingerprint".
 */
package app.fade;

public final class FingerprintChoice extends Label {
    public static final FingerprintChoice FINGERPRINT = new FingerprintChoice("Fingerprint");

    public FingerprintChoice(String name) {
        super(name);
    }
}
