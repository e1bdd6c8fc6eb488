/*
 * Holds two pending-purchase flags built through Builder. build fails unless
 * enablePendingPurchases was called, and then always yields one-time products enabled and
 * subscriptions disabled.
 */
package unnamed;

public final class PendingPurchaseConfig {
    public final boolean oneTimeProductPendingEnabled;
    public final boolean subscriptionPendingEnabled;

    private PendingPurchaseConfig(boolean oneTimeProductPendingEnabled, boolean subscriptionPendingEnabled) {
        this.oneTimeProductPendingEnabled = oneTimeProductPendingEnabled;
        this.subscriptionPendingEnabled = subscriptionPendingEnabled;
    }

    public boolean isOneTimeProductPendingEnabled() {
        return oneTimeProductPendingEnabled;
    }

    public boolean isSubscriptionPendingEnabled() {
        return subscriptionPendingEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public boolean pendingEnabled;

        private Builder() { }

        public Builder enablePendingPurchases() {
            pendingEnabled = true;
            return this;
        }

        public PendingPurchaseConfig build() {
            // A fresh builder has pendingEnabled false, so builder().build() throws
            // IllegalArgumentException.
            if (!pendingEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            // The subscription flag has no builder setter, so it is false in every built config.
            return new PendingPurchaseConfig(true, false);
        }
    }
}
