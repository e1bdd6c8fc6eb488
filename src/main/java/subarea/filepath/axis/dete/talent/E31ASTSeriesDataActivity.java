/*
 * Edits one text value of a FeedEntry passed in through the intent, or a room topic, and enforces
 * the entry's length limits while the user types. onCreate reads the extras and picks the layout,
 * and onCreateOptionsMenu builds the save item before calling initViews, because updateCounter
 * needs saveMenuItem. Saving shows a loading dialog and hands the trimmed text to the entry's
 * pageType. The result comes back as a TaskDispatcher event whose type matches item.rank, and that
 * event closes the page or shows a toast. A random topic can also be fetched over HTTP into the
 * edit box.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;

import unnamed.AppConfig;
import unnamed.CountdownDialog;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.FeedEntry;
import unnamed.HttpClient;
import unnamed.ItemPainter;
import unnamed.InputLengthWatcher;
import unnamed.NetworkUtils;
import unnamed.ConcatHelper;
import unnamed.ParamChain;
import unnamed.ResourceStrings;
import unnamed.ResponseChecker;
import unnamed.SoftKeyboardResizer;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import unnamed.UserBadgeUtils;
import unnamed.UserSession;

/**
 * 文本内容编辑页面
 */
public class E31ASTSeriesDataActivity extends NewDiscoveryViewControllerActivity implements TaskDispatcher.EventSubscriber {
    /**
     * The intent extra keys are decoded once, when the class loads, so callers must use these
     * constants rather than literal strings.
     */
    public static final String EXTRA_ENTRY = StringDecoder.decode("ChYOWjEfFhxPDg===");
    public static final String EXTRA_SINGLE_LINE = StringDecoder.decode("CgoTXA8wFgJCDB46Ax8bFxU==");
    public static final String EXTRA_IS_ROOM_TOPIC = StringDecoder.decode("CgoTXA8wBAZBFDYDEx0DLRRNHAoSAA===");
    public static final String EXTRA_ROOM_ID = StringDecoder.decode("CgoTXA8wBQFBDjYCBxwKLRNXHgo==");
    public static final String EXTRA_TOPIC_TYPE = StringDecoder.decode("CgoTXA8wBQFBDjYJDwUbHgJxCQ4aC3EXEBUD=");
    /** The room's tags, sent with the room's topic (nothing reads them here yet). */
    public static final String EXTRA_TAGS = "extra_room_tags";

    /**
     * Trimmed length of the current text, kept by updateCounter and checked again by both save
     * paths before anything is submitted.
     */
    public int wordCount;
    /** 文本编辑框 */
    public EditText editText;
    /** 是否编辑 若编辑了 返回时如有必要 可进行弹框提示 */
    public boolean edited;
    /**
     * Supplies title, label (hint), subtitle (original text), ratio (minimum), level (maximum),
     * count (minimum lines), rank (event type) and pageType (save handler).
     */
    public FeedEntry item;
    /** 描述字数限制 */
    public TextView limitText;
    /** 菜单项 **/
    public MenuItem saveMenuItem;
    public ActionMenuView actionMenuView;
    /** 为 false 时编辑框设为单行显示 */
    public boolean singleLine;

    /**
     * Defaults to 0 when the extra is absent, and is sent as a request parameter by
     * fetchRandomTopic.
     */
    public int roomId;
    public TextView randomTopicView;
    public CountdownDialog dialog;
    /**
     * Defaults to 0 when the extra is absent, and is sent as a request parameter by
     * fetchRandomTopic.
     */
    public int topicType;
    public boolean limitWarned = true;  //仅提醒一次

