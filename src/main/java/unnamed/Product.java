/*
 * Represents a value with a required productType, built through Builder. build throws
 * IllegalArgumentException while the type is unset or null, so every Product has a non-null type.
 */
package unnamed;

public final class Product {
    public final String productType;

    private Product(Builder builder) {
        // Copies the type once; later Builder changes do not affect a Product already built.
        this.productType = Builder.productTypeOf(builder);
    }

    public final String getProductType() {
        return this.productType;
    }

    public static final class Builder {
        public String productType;

        private Builder() {
        }

        public static String productTypeOf(Builder builder) {
            return builder.productType;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Product build() {
            if (this.productType != null) {
                return new Product(this);
            }
            throw new IllegalArgumentException("Product type must be set");
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
