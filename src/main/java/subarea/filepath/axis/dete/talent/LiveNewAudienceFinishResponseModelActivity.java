/*
 * Feedback form: the user picks one of five feedback types with radio buttons, writes text, and
 * sends it to the server through FeedbackApi. onCreate lays out the views and builds the type
 * button list, and onCreateOptionsMenu creates the Send button, which starts disabled. A text
 * watcher decides after each edit whether Send is enabled, using the typeSelected and feedbackType
 * state that type clicks set. A static SubmitCallback holds the activity only weakly, shows a
 * loading dialog while the request runs, and closes the screen once the server reports no error.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ToolbarHelper;
import unnamed.HttpClient;
import unnamed.ResourceStrings;
import unnamed.DialogUtils;
import unnamed.StringDecoder;
import unnamed.ResponseChecker;
import unnamed.NetworkUtils;
import unnamed.FeedbackApi;
import unnamed.NumberParser;
import unnamed.UserBadgeUtils;
import unnamed.TopToastHelper;
import unnamed.ToastUtil2;

public class LiveNewAudienceFinishResponseModelActivity extends LiveSaaSMultiLinkerAudienceRouterActivity implements View.OnClickListener {

    public ActionMenuView actionMenuView;

    /**
     * Assigned only in onCreateOptionsMenu, so the text watcher depends on the menu having been
     * created before it can toggle this view.
     */
    public TextView sendButton;

    public RadioButton productSuggestButton;

    public RadioButton usedDoubtButton;

    public RadioButton programBugButton;

    public RadioButton musicErrorButton;

    public RadioButton payErrorButton;

    public EditText ideaEditText;

    public TextView limitTextView;

    public TextView musicFeedbackView;

    public TextView helpCenterView;

    /**
     * The group that selectTypeButton keeps mutually exclusive by hand; it is filled by
     * initTypeButtons and holds only non-null buttons.
     */
    public ArrayList<RadioButton> typeButtons;

    /**
     * Latest count from NumberParser.parseCount on the trimmed text, written by the watcher and
     * compared against 280 by showTooLongIfNeeded.
     */
    public int textLength;

    /**
     * Null until the first type click; the watcher keeps Send disabled while it is null, and the
     * send click passes it to FeedbackApi.submit as is.
     */
    public FeedbackApi.FeedbackType feedbackType;

    /**
     * View that TopToastHelper positions the too-long hint against.
     */
    public View anchorView;

    /**
     * Set to true by selectTypeButton and never cleared, so once any type has been chosen only the
     * text rules decide whether Send is enabled.
     */
    public boolean typeSelected = false;

    public transient float spareFloat;

    public transient char spareChar;

    public transient long spareLong;

    static {
        StringDecoder.decode("KRcCSgwOFAVvAB0MEBgbCw===");
    }

    public long adjustValue(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long combineValues(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Must run after initViews, because the button fields are still null before it runs and
     * addTypeButton would skip all five.
     */
    private void initTypeButtons() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.typeButtons = new ArrayList<>();
        addTypeButton(this.productSuggestButton);
        addTypeButton(this.usedDoubtButton);
        addTypeButton(this.programBugButton);
        addTypeButton(this.musicErrorButton);
        addTypeButton(this.payErrorButton);
    }

    /**
     * Null buttons are dropped so that selectTypeButton never calls setChecked on null while
     * iterating.
     */
    private void addTypeButton(RadioButton radioButton) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (radioButton != null) {
            this.typeButtons.add(radioButton);
        }
    }

    // Checks the given button and unchecks every other feedback type button.
    private void selectTypeButton(RadioButton radioButton) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.typeSelected = true;
        radioButton.setChecked(true);
        Iterator it = this.typeButtons.iterator();
        while (it.hasNext()) {
            RadioButton radioButton2 = (RadioButton) it.next();
            if (radioButton != radioButton2) {
                radioButton2.setChecked(false);
            }
        }
    }

    /**
     * Binds every view from the layout set in onCreate, fills labels from string resources, and
     * wires this activity as the click listener; the type buttons are still not in typeButtons
     * when it returns.
     */
    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.actionMenuView = (ActionMenuView) findViewById(R.id.mihaa_action);
        this.anchorView = findViewById(R.id.mihaa_feedback_idea_sign_anchor_view);
        this.productSuggestButton = (RadioButton) findViewById(R.id.mihaa_product_suggest_rb);
        this.productSuggestButton.setText(ResourceStrings.getString(R.string.mihaa_feedback_type_product_suggest));
        this.usedDoubtButton = (RadioButton) findViewById(R.id.mihaa_used_doubt_rb);
        this.usedDoubtButton.setText(ResourceStrings.getString(R.string.mihaa_feedback_type_used_doubt));
        this.programBugButton = (RadioButton) findViewById(R.id.mihaa_program_bug_rb);
        this.programBugButton.setText(ResourceStrings.getString(R.string.mihaa_feedback_type_program_bug));
        this.musicErrorButton = (RadioButton) findViewById(R.id.mihaa_music_error_rb);
        this.musicErrorButton.setText(ResourceStrings.getString(R.string.mihaa_feedback_type_music_error));
        this.payErrorButton = (RadioButton) findViewById(R.id.mihaa_pay_error_rb);
        this.payErrorButton.setText(ResourceStrings.getString(R.string.mihaa_feedback_type_pay_error));
        this.ideaEditText = (EditText) findViewById(R.id.mihaa_feedback_idea_et);
        this.ideaEditText.setHint(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_hint_feedback_idea), ResourceStrings.getString(R.string.mihaa_app_name)));
        this.limitTextView = (TextView) findViewById(R.id.mihaa_feedback_idea_limit_tv);
        this.musicFeedbackView = (TextView) findViewById(R.id.mihaa_feedback_music);
        // The label text is wrapped in HTML markup and parsed by Html.fromHtml, so the TextView
        // shows styled text rather than the raw tags.
        Spanned fromHtml = Html.fromHtml(StringDecoder.decode("UwdZ=") + ResourceStrings.getString(R.string.mihaa_feedback_music) + "</u>" + StringDecoder.decode("UFI=="));
        this.musicFeedbackView.setText(fromHtml);
        // Initial counter label, shown until the first edit replaces it with the "count/280" form.
        this.limitTextView.setText(StringDecoder.decode("X10==") + "280");
        // Only onTextChanged does work; it re-runs the whole Send-enabled decision on each edit,
        // because selecting a type does not recompute it.
        this.ideaEditText.addTextChangedListener(new TextWatcher() {
            public transient char spareChar;
            public transient long spareLong;

            public float measureCharWidth(char c, char c2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float getWidthFactor() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Any exception inside this block, including one from sendButton still being null,
                // is caught and ignored, so the counter or button state may simply not update for
                // that edit.
                try {
                    // The count comes from the trimmed text, so leading and trailing whitespace
                    // does not move the counter.
                    LiveNewAudienceFinishResponseModelActivity.this.textLength = NumberParser.parseCount(charSequence.toString().trim());
                    LiveNewAudienceFinishResponseModelActivity.this.limitTextView.setText(LiveNewAudienceFinishResponseModelActivity.this.textLength + "/280");
                    String trim = LiveNewAudienceFinishResponseModelActivity.this.ideaEditText.getText().toString().trim();
                    // Send is enabled only when a type is chosen, the trimmed text is non-empty,
                    // feedbackType is set, and the length check passes; every other path disables
                    // it.
                    if (!LiveNewAudienceFinishResponseModelActivity.this.typeSelected) {
                        LiveNewAudienceFinishResponseModelActivity.this.sendButton.setEnabled(false);
                    } else if (!TextUtils.isEmpty(trim)) {
                        // isTextTooLong has a side effect: for a count over 280 it shows the hint
                        // on every edit while it fails. For example, 281 shows the hint and
                        // disables Send, while 280 passes and enables it.
                        if (LiveNewAudienceFinishResponseModelActivity.this.feedbackType != null && !LiveNewAudienceFinishResponseModelActivity.isTextTooLong(LiveNewAudienceFinishResponseModelActivity.this)) {
                            LiveNewAudienceFinishResponseModelActivity.this.sendButton.setEnabled(true);
                        } else {
                            LiveNewAudienceFinishResponseModelActivity.this.sendButton.setEnabled(false);
                        }
                    } else {
                        LiveNewAudienceFinishResponseModelActivity.this.sendButton.setEnabled(false);
                    }
                } catch (Exception unused) {
                }
            }
        });
        // Passes the feedback field to the inherited setFocusedEditText, which this class does not
        // define.
        setFocusedEditText(this.ideaEditText);
        this.productSuggestButton.setOnClickListener(this);
        this.usedDoubtButton.setOnClickListener(this);
        this.programBugButton.setOnClickListener(this);
        this.musicErrorButton.setOnClickListener(this);
        this.payErrorButton.setOnClickListener(this);
        // The music feedback and help center texts use this activity as their listener, but
        // onClick has no case for their ids, so clicking them currently does nothing.
        this.musicFeedbackView.setOnClickListener(this);
        this.helpCenterView = (TextView) findViewById(R.id.mihaa_help_center_tv);
        this.helpCenterView.setText(ResourceStrings.getString(R.string.mihaa_go_to_help_center));
        this.helpCenterView.setOnClickListener(this);
        ((TextView) findViewById(R.id.mihaa_tv_select_feedback_type)).setText(ResourceStrings.getString(R.string.mihaa_select_feedback_type));
    }

    // Shows a hint and returns true when the text exceeds 280.
    private boolean showTooLongIfNeeded() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 280 itself is allowed; only values above it count as too long.
        if (this.textLength <= 280) {
            return false;
        }
        TopToastHelper.showResource(getBaseContext(), this.anchorView, R.string.mihaa_share_too_long);
        return true;
    }

    public float getScaleValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public void onLinkLost() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onLinkReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each radio case first makes that button the only checked one and then records the
        // matching FeedbackApi type; the Send state waits for the next text change.
        switch (view.getId()) {
            case R.id.mihaa_music_error_rb:
                selectTypeButton(this.musicErrorButton);
                this.feedbackType = FeedbackApi.FeedbackType.ACCOMPANY_ERROR;
                return;
            case R.id.mihaa_pay_error_rb:
                selectTypeButton(this.payErrorButton);
                this.feedbackType = FeedbackApi.FeedbackType.PAY_EXCEPTION;
                return;
            case R.id.mihaa_product_suggest_rb:
                selectTypeButton(this.productSuggestButton);
                this.feedbackType = FeedbackApi.FeedbackType.PRODUCT_SUGGEST;
                return;
            case R.id.mihaa_program_bug_rb:
                selectTypeButton(this.programBugButton);
                this.feedbackType = FeedbackApi.FeedbackType.PROGRAM_ERROR;
                return;
            case R.id.mihaa_used_doubt_rb:
                selectTypeButton(this.usedDoubtButton);
                this.feedbackType = FeedbackApi.FeedbackType.USED_DOUBT;
                return;
            // Any other view id, including the music and help center texts, lands here and is
            // ignored.
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // super.onCreate must run before setContentView and before any findViewById in initViews.
        super.onCreate(bundle);
        setContentView(R.layout.mihaa_activity_app_feedback);
        // Sets up the toolbar back button with the feedback title, using the inherited getToolbar
        // and backListener.
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_feedback, backListener);
        initViews();
        // Runs after initViews so that the buttons it collects are already bound.
        initTypeButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The menu XML is inflated into the layout's own ActionMenuView, not into the menu
        // argument, so the Send view lives in the content layout rather than the system action
        // bar.
        getMenuInflater().inflate(R.menu.mihaa_menu_feed_back, this.actionMenuView.getMenu());
        // The Send control is a TextView inside the action view of the menu item, found by its own
        // id within that action view.
        this.sendButton = (TextView) this.actionMenuView.getMenu().findItem(R.id.mihaa_create_room).getActionView().findViewById(R.id.mihaa_tv_create_room);
        this.sendButton.setText(ResourceStrings.getString(R.string.mihaa_send));
        this.sendButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        // Starts disabled; only the text watcher enables it later.
        this.sendButton.setEnabled(false);
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            public transient long spareLong;
            public transient int spareInt;
            public transient float spareFloat;

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int adjustCount(int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int compareValues(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // With no network the click only shows a toast, and no request or loading dialog
                // is started.
                if (!NetworkUtils.isAvailable()) {
                    ToastUtil2.showToast(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_net_is_invalid_tip));
                    return;
                }
                LiveNewAudienceFinishResponseModelActivity feedbackIdeaActivity = LiveNewAudienceFinishResponseModelActivity.this;
                // The text is read again at click time and trimmed, so the server gets the same
                // trimmed value the watcher checked.
                String trim = feedbackIdeaActivity.ideaEditText.getText().toString().trim();
                // A fresh callback is created for each click, each with its own weak reference to
                // this activity.
                FeedbackApi.submit(feedbackIdeaActivity.feedbackType, trim, new SubmitCallback(feedbackIdeaActivity));
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
        // Dismisses a loading dialog that onSubmitStart may have shown, in case the activity is
        // destroyed while a request is still running.
        DialogUtils.dismissLoading();
    }

    @Override
    public void onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStop();
    }

    /**
     * Static, holding the activity only through activityRef, so a pending request does not keep a
     * closed screen in memory; each callback handles null from get().
     */
    public static final class SubmitCallback implements HttpClient.HttpCallback {

        public transient float spareFloat;

        public transient char spareChar;

        public transient long spareLong;

        public final WeakReference<LiveNewAudienceFinishResponseModelActivity> activityRef;

        public SubmitCallback(LiveNewAudienceFinishResponseModelActivity feedbackIdeaActivity) {
            this.activityRef = new WeakReference<>(feedbackIdeaActivity);
        }

        @Override
        public void onProgress(long j, long j2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public void onSubmitStart() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            LiveNewAudienceFinishResponseModelActivity feedbackIdeaActivity = (LiveNewAudienceFinishResponseModelActivity) this.activityRef.get();
            // Skips the dialog when the activity has been collected or is finishing, so it never
            // attaches to a dead window.
            if (feedbackIdeaActivity != null && !feedbackIdeaActivity.isFinishing()) {
                DialogUtils.showLoading(feedbackIdeaActivity, ResourceStrings.getString(R.string.mihaa_submiting), false);
            }
        }

        @Override
        public void onSubmitResponse(int code, Object data, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // data must be the response body as a String, otherwise the cast throws.
            onSubmitResult(code, (String) data, requestId, extra);
        }

        public void onSubmitResult(int code, String body, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Both branches dismiss the loading dialog first; the screen closes only on HTTP 200
            // with an empty error message from ResponseChecker.
            if (code == 200) {
                DialogUtils.dismissLoading();
                try {
                    // An empty error message from the parsed body counts as success. A body that
                    // is not valid JSON throws here and is only logged, so the user gets no toast
                    // on that path.
                    if (TextUtils.isEmpty(ResponseChecker.getErrorMessage(new JSONObject(body)))) {
                        ToastUtil2.showToastRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_thx_feedback);
                        // The thank-you toast does not use this reference, so it is still shown
                        // when the activity is gone; only finish() needs the activity.
                        LiveNewAudienceFinishResponseModelActivity feedbackIdeaActivity = (LiveNewAudienceFinishResponseModelActivity) this.activityRef.get();
                        if (feedbackIdeaActivity != null) {
                            feedbackIdeaActivity.finish();
                            return;
                        }
                        return;
                    }
                    // Reached when the body parsed but carried an error message; the activity
                    // stays open so the user can retry.
                    ToastUtil2.showToastRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_submit_feedback_fail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any code other than 200 is treated as failure, and the body is not inspected.
                DialogUtils.dismissLoading();
                ToastUtil2.showToastRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_submit_feedback_fail);
            }
        }

        public long getFrameDelay(float f) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int compareChars(char c, char c2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int getRetryCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    /**
     * Static bridge that the anonymous text watcher calls; it returns the result of
     * showTooLongIfNeeded, hint and all.
     */
    public static boolean isTextTooLong(LiveNewAudienceFinishResponseModelActivity feedbackIdeaActivity) {
        return feedbackIdeaActivity.showTooLongIfNeeded();
    }
}
