/*
 * Handles the reply to the request sent by BackpackCheckTask, reaching the gift panel through that
 * task. onResponse casts the data and passes it to handleResponse, which reads two fields from the
 * response map by decoded keys. When the first field is "1" and giftById holds an item for tab id
 * -5, it flags that item, shows the red point on the item's current tab view and calls
 * showBackpackTip. A positive number in the second field sets the panel's clickIntervalMs. Any
 * exception inside handleResponse is swallowed, and onError does nothing.
 */
package subarea.filepath.axis.deadline.hugging.toprk;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ApiResponse2;
import unnamed.GiftData;
import unnamed.RequestCallback;
import unnamed.StringDecoder;

public final class ProfileFragment$BackpackCheckTask$ResponseCallback implements RequestCallback {
    public transient char symbol;
    public transient long timestamp;
    public final ProfileFragment$BackpackCheckTask task;

    public ProfileFragment$BackpackCheckTask$ResponseCallback(ProfileFragment$BackpackCheckTask owner) {
        task = owner;
    }

    @Override
    public void onResponse(int code, Object data, int footprintLength, Object decodedText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A data object that is not an ApiResponse2 makes this cast throw, outside
        // handleResponse's try blocks.
        handleResponse(code, (ApiResponse2)data, footprintLength, decodedText);
    }

    public float getWeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float computeScale(char guid, char type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void onError(int requestId, String v, int httpCode, Object error) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void handleResponse(int requestId, ApiResponse2<Map<String, Object>> responseObject, int responseCode, Object error) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Map<String, Object> data;
        try {
            // A null response makes this throw, and the method returns without touching the panel.
            data = responseObject.getData();
        } catch (Exception e) {
            return;
        }

        try {
            if (data != null) {
                // Only the String "1" matches, so a numeric 1 or a missing key leaves the red
                // point as it is.
                if ("1".equals(data.get(StringDecoder.decode("CR4GSQ===")))) {
                    GiftData item = this.task.panel.pagerAdapter.giftById.get(-5);
                    if (item != null) {
                        // The flag is set as well as the view because the tab configurator reads
                        // showRedPoint when tab views are rebuilt.
                        item.showRedPoint = true;
                        // item.tabIndex is the index given to this item by the last tab refresh.
                        TabLayout.Tab tab = this.task.panel.tabLayout.getTabAt(item.tabIndex);
                        if (tab != null && tab.getCustomView() != null) {
                            View redPoint = tab.getCustomView().findViewById(R.id.mihaa_red_point);
                            if (redPoint != null) {
                                redPoint.setVisibility(View.VISIBLE);
                            }
                        }

                        this.task.panel.showBackpackTip();
                    }
                }

                Object freq = data.get(StringDecoder.decode("PDUhYBsC="));
                // Only a positive Number counts, and intValue truncates first: 4 gives 1000.0 / 4
                // = 250 ms, 3 gives 333 after the int cast, and 2.5 becomes 2, giving 500.
                if (freq != null && freq instanceof Number && ((Number)freq).intValue() > 0) {
                    // The value is a rate per second; it is stored as an interval in milliseconds.
                    this.task.panel.clickIntervalMs = (int)(1000.0 / ((Number)freq).intValue());
                }
            }
        } catch (Exception e) {
        }
    }
}