    /**
     * Confirm closes the dialog and then finishes the page, discarding the edits; cancel only
     * closes the dialog.
     */
    private CountdownDialog createQuitDialog() {
        dialog = new CountdownDialog(E31ASTSeriesDataActivity.this);
        dialog.setGravity(Gravity.CENTER);
        dialog.setMessage(ResourceStrings.getString(R.string.mihaa_quit_notify));
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm), new ItemPainter() {
            @Override
            public void paint(DialogCallback callback, int index) {
                callback.cancel();
                finish();
            }
        });
        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
            @Override
            public void paint(DialogCallback callback, int index) {
                callback.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取随机主题
     */
    private void fetchRandomTopic() {
        // The loading dialog is dismissed at the start of the callback, on success and on failure
        // alike.
        DialogUtils.showLoading(SnsCapaAlbumExport.requireInstance());
        HashMap<String, Object> params = new HashMap<>();
        // The parameters are built as a chain: each helper call returns the key that the next call
        // takes, and the last key returned maps to the session token.
        String paramKey = ParamChain.withText("HR0IQ0AIEhp6DBkMBSMOHANBAw===", params,
                StringDecoder.decode("DhETRwEB="), "CBMKSzEbDh5L=");
        String nextParamKey = ConcatHelper.chainIntParam(roomId, params, paramKey, "AxsTWgIKKAlPDgw6EggfFw===");
        params.put(ConcatHelper.chainIntParam(topicType, params, nextParamKey, "Gx0MSwA=="), UserSession.getToken());
        String method = StringDecoder.decode("HR0IQ0AIEhp6DBkMBSMOHANBAw===");

        final HttpClient.LoadCallback loadCallback = new HttpClient.LoadCallback() {
            public void handleResult(int i, String content, int offset, Object attached) {
                DialogUtils.dismiss();
                // Any status other than 200 is reported as no network, without reading the body.
                if (i != 200) {  // 200 表示成功，其他表示网络问题
                    ToastUtil2.showText(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_no_network));
                } else {
                    try {
                        JSONObject response = new JSONObject(content);
                        String errorMsg = ResponseChecker.getErrorMessage(response);
                        if (TextUtils.isEmpty(errorMsg)) {
                            //将请求出来的主题值设置到输入框
                            JSONObject data = ResponseChecker.getData(response);
                            // Setting the text fires the TextWatcher below, so a fetched topic
                            // marks the page as edited and re-runs the limit checks.
                            editText.setText(data.getString(StringDecoder
                                    .decode("GxMLRTEbGB5HAA===")));
                        } else {
                            ToastUtil2.showText(SnsCapaAlbumExport.requireInstance(), errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that does not parse, or lacks the data field, ends here with a
                        // retry toast.
                        ToastUtil2.showRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_modify_fail_retry);
                    }
                }
            }

            @Override
            public void onResult(int i, Object content, int offset, Object attached) {
                // The content is cast to String, so this callback assumes a text body.
                handleResult(i, (String) content, offset, attached);
            }
        };

        HttpClient.request(AppConfig.cacheDirPath, method, HttpClient.HttpMethod.GET, params, loadCallback, 0, null);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        randomTopicView = (TextView) findViewById(R.id.mihaa_tv_random_room_topic);
        randomTopicView.setText(ResourceStrings.getString(R.string.mihaa_random));
        randomTopicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchRandomTopic();
            }
        });
        editText = (EditText) findViewById(R.id.mihaa_edit_activity_et);
        limitText = (TextView) findViewById(R.id.mihaa_edit_activity_limit_tv);

        // A count of 0 leaves the layout's own minimum number of lines.
        int count = item.count;
        if (count != 0) {
            editText.setMinLines(count);
        }

        if (TextUtils.isEmpty(item.label)) {
            // A null label or subtitle is replaced with "", so the later setSelection, length and
            // equals calls have a non-null value.
            item.label = "";
        }
        editText.setHint(item.label);

        if (TextUtils.isEmpty(item.subtitle)) {
            item.subtitle = "";
        }

        editText.setText(item.subtitle);

        if (!singleLine) {
            editText.setSingleLine();
        }

        // Puts the cursor after the original text.
        editText.setSelection(item.subtitle.length());

        // 监控编辑框输入
        updateCounter(item.subtitle);
        // Integer.MAX_VALUE means the watcher does not cut input by length; the limits are applied
        // by updateCounter instead.
        editText.addTextChangedListener(new InputLengthWatcher(editText, Integer.MAX_VALUE, item.enabled) {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edited = true;

                String content = s.toString();
                updateCounter(content);
            }
        });

        // 初始设置获得焦点
        setFocusedEditText(editText);
    }

    /**
     * 统计字数，并据此更新字数提示与保存按钮状态
     */
    private void updateCounter(String content) {
        wordCount = content.trim().length();
        // The check order matters: too short wins over too long, and only text within [ratio,
        // level] can enable saving. The shortfall message shows ceil(ratio/2); for ratio 5 that is
        // 3.
        if (wordCount < item.ratio) {
            saveMenuItem.setEnabled(false);
            limitText.setTextColor(getResources().getColor(R.color.mihaa_font_red));
            limitText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_not_enough_word), (int)Math.ceil(item.ratio / 2d)));
        } else if (wordCount > item.level) {
            saveMenuItem.setEnabled(false);
            limitText.setTextColor(getResources().getColor(R.color.mihaa_font_red));
            limitText.setText(UserBadgeUtils
                    .formatSafe(ResourceStrings.getString(R.string.mihaa_more_than_word), (int) Math.ceil(wordCount - item.level)));

            // Only the first over-limit pass shows a toast; the text differs depending on whether
            // the title matches the nickname string.
            if (limitWarned) {
                if (item.title.equals(ResourceStrings.getString(R.string.mihaa_nick))) {
                    ToastUtil2.showText(this, ResourceStrings.getString(R.string.mihaa_nick_too_long));
                } else {
                    ToastUtil2.showText(this, ResourceStrings.getString(R.string.mihaa_sign_too_long));
                }
                limitWarned = false;
            }

        } else {
            // This compares the untrimmed text with subtitle, while wordCount is trimmed, so extra
            // surrounding spaces still count as a change here.
            if (editText.getText().toString().equals(item.subtitle)) {
                // 没有修改，设为不可点击并重置编辑标记
                saveMenuItem.setEnabled(false);
                edited = false;
            } else {
                saveMenuItem.setEnabled(true);
                limitText.setTextColor(getResources().getColor(R.color.mihaa_gray));
                limitText.setText(UserBadgeUtils
                        .formatSafe(ResourceStrings.getString(R.string.mihaa_can_input_word), (int) Math.ceil(item.level - wordCount)));
            }
        }
    }

    @Override
    public void onTaskEvent(TaskDispatcher.Event event) {
        // Events that arrive after the page starts closing are ignored, and only events whose type
        // matches item.rank are handled.
        if (!isDestroyed() && !isFinishing()) {
            if(event.type == item.rank) {
                DialogUtils.dismiss();

                if(event.handleError()) {
                    ToastUtil2.showRes(this, R.string.mihaa_modify_fail_retry);
                } else if (event.success) {
                    ToastUtil2.showRes(this, R.string.mihaa_modify_success);
                    finish();
                } else if (editText.getText().toString().equals(item.subtitle)) {
                    finish();
                } else {
                    ToastUtil2.showRes(this, R.string.mihaa_modify_fail_retry);
                }
            }
        }
    }

    @Override
    public void closeScreen() {
        // Back with unsaved edits asks for confirmation; otherwise the page closes at once.
        if (edited) {
            showQuitDialog();
        } else {
            finish();
        }
    }

    public void showQuitDialog() {
        // A new dialog is built on every call, so the isShowing check only tests the fresh
        // instance.
        dialog = createQuitDialog();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        roomId = intent.getIntExtra(EXTRA_ROOM_ID, 0);
        topicType = getIntent().getIntExtra(EXTRA_TOPIC_TYPE, 0);
        // The room-topic layout is used only when this flag is set; otherwise the plain content
        // layout is shown.
        boolean isTopic = getIntent().getBooleanExtra(EXTRA_IS_ROOM_TOPIC, false);
        if (isTopic) {
            setContentView(R.layout.mihaa_activity_edit_room_topics);
        } else {
            setContentView(R.layout.mihaa_activity_edit_content);
        }
        SoftKeyboardResizer.attach(this);
        // Must be set before onCreateOptionsMenu runs, since initViews and the menu handlers read
        // item.
        item = (FeedEntry) intent.getSerializableExtra(EXTRA_ENTRY);
        // Defaults to true, which keeps the field multi-line.
        singleLine = intent.getBooleanExtra(EXTRA_SINGLE_LINE, true);

        ToolbarHelper.setBackButtonText(getToolbar(), this, item.title, backListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        actionMenuView = (ActionMenuView) findViewById(R.id.mihaa_action);
        getMenuInflater().inflate(R.menu.mihaa_menu_edit_text, actionMenuView.getMenu());
        saveMenuItem = actionMenuView.getMenu().findItem(R.id.mihaa_menu_edit_text);
        // 设置显示为 保存
        ((TextView) saveMenuItem.getActionView()).setText(ResourceStrings.getString(R.string.mihaa_save));

        saveMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The limits are checked again at click time, because the button can be reached
                // before the watcher has run.
                if (wordCount > item.level || wordCount < item.ratio) {
                    ToastUtil2.showRes(getApplicationContext(), R.string.mihaa_char_number_illegal);
                    return;
                }

                String content = editText.getText().toString().trim();
                // The trimmed text is compared with the original, so unchanged text closes the
                // page without a request.
                if (!item.subtitle.equals(content)) {
                    if (!NetworkUtils.isAvailable()) {
                        ToastUtil2.showRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_net_is_invalid_tip);
                        return;
                    }

                    DialogUtils.showLoading(E31ASTSeriesDataActivity.this, ResourceStrings.getString(R.string.mihaa_saving), false);
                    // The result is not returned here; it arrives in onTaskEvent, which dismisses
                    // the loading dialog.
                    item.pageType.onInput(content);

                } else {
                    finish();
                }
            }
        });

        // Starts disabled; initViews then sets the real state through updateCounter.
        saveMenuItem.setEnabled(false);

        initViews();
        // Registered with item.rank so that onTaskEvent receives the save results.
        TaskDispatcher.getInstance().register(this, item.rank);
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregisters from TaskDispatcher and closes any loading dialog left open, since no
        // further events will be delivered.
        TaskDispatcher.getInstance().unregister(this);
        DialogUtils.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the page directly, without the unsaved-changes prompt.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.mihaa_done_menu_id) {
            // Same validation and save flow as the action view's click handler.
            if (wordCount > this.item.level || wordCount < this.item.ratio) {
                ToastUtil2.showRes(getApplicationContext(), R.string.mihaa_char_number_illegal);
                return true;
            }

            String content = editText.getText().toString().trim();
            if (!this.item.subtitle.equals(content)) {
                if (!NetworkUtils.isAvailable()) {
                    ToastUtil2.showRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_net_is_invalid_tip);
                    return true;
                }

                DialogUtils.showLoading(this, ResourceStrings.getString(R.string.mihaa_saving), false);
                this.item.pageType.onInput(content);
            } else {
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
