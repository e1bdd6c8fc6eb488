package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Loads the rebate notices of the gift panel's marquee; a failed request hands on null. */
public final class MarqueeRepository {
    private MarqueeRepository() {
    }

    public static void load(Activity activity, Function1<List<MarqueeItem>, Unit> callback) {
        HttpClient.request(MapFactory.buildParams("giftRebateMarquee"), new RequestCallback<ApiResponse2<List<MarqueeItem>>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<List<MarqueeItem>> body, int requestId, Object extra) {
                if (activity == null || !activity.isFinishing()) callback.invoke(body != null ? body.data : null);
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                callback.invoke(null);
            }
        });
    }
}
