/*
 * Stand-in for the billing wrapper's purchase-signature checker built from the app's public key
 * (see BillingManager). No purchase is ever made here, so it only keeps the key.
 */
package base.billing.core;

public class PrimaryKeyProcessor {
    public final String primaryKey;

    public PrimaryKeyProcessor(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
