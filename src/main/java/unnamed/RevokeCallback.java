package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer to RevokedMessageHelper's lookup of a revoked message: hands the items found to
 * RevokedMessageHelper.handleFetchResult together with the message id and its listeners.
 */
public final class RevokeCallback implements Function1<List<? extends SearchResultItem>, Unit> {
    private final RevokedMessageHelper helper;
    private final String msgId;
    private final ArrayList callbacks;

    public RevokeCallback(RevokedMessageHelper helper, String msgId, ArrayList callbacks) {
        this.helper = helper;
        this.msgId = msgId;
        this.callbacks = callbacks;
    }

    @Override
    public Unit invoke(List<? extends SearchResultItem> items) {
        return RevokedMessageHelper.handleFetchResult(callbacks, helper, msgId, items);
    }
}
