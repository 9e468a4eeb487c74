/*
 * Holder accepts an optional int position but keeps no state.
 */
package holders;

public class Holder {

    public Holder(int position) {
    }

    public Holder() {
    }

}
