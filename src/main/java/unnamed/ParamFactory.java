package unnamed;

import java.util.HashMap;

/**
 * Parameters of the product purchase (BuyProductCoroutine). The API method name is the builder's
 * purpose, as RequestFactory's.
 */
public final class ParamFactory {
    private ParamFactory() {
    }

    /** Buys the product productId (its chosen entry option) for the user uid. */
    public static HashMap<String, Object> buildParams(int productId, int option, int uid) {
        HashMap<String, Object> params = MapFactory.buildParams("buyProduct");
        params.put("productId", productId);
        params.put("option", option);
        params.put("uid", uid);
        return params;
    }
}
