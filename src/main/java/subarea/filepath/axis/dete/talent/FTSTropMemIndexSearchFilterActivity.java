/*
 * Lets the user set a password for a phone number received through intent extras and then sends a
 * bind request for it. onCreate reads the phone, user id and region code, wires the views, and
 * attaches a text watcher that cleans the input, copies it into mPassword and enables the finish
 * button. The finish click checks the network and the password length, shows a loading dialog and
 * calls bindPhone. bindPhone posts the request through HttpClient. On success it stores the bound
 * phone in AppSettings, returns RESULT_OK and finishes; on failure, codes 403 and 405 open
 * prepared dialogs and any other code shows a toast.
 */
package subarea.filepath.axis.dete.talent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;

import unnamed.AppConfig;
import unnamed.ApiParams;
import unnamed.ApiResponse2;
import unnamed.AppSettings;
import unnamed.CountdownDialog;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.HttpClient;
import unnamed.ItemPainter;
import unnamed.NetworkUtils;
import unnamed.TextProcessor;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.TextConcat;
import unnamed.TextLengthUtils;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import unnamed.UserSession;

/**
 * 设置密码并绑定手机号的页面
 */
public class FTSTropMemIndexSearchFilterActivity extends NewDiscoveryViewControllerActivity
        implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * The same key is read from the launching intent in onCreate and from returned data in
     * onActivityResult.
     */
    public static final String EXTRA_PHONE = StringDecoder.decode("HxoIQAswGRtD=");
    public static final String EXTRA_USER_ID = StringDecoder.decode("Gx0MSwA==");
    public static final String EXTRA_REGION_CODE = StringDecoder.decode("DB0DSw===");

    public EditText et_pwd;
    public TextView hint;
    public TextView mTvPhone;
    public ImageView clearPsw;
    public Button nextStep;
    public String phonenum;
    public String userId;
    public String regionCode;
    /**
     * Holds the last non-empty cleaned text from the password field and is what bindPhone sends.
     * It is not reset when the field becomes empty; the finish button is disabled instead.
     */
    public String mPassword = "";
    /**
     * These three dialogs are only built by setupDialogs at the end of onCreate, and closeScreen
     * and the home menu item rely on giveUpDialog existing.
     */
    public CountdownDialog giveUpDialog;
    public CountdownDialog recheckDialog;
    public CountdownDialog knownDialog;

    private void setupDialogs() {
        // 放弃提示
        giveUpDialog = new CountdownDialog(this);
        giveUpDialog.setGravity(Gravity.CENTER);
        giveUpDialog.setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_give_up_bing_txt));
        giveUpDialog.setLeftButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_give_up), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int index) {
                // Giving up finishes without calling setResult, so the caller gets Android's
                // default canceled result.
                finish();
            }
        });
        giveUpDialog.setRightButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_keep_on_bind), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int index) {
                dialog.cancel();
            }
        });

        // 重新验证提示
        recheckDialog = new CountdownDialog(this);
        recheckDialog.setGravity(Gravity.CENTER);
        recheckDialog.setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_recheck_txt));
        recheckDialog.setLeftButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int index) {
                dialog.cancel();
            }
        });
        recheckDialog.setRightButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_recheck), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int index) {
                // Request code 99 is passed, but onActivityResult reads any returned data without
                // checking the request code or the result code.
                Intent intent = new Intent(FTSTropMemIndexSearchFilterActivity.this, LinkAttrArrayEntityActivity.class);
                intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.packageUrl + StringDecoder.decode("SQYeXgtSRA==="));
                startActivityForResult(intent, 99);
            }
        });

        // 已绑定
        knownDialog = new CountdownDialog(this);
        knownDialog.setGravity(Gravity.CENTER);
        knownDialog.setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_is_bind));
        knownDialog.setRightButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_i_know), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int index) {
                finish();
            }
        });
        // Only the right button remains, and it closes the screen.
        knownDialog.hideLeftButton();

    }

    @Override
    public void closeScreen() {
        giveUpDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When data is present, phone, region code and user id are all replaced. Extras missing
        // from the data become null, and a null text shows as empty in mTvPhone.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            mTvPhone.setText(data.getStringExtra(EXTRA_PHONE));
            phonenum = data.getStringExtra(EXTRA_PHONE);
            regionCode = data.getStringExtra(EXTRA_REGION_CODE);
            userId = data.getStringExtra(EXTRA_USER_ID);
        }
    }

    private void bindPhone() {
        // Starts from ApiParams.buildParams with a decoded name, then adds the session user id and
        // token as strings, the composed phone, the processed password and the userId taken from
        // the extras.
        HashMap<String, Object> calcMap = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWC9eCkcHDx8LLQpBDAYbC3EBEDoVHBwtDEca="));
        calcMap.put(StringDecoder.decode("GhsD="), UserSession.getUserId() + "");
        calcMap.put(StringDecoder.decode("Gx0MSwA=="), UserSession.getToken() + "");
        StringBuilder phoneBuilder = new StringBuilder();
        // TextConcat.appendAndBuild fills the builder from regionCode and a fixed string, and then
        // phonenum is appended. handleSuccess repeats the same composition, so the stored bound
        // phone matches the one that was sent.
        TextConcat.appendAndBuild(phoneBuilder, regionCode, "Qg===");
        calcMap.put(StringDecoder.decode("DRsJSjECGAxHDww=="), phoneBuilder.append(phonenum).toString());
        // The password goes through TextProcessor.process with a decoded second argument instead
        // of being sent as typed.
        calcMap.put(StringDecoder.decode("DRaXBqRxIu6sHF9=="), TextProcessor.process(mPassword, StringDecoder.decode("PDomA18==")));
        calcMap.put(StringDecoder.decode("DhEESx0cKBpBCAwL="), userId);
        HttpClient.request(calcMap, new RequestCallback() {
            @Override
            public void onResponse(int code, Object message, int attachment, Object exception) {
                // Every onResponse is handed to handleSuccess through an unchecked cast to
                // ApiResponse2.
                handleSuccess(code, (ApiResponse2<Object>) message, attachment, exception);
            }

            @Override
            public void onFailure(final int code, String message, int attachment, Object exception) {
                // When the activity is no longer active, this returns early, so no dialog or toast
                // is shown on it.
                if (!isActive()) return;
                DialogUtils.dismissLoading();
                // Code 403 offers re-verification and code 405 reports an existing binding. Any
                // other code shows the code and message joined by a colon; for example, 500 with
                // "error" shows "500:error".
                if (code == 403) recheckDialog.show();
                else if (code == 405) knownDialog.show();
                else ToastUtil2.showText(FTSTropMemIndexSearchFilterActivity.this, code + ":" + message);
            }

            // Neither code nor message is inspected here, so any response that reaches this method
            // is treated as a successful binding.
            public void handleSuccess(int code, ApiResponse2<Object> message, int attachment, Object exception) {
                if (!isActive()) return;
                DialogUtils.dismissLoading();

                // 设置绑定的手机号成功后再调用
                StringBuilder boundPhone = new StringBuilder();
                TextConcat.appendAndBuild(boundPhone, regionCode, "Qg===");
                AppSettings.getInstance().setBoundPhone(boundPhone.append(phonenum).toString());

                ToastUtil2.showRes(FTSTropMemIndexSearchFilterActivity.this, org.nown.ciefq.R.string.mihaa_bind_success);

                // setResult must come before finish so the caller receives RESULT_OK. finish does
                // not stop this method, so save still runs afterwards.
                setResult(Activity.RESULT_OK);
                finish();
                AppSettings.getInstance().save();
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changing the input type can move the cursor, so the selection end is saved here and
        // restored afterwards.
        int start = et_pwd.getSelectionEnd();
        if (isChecked) {
            et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        et_pwd.setSelection(start);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case org.nown.ciefq.R.id.mihaa_activity_register2_edit_del:
                et_pwd.setText("");
                break;
            case org.nown.ciefq.R.id.mihaa_activity_register2_finish:
                // A null network state counts as offline.
                if (NetworkUtils.getNetworkState() == null || !NetworkUtils.getNetworkState().connected) {
                    ToastUtil2.showRes(this, org.nown.ciefq.R.string.mihaa_no_network);
                } else {
                    String strPsw = et_pwd.getText().toString().trim();
                    // The length check uses the trimmed text, while bindPhone sends mPassword,
                    // which keeps any leading or trailing spaces.
                    if (TextLengthUtils.countChars(strPsw) < 6){
                        ToastUtil2.showText(getApplicationContext(), ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_pw_not_enough));
                        return;
                    }

                    // Both request callbacks dismiss this loading dialog.
                    DialogUtils.showLoading(this, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_in_binding), true);
                    bindPhone();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(org.nown.ciefq.R.layout.mihaa_activity_register);

        ToolbarHelper.setBackButtonRes(getToolbar(), this, org.nown.ciefq.R.string.mihaa_set_pw, backListener);

        // Any of these may be null if the launching intent lacks the extra.
        phonenum = getIntent().getStringExtra(EXTRA_PHONE);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        regionCode = getIntent().getStringExtra(EXTRA_REGION_CODE);

        TextView mTvPhoneString = (TextView) findViewById(org.nown.ciefq.R.id.mihaa_tv_check_phone);
        mTvPhoneString.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_check_phone));

        mTvPhone = (TextView) findViewById(org.nown.ciefq.R.id.mihaa_activity_register2_phonenum);
        mTvPhone.setText(phonenum);
        et_pwd = (EditText) findViewById(org.nown.ciefq.R.id.mihaa_activity_register2_et);
        clearPsw = (ImageView) findViewById(org.nown.ciefq.R.id.mihaa_activity_register2_edit_del);

        CheckBox ckSee = (CheckBox) findViewById(org.nown.ciefq.R.id.mihaa_activity_register2_see);
        ckSee.setOnCheckedChangeListener(this);

        // 完成绑定
        nextStep = (Button) findViewById(org.nown.ciefq.R.id.mihaa_activity_register2_finish);
        nextStep.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_finish_bind));

        hint = (TextView) findViewById(org.nown.ciefq.R.id.mihaa_activity_register2_et_hint);
        hint.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_set_password));
        clearPsw.setOnClickListener(this);
        nextStep.setOnClickListener(this);
        // The button stays disabled until the text watcher sees non-empty text.
        nextStep.setEnabled(false);
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the Editable inside afterTextChanged makes the watcher run again. On
                // that second pass the decoded string and the line breaks are already gone, so the
                // replace is skipped.
                if (s.toString().contains(StringDecoder.decode("Tw===")) || s.toString().contains("\n")
                        || s.toString().contains("\r")) {
                    s.replace(0, s.length(),
                            s.toString().replaceAll(StringDecoder.decode("Tw==="), "").replaceAll("[\\n\\r]", ""));
                }
                // 去掉不可打印及非 ASCII 字符
                for (int i = 0; i < s.length(); i++) {
                    // Characters below 32 or above 127 are deleted, and i-- re-checks the
                    // character that shifts into index i. For example, "aéb" loses the é at index
                    // 1, then i returns to 0 and advances to 1, where it finds b.
                    if (s.charAt(i) < 32 || s.charAt(i) > 127) {
                        s.delete(i, i + 1);
                        i--;
                    }
                }
                // An empty result disables finishing and shows the hint again.
                if (s.toString() != null && !s.toString().equals("")) {
                    mPassword = s.toString();
                    nextStep.setEnabled(true);
                    hint.setVisibility(View.GONE);
                } else {
                    nextStep.setEnabled(false);
                    hint.setVisibility(View.VISIBLE);
                }

            }
        });
        // Runs last so the dialogs exist before any back or close action can show them.
        setupDialogs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button asks for confirmation instead of leaving at once.
            giveUpDialog.show();
            return true;
        } else return super.onOptionsItemSelected(item);
    }
}
