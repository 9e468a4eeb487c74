/*
 * Single-method source of an untyped value, returned by get.
 */
package callback;

public interface Supplier {
   Object get();
}
