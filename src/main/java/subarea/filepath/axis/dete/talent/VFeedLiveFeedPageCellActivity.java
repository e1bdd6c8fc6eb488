/*
 * Edits one text value of a FeedEntry passed in the launching intent, keeps its trimmed length
 * within a range, and submits the new value asynchronously. onCreate reads the intent extras and
 * picks a layout. onCreateOptionsMenu then builds the save action, fills the EditText through
 * initEditText and registers with TaskDispatcher under entry.rank. Each text change runs
 * updateWordCount, which sets the save button state and the limit label. Saving passes the trimmed
 * text to entry.pageType.onInput behind a loading dialog, and onEvent closes the screen or reports
 * failure when the matching event arrives.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.CountdownDialog;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.FeedEntry;
import unnamed.ItemPainter;
import unnamed.NetworkUtils;
import unnamed.ResourceStrings;
import unnamed.SoftKeyboardResizer;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.InputLengthWatcher;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import unnamed.UserBadgeUtils;

public class VFeedLiveFeedPageCellActivity extends NewDiscoveryViewControllerActivity implements TaskDispatcher.Listener {
    /**
     * Intent extra keys read in onCreate: the entry to edit, whether multi-line input is allowed
     * (default true), and whether the alternate layout is used (default false).
     */
    public static final String EXTRA_ENTRY = StringDecoder.decode("ChYOWjEfFhxPDg===");
    public static final String EXTRA_MULTI_LINE = StringDecoder.decode("CgoTXA8wFgJCDB46Ax8bFxU==");
    public static final String EXTRA_ALT_LAYOUT = StringDecoder.decode("CgoTXA8wBAZBFDYDEx0DLRRNHAoSAA===");

    @SerializedName("AjcT=") private EditText editText;
    @SerializedName("Aj4OQwcbIxg==") private TextView limitTextView;


    /**
     * Comes from the intent. ratio and level bound the trimmed length, subtitle holds the starting
     * text, and rank keys both the dispatcher registration and the events this screen accepts.
     */
    @SerializedName("AjcDRxo/FhxPDg===") private FeedEntry entry;
    /**
     * Assigned in onCreateOptionsMenu. updateWordCount dereferences it, so the first
     * updateWordCount call must come after this is set.
     */
    @SerializedName("AiEGWAsiEgBbKh0ACw===") private MenuItem saveMenuItem;
    /**
     * Trimmed length of the current text, which both save paths read for their range check.
     */
    @SerializedName("AjESXBwKGSJLDQ4RDg===") private int wordCount;
    @SerializedName("AjsUbwIDGBlrDR0AFA===") private boolean multiLine;
    /**
     * Set by every text change and cleared when the text matches the original again; closeScreen
     * asks for confirmation only while this is true.
     */
    @SerializedName("AjsUbQYOGQlL=") private boolean edited;


    /**
     * Limits the too-long toast to one showing per screen instance.
     */
    @SerializedName("AjoGXToAFh1a=") private boolean firstOverLimit = true;
    @SerializedName("AiYOXioGFgJBBA===") private CountdownDialog exitDialog;
    @SerializedName("AjsUfQYAAChbDwU2BQMKFwk==") private boolean altLayout;
    @SerializedName("AjMERxoGGABjBgcQMBgKBQ===") private ActionMenuView actionMenuView;
    /**
     * Returns early once the screen is finishing or destroyed, so a late event cannot show toasts
     * or finish twice.
     */
    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (isDestroyed() || isFinishing()){
            return;
        }
        // Only events whose type equals entry.rank belong to this screen; others are ignored
        // without dismissing the loading dialog.
        if (event.type==entry.rank) {
            DialogUtils.dismissLoading();
            if (event.handleError()) {
                ToastUtil2.showToastRes(this, R.string.mihaa_modify_fail_retry);
            } else if (event.success) {
                ToastUtil2.showToastRes(this, R.string.mihaa_modify_success);
                finish();
            } else {
                // Neither an error nor a success: if the field still holds the original text,
                // there was nothing to save, so the screen simply closes.
                if (editText.getText().toString().equals(entry.subtitle)) {
                    finish();
                } else {
                    ToastUtil2.showToastRes(this, R.string.mihaa_modify_fail_retry);
                }
            }
        }
    }

    /**
     * 重写关闭方法
     */

    @Override
    public void closeScreen() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if(edited){
            showExitDialog();
        }else {
            finish();
        }
    }

    /**
     * Builds a new dialog on every call and replaces exitDialog. Confirm cancels the dialog and
     * closes the screen; cancel only dismisses the dialog.
     */
    private CountdownDialog createExitDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        exitDialog=new CountdownDialog(this);
        exitDialog.setGravity(Gravity.CENTER);
        exitDialog.setMessage(ResourceStrings.getString(R.string.mihaa_quit_notify));
        exitDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int action) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dialog.cancel();
                VFeedLiveFeedPageCellActivity.this.finish();
            }
        });

        exitDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int action) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dialog.cancel();
            }
        });
        return exitDialog;
    }
    public void showExitDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if(!createExitDialog().isShowing()) {
            exitDialog.show();

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // The layout is chosen before any findViewById, and the views it finds are dereferenced,
        // so both layouts need the edit text, limit label and action menu ids.
        altLayout = getIntent().getBooleanExtra(EXTRA_ALT_LAYOUT, false);
        if (altLayout) {
            setContentView(R.layout.mihaa_activity_edit_content2);
        } else {
            setContentView(R.layout.mihaa_activity_edit_content);
        }
        SoftKeyboardResizer.attach(this);
        // entry is dereferenced on the next lines, so the intent has to carry it.
        entry = (FeedEntry) getIntent().getSerializableExtra(EXTRA_ENTRY);
        multiLine = getIntent().getBooleanExtra(EXTRA_MULTI_LINE, true);
        ToolbarHelper.setBackButtonText(getToolbar(), this, entry.title, backListener);
    }

    private void initEditText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        editText = (EditText) findViewById(R.id.mihaa_edit_activity_et);
        limitTextView = (TextView) findViewById(R.id.mihaa_edit_activity_limit_tv);
        // A count of 0 keeps the layout's own minimum-lines setting.
        if (entry.count != 0) {
            editText.setMinLines(entry.count);
        }

        // A null or empty hint or original text becomes an empty string, so later equals calls on
        // subtitle never run on null.
        if (TextUtils.isEmpty(entry.label)) {
            entry.label = "";
        }
        editText.setHint(entry.label);
        if (TextUtils.isEmpty(entry.subtitle)) {
            entry.subtitle = "";
        }
        editText.setText(entry.subtitle);
        if (!multiLine) {
            editText.setSingleLine();
        }
        // Puts the cursor after the existing text; any exception from setSelection is swallowed.
        try {
            editText.setSelection(editText.getText().length());
        }catch (Exception e){

        }
        // Runs once before the listener is attached, so the label and save state match the
        // starting text without setting edited.
        updateWordCount(entry.subtitle);
        // The watcher is given no practical length cap; updateWordCount enforces the allowed range
        // instead.
        editText.addTextChangedListener(new InputLengthWatcher(editText, Integer.MAX_VALUE, entry.enabled) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Set before updateWordCount, which clears it again if the text has returned to
                // the original.
                edited = true;
                updateWordCount(s.toString());
            }
        });
        setFocusedEditText(editText);
    }

    /**
     * Sorts the trimmed length into three bands: below ratio, above level, or within range. Below
     * or above disables save and shows a red label. Within range, save is enabled only when the
     * text differs from the original.
     */
    private void updateWordCount(String s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        wordCount = s.trim().length();
        if (wordCount < entry.ratio) {
            saveMenuItem.setEnabled(false);
            limitTextView.setTextColor(getResources().getColor(R.color.mihaa_font_red));
            // The minimum is shown as the same count the check uses; for example, ratio 5 shows 5.
            limitTextView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_not_enough_word), (int) Math.ceil(entry.ratio)));
        } else if (wordCount > entry.level) {
            saveMenuItem.setEnabled(false);
            limitTextView.setTextColor(getResources().getColor(R.color.mihaa_font_red));
            // Shows how many characters are over the limit: with level 20 and 23 trimmed
            // characters, it shows 3.
            limitTextView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_more_than_word), (int) Math.ceil(wordCount - entry.level)));
            if (firstOverLimit) {
                // The warning text depends on whether the toolbar title equals the nickname
                // string.
                if (entry.title.equals(ResourceStrings.getString(R.string.mihaa_nick))) {
                    ToastUtil2.showToast(this, ResourceStrings.getString(R.string.mihaa_nick_too_long));
                } else {
                    ToastUtil2.showToast(this, ResourceStrings.getString(R.string.mihaa_sign_too_long));
                }
                firstOverLimit = false;
            }
        } else {
            // Compares the untrimmed text, so trailing spaces alone count as a change. In that
            // case the save path trims them and closes the screen. This branch leaves the label as
            // it was.
            if (editText.getText().toString().equals(entry.subtitle)) {
                saveMenuItem.setEnabled(false);
                edited = false;
            } else {
                saveMenuItem.setEnabled(true);
                limitTextView.setTextColor(getResources().getColor(R.color.mihaa_gray));
                // Shows how many characters remain: with level 20 and 12 characters, it shows 8.
                limitTextView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_can_input_word), (int) Math.ceil(entry.level - wordCount)));
            }
        }
    }
    /**
     * Inflates the menu into the layout's ActionMenuView rather than the menu passed in. The
     * method then wires the save action view and completes setup that depends on saveMenuItem.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        actionMenuView = (ActionMenuView) findViewById(R.id.mihaa_action);
        getMenuInflater().inflate(R.menu.mihaa_menu_edit_text, actionMenuView.getMenu());
        saveMenuItem = actionMenuView.getMenu().findItem(R.id.mihaa_menu_edit_text);
        TextView tv = (TextView) saveMenuItem.getActionView();
        tv.setText(ResourceStrings.getString(R.string.mihaa_save));
        saveMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Checks the range again from wordCount, the value the last updateWordCount left.
                if (wordCount > entry.level || wordCount < entry.ratio) {
                    ToastUtil2.showToastRes(getApplicationContext(), R.string.mihaa_char_number_illegal);
                } else {
                    String labelStr = editText.getText().toString().trim();
                    // Trimmed text equal to the original closes the screen without a request.
                    if (entry.subtitle.equals(labelStr)) {
                        finish();
                    } else {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            ToastUtil2.showToastRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_net_is_invalid_tip);
                            return;
                        }
                        DialogUtils.showLoading(VFeedLiveFeedPageCellActivity.this, ResourceStrings.getString(R.string.mihaa_saving), false);
                        // The result arrives later through onEvent, which dismisses this loading
                        // dialog.
                        entry.pageType.onInput(labelStr);
                    }
                }
            }
        });
        // Save starts disabled until updateWordCount finds a valid, changed text. initEditText
        // runs only after this point because it needs saveMenuItem.
        saveMenuItem.setEnabled(false);
        initEditText();
        // Registration comes after setup, so onEvent can read editText whenever an entry.rank
        // event arrives.
        TaskDispatcher.getInstance().register(this, entry.rank);
        return true;
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unregistering stops events from reaching a destroyed screen. The dismiss call clears a
        // loading dialog left by a save that never got a reply.
        TaskDispatcher.getInstance().unregister(this);
        DialogUtils.dismissLoading();
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (item.getItemId()) {
            // The home button closes the screen at once, without the exit confirmation that
            // closeScreen gives.
            case android.R.id.home:
                finish();
                return true;
            // Uses the same validation and submit steps as the save action view's click listener.
            case R.id.mihaa_done_menu_id:
                if (wordCount > entry.level || wordCount < entry.ratio) {
                    ToastUtil2.showToastRes(getApplicationContext(), R.string.mihaa_char_number_illegal);
                } else {
                    String labelStr = editText.getText().toString().trim();
                    if (entry.subtitle.equals(labelStr)) {
                        finish();
                    } else {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            ToastUtil2.showToastRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_net_is_invalid_tip);
                            return true;
                        }
                        DialogUtils.showLoading(VFeedLiveFeedPageCellActivity.this, ResourceStrings.getString(R.string.mihaa_saving), false);
                        entry.pageType.onInput(labelStr);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Serializable holder of a maxLength value; its onInput body is empty.
     */
    public static class WordLimit implements Serializable {

        private static final long serialVersionUID = 3736112823683181450L;
        @SerializedName("AjcRSwAbPgo==")
        public int maxLength;

        /** The edited text, when the user saves it; the room settings listeners send it on. */
        public void onInput(String content) {
        }
    }


}
