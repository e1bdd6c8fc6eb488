/*
 * Implements a settings screen with four privacy toggles (online, rank, stranger and act rank),
 * each a selectable TextView paired with a descriptive TextView below it. onCreate inflates the
 * layout, binds and labels the views, hides toggles the current profile record does not qualify
 * for, then requests the saved settings and marks each toggle selected when its value is 1. A tap
 * inverts the tapped toggle's selected state and sends that value to the server as 1 or 0. The
 * toggle's state changes only after the server confirms success, and a loading dialog covers each
 * update request until a failure or result callback dismisses it.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ApiParams;
import unnamed.ParamsHelper;
import unnamed.ApiResponse2;
import unnamed.DialogUtils;
import unnamed.HttpClient;
import unnamed.ProfileCacheManager;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.ScoreStats;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;
import unnamed.FeedItem;

public class DouyinOpenSDKAuthResponseActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener {
    public transient float ratio;
    public transient char marker;
    public transient long timestamp;
    /**
     * The four *TextView fields hold the explanatory text under each toggle; bindViews only sets
     * their text and visibility, and they get no click listener.
     */
    public TextView onlinePrivacyTextView;
    public TextView rankPrivacyTextView;
    public TextView strangerPrivacyTextView;
    public TextView actRankPrivacyTextView;
    /**
     * The four *View fields are the clickable toggles; their selected state is both the on/off
     * value shown to the user and the source of the new value that onClick sends.
     */
    public TextView onlinePrivacyView;
    public TextView rankPrivacyView;
    public TextView strangerPrivacyView;
    public TextView actRankPrivacyView;

    /**
     * Sends one request for the saved settings and copies them into the four toggles' selected
     * state; on failure nothing is changed, so the toggles keep whatever state the layout gave
     * them.
     */
    private void loadPrivacySettings() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The endpoint string is decoded at runtime and handed to ApiParams, which returns the
        // mutable parameter map sent by HttpClient.
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWCZHBw0ACCIKBhNHAAgEQEkGHS0PFQsXCX0LGwMHQAQa="));
        HttpClient.request(params, new RequestCallback() {
            public transient int count;
            public transient float ratio;

            @Override
            public void onFailure(int code, String msg, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onProgress(int current, int total) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float getRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1f;
            }

            // Both checks must pass, HTTP 200 and isSuccess on the body; a 200 whose body reports
            // failure leaves every toggle untouched, just like a transport failure.
            public void handleResult(int code, ApiResponse2<ScoreStats> response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                if (code == 200 && response.isSuccess()) {
                    ScoreStats poll = response.getData();
                    // Field-to-toggle mapping: maxValue sets online, total sets rank, minValue
                    // sets stranger, and midValue sets act rank. Only a value of exactly 1 selects
                    // a toggle, so 0, 2 or -1 all show it as off.
                    onlinePrivacyView.setSelected(poll.getMaxValue() == 1);
                    rankPrivacyView.setSelected(poll.getTotal() == 1);
                    strangerPrivacyView.setSelected(poll.getMinValue() == 1);
                    actRankPrivacyView.setSelected(poll.getMidValue() == 1);
                }
            }

            @Override
            public void onResponse(int code, Object response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The raw cast means a response object of any other type throws ClassCastException
                // here, before handleResult runs.
                handleResult(code, (ApiResponse2) response, retryCount, extra);
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the current content view;
     * before that every lookup returns null and the first setText throws.
     */
    private void bindViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onlinePrivacyView = (TextView) findViewById(R.id.mihaa_tv_online_privacy);
        onlinePrivacyView.setText(ResourceStrings.getString(R.string.mihaa_online_privacy));
        // Only the four toggles register this activity as listener, so onClick only ever receives
        // their ids.
        onlinePrivacyView.setOnClickListener(this);
        onlinePrivacyTextView = (TextView) findViewById(R.id.mihaa_tv_online_privacy_text);
        onlinePrivacyTextView.setText(ResourceStrings.getString(R.string.mihaa_online_privacy_text));
        rankPrivacyView = (TextView) findViewById(R.id.mihaa_tv_rank_privacy);
        rankPrivacyView.setText(ResourceStrings.getString(R.string.mihaa_rank_privacy));
        rankPrivacyView.setOnClickListener(this);
        rankPrivacyTextView = (TextView) findViewById(R.id.mihaa_tv_rank_privacy_text);
        rankPrivacyTextView.setText(ResourceStrings.getString(R.string.mihaa_rank_privacy_text));
        strangerPrivacyView = (TextView) findViewById(R.id.mihaa_tv_stranger_privacy);
        strangerPrivacyView.setText(ResourceStrings.getString(R.string.mihaa_stranger_privacy));
        strangerPrivacyView.setOnClickListener(this);
        strangerPrivacyTextView = (TextView) findViewById(R.id.mihaa_tv_stranger_privacy_text);
        strangerPrivacyTextView.setText(ResourceStrings.getString(R.string.mihaa_stranger_privacy_text));
        actRankPrivacyView = (TextView) findViewById(R.id.mihaa_tv_act_rank_privacy);
        actRankPrivacyView.setText(ResourceStrings.getString(R.string.mihaa_act_rank_privacy));
        actRankPrivacyView.setOnClickListener(this);
        actRankPrivacyTextView = (TextView) findViewById(R.id.mihaa_tv_act_rank_privacy_text);
        actRankPrivacyTextView.setText(ResourceStrings.getString(R.string.mihaa_act_rank_privacy_text));

        // Visibility is gated on the cached record's index: at 5 or more all four pairs show, at
        // exactly 4 only the stranger pair shows, and at 3, at any lower value or with no record
        // at all, every pair is hidden.
        FeedItem currentNewbeeSignInTopDialog = ProfileCacheManager.getInstance().getCurrentRecord();
        if (currentNewbeeSignInTopDialog != null && currentNewbeeSignInTopDialog.index >= 5) {
            onlinePrivacyView.setVisibility(View.VISIBLE);
            onlinePrivacyTextView.setVisibility(View.VISIBLE);
            rankPrivacyView.setVisibility(View.VISIBLE);
            rankPrivacyTextView.setVisibility(View.VISIBLE);
            actRankPrivacyView.setVisibility(View.VISIBLE);
            actRankPrivacyTextView.setVisibility(View.VISIBLE);
        } else {
            onlinePrivacyView.setVisibility(View.GONE);
            onlinePrivacyTextView.setVisibility(View.GONE);
            rankPrivacyView.setVisibility(View.GONE);
            rankPrivacyTextView.setVisibility(View.GONE);
            actRankPrivacyView.setVisibility(View.GONE);
            actRankPrivacyTextView.setVisibility(View.GONE);
        }
        // The stranger pair has its own lower threshold and is evaluated separately from the other
        // three pairs.
        if (currentNewbeeSignInTopDialog != null && currentNewbeeSignInTopDialog.index >= 4) {
            strangerPrivacyView.setVisibility(View.VISIBLE);
            strangerPrivacyTextView.setVisibility(View.VISIBLE);
        } else {
            strangerPrivacyView.setVisibility(View.GONE);
            strangerPrivacyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading dialog, sends the stranger setting as 1 or 0 and flips the toggle only
     * after the server reports success; on failure the dialog is dismissed and the toggle keeps
     * its old state.
     */
    private void setStrangerPrivacy(final boolean open) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(this);
        // All four setters build their map from the same endpoint string; they differ only in the
        // key passed to prepareKey and in the view they update.
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWCZHBw0ACCIKBhNHAAgEQFsTDQQSFCcbA0oLASQLWhcACwEC="));
        // prepareKey receives the map being built plus two further strings, and its return value
        // is the key under which the flag is stored, true as 1 and false as 0.
        params.put(ParamsHelper.prepareKey("HRcBWx0KKA9NAAYWEg===", params, StringDecoder.decode("GwsXSw==="), "HAYGWhsc="), open ? 1 : 0);
        HttpClient.request(params, new RequestCallback() {
            public transient long timestamp;
            public transient int count;
            public transient float ratio;

            @Override
            public void onFailure(int code, String msg, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
            }

            public void onWindow(long begin, long end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int getLevel() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void setThreshold(float threshold) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            // Updates the toggle from the captured open argument rather than from the response
            // body, so the toggle shows exactly the value that was sent.
            public void handleResult(int code, ApiResponse2<Object> response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                if (code == 200 && response.isSuccess()) {
                    strangerPrivacyView.setSelected(open);
                }
            }

            @Override
            public void onResponse(int code, Object response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResult(code, (ApiResponse2) response, retryCount, extra);
            }
        });
    }

    /**
     * Same request flow as setStrangerPrivacy, using its own prepared key and updating the act
     * rank toggle on success.
     */
    private void setActRankPrivacy(final boolean open) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(this);
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWCZHBw0ACCIKBhNHAAgEQFsTDQQSFCcbA0oLASQLWhcACwEC="));
        // A true open becomes 1 and false becomes 0; prepareKey gets a different first string here
        // than in the other three setters.
        params.put(ParamsHelper.prepareKey("DhETcRwOGQVHDQ4==", params, StringDecoder.decode("GwsXSw==="), "HAYGWhsc="), open ? 1 : 0);
        HttpClient.request(params, new RequestCallback() {
            public transient int count;
            public transient float ratio;

            @Override
            public void onFailure(int code, String msg, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
            }

            public int getCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long getDelayFactor(float ratio) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void handleResult(int code, ApiResponse2<Object> response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                if (code == 200 && response.isSuccess()) {
                    // Reached only when both success checks pass; any other outcome leaves the
                    // toggle as it was, so the next tap sends the same value again.
                    actRankPrivacyView.setSelected(open);
                }
            }

            @Override
            public void onResponse(int code, Object response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResult(code, (ApiResponse2) response, retryCount, extra);
            }
        });
    }

    /**
     * Same request flow as the other setters, keyed for the online toggle; the view is updated
     * only inside the success branch.
     */
    private void setOnlinePrivacy(final boolean open) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(this);
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWCZHBw0ACCIKBhNHAAgEQFsTDQQSFCcbA0oLASQLWhcACwEC="));
        params.put(ParamsHelper.prepareKey("ABwLRwAK=", params, StringDecoder.decode("GwsXSw==="), "HAYGWhsc="), open ? 1 : 0);
        HttpClient.request(params, new RequestCallback() {
            public transient float ratio;
            public transient char marker;
            public transient long timestamp;

            @Override
            public void onFailure(int code, String msg, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
            }

            public void onReset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void applyChar(char c) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onRange(long start, long end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void handleResult(int code, ApiResponse2<Object> response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                if (code == 200 && response.isSuccess()) {
                    // Example: the toggle is unselected, the tap sends 1, the server answers 200
                    // with success, and the toggle becomes selected.
                    onlinePrivacyView.setSelected(open);
                }
            }

            @Override
            public void onResponse(int code, Object response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResult(code, (ApiResponse2) response, retryCount, extra);
            }
        });

    }

    /**
     * Same request flow as the other setters, keyed for the rank toggle.
     */
    private void setRankPrivacy(final boolean open) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(this);
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWCZHBw0ACCIKBhNHAAgEQFsTDQQSFCcbA0oLASQLWhcACwEC="));
        params.put(ParamsHelper.prepareKey("HRMJRQcBEA===", params, StringDecoder.decode("GwsXSw==="), "HAYGWhsc="), open ? 1 : 0);
        HttpClient.request(params, new RequestCallback() {
            public transient char marker;
            public transient long timestamp;

            @Override
            public void onFailure(int code, String msg, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
            }

            public long getWeight(char arg) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int countBetween(long total, long timestamp) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void handleResult(int code, ApiResponse2<Object> response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                if (code == 200 && response.isSuccess()) {
                    // The selected state changes only here, after the server accepts the new
                    // value.
                    rankPrivacyView.setSelected(open);
                }
            }

            @Override
            public void onResponse(int code, Object response, int retryCount, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResult(code, (ApiResponse2) response, retryCount, extra);
            }
        });
    }


    public void onPrivacyUpdated() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

    }

    /**
     * Returns 1 for every argument; the char is not read.
     */
    public long getDelay(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void onStatusUpdate(long current, long extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

    }

    /**
     * The value sent is the inverse of the toggle's current selected state. Because that state
     * changes only after a successful response, two taps made before the first response arrives
     * both read the old state and so send the same value.
     */
    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Ids other than the four toggles match no case, and the switch does nothing for them.
        switch (v.getId()) {
            case R.id.mihaa_tv_online_privacy:
                setOnlinePrivacy(!v.isSelected());
                break;
            case R.id.mihaa_tv_rank_privacy:
                setRankPrivacy(!v.isSelected());
                break;
            case R.id.mihaa_tv_stranger_privacy:
                setStrangerPrivacy(!v.isSelected());
                break;
            case R.id.mihaa_tv_act_rank_privacy:
                setActRankPrivacy(!v.isSelected());
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_gone_setting);

        // Wires the toolbar's back button and title string, passing the inherited backListener as
        // the handler.
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_privacy_opt, backListener);

        bindViews();
        loadPrivacySettings();
    }
}
