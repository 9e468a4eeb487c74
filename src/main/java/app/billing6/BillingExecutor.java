/*
 * Runs a task for a given product type; implementations decide how.
 */
package app.billing6;

public interface BillingExecutor {

    void execute(ProductType productType, Runnable runnable);
}
