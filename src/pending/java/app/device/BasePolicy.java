/*
 * PolicyBase subclass whose two constructors both pass 0 to the superclass.
 */
package app.device;

import policy.PolicyBase;

public class BasePolicy extends PolicyBase {
    public BasePolicy() {
        super(0);
    }

    public BasePolicy(int i) {
        super(0);
    }
}
