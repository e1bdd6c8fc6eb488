/*
 * Wraps a stored list as a Graph API request callback; when the response arrives, the list and the
 * response go together to an instrumentation handler picked by the kind set at construction.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

public final class GraphCallback implements GraphRequest.Callback {

    public final int kind;

    public final List items;

    public GraphCallback(List list, int n) {
        this.kind = n;
        this.items = list;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (this.kind) {
            default: {
                ((CrashHandler.Companion) null).a(this.items, graphResponse);
                return;
            }
            case 0: {
                // Kind 0 routes the list and the response to the ANR handler.
                ANRHandler.b(this.items, graphResponse);
                break;
            }
        }
    }
}
