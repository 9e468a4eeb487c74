/*
 * Callback that receives its result as a Supplier rather than a value.
 */
package callback;

public interface Callback2 {
   void onResult(Supplier p1);
}
