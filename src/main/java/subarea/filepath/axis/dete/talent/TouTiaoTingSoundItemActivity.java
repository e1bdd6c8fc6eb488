/*
 * Drives a profile-completion screen in which the user sets an avatar, nickname, birthday and
 * gender, then submits them. onCreate builds the views and then prefills them from the current
 * login source, falling back to a generated nickname and a bundled default avatar image. The
 * submit button is enabled only while a birthday and an avatar file are present. Submitting checks
 * the nickname, saves the profile through MimeTypes, uploads the avatar on a background pool, and
 * waits for task event 104. When that upload succeeds, it opens the next screen, requests user
 * config once and finishes.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;

import unnamed.AccountStore;
import unnamed.PendingAccount;
import unnamed.MapFactory;
import unnamed.ApiResponse2;
import unnamed.AppConstants;
import unnamed.AppSettings;
import unnamed.AppearanceProxy;
import unnamed.BirthdayPickerDialog;
import unnamed.ImageTarget;
import unnamed.CacheUtils;
import unnamed.CallbackDispatcher2;
import unnamed.ConcatHelper;
import unnamed.DetailPackageInfo;
import unnamed.DialogUtils;
import unnamed.Analytics;
import unnamed.CallbackDispatcher;
import unnamed.GenderPickerDialog;
import unnamed.ImageLoaderProxy;
import unnamed.MediaPickerHelper;
import unnamed.MimeTypes;
import unnamed.PickerDialog;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.TaShMsgUtils;
import unnamed.TaskDispatcher;
import unnamed.ThreadUtils;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import unnamed.UploadAvatarTask;
import unnamed.UserApi;
import unnamed.UserBadgeUtils;
import unnamed.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 完善用户信息
 */
public class TouTiaoTingSoundItemActivity extends LiveSaaSMultiLinkerAudienceRouterActivity implements View.OnClickListener, TaskDispatcher.EventSubscriber, MimeTypes.Callback {

    /**
     * Avatar view; tapping it opens the image picker, and saveAvatarBitmap and onImagesPicked set
     * its bitmap.
     */
    public UIBaseSetPswRichViewControllerView avatarView;

    public TextInputEditText nickInput;
    public TextView nickTips;
    public TextView birthdayText;
    public LinearLayout boyLayout;
    public TextView boyLabel;
    public ImageView boyIcon;
    public LinearLayout girlLayout;
    public TextView girlLabel;
    public ImageView girlIcon;
    public TextView genderTips;
    public TextView submitButton;
    /**
     * Guard for requestUserConfig: once set to true, later calls send no further config request.
     */
    public boolean uploadStarted = false;

    /**
     * Trimmed nickname kept in sync by the text watcher; initData and the submit path may
     * overwrite it.
     */
    public String nickname;
    /**
     * Local avatar image; updateSubmitState requires it to be non-null, and uploadAvatar
     * compresses and uploads it.
     */
    public File avatarFile;
    /**
     * Birthday text shown in birthdayText and passed to saveUserInfo; the picker replaces it only
     * when a different date is chosen.
     */
    public String birthday = StringDecoder.decode("XkteGENeWl8==");

    /**
     * Created lazily on the first submit without a gender, then reused for later shows.
     */
    public GenderPickerDialog genderDialog;
    /**
     * -1 means no gender chosen yet and makes submit open the gender dialog; 0 is set by the boy
     * option and 1 by the girl option.
     */
    public int gender = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_perfect_user_info);
        // 104：头像上传结果
        TaskDispatcher.getInstance().register(this, 104);
        // Registers for the MimeTypes callback that later delivers onPermissionResult; onDestroy
        // removes both this and the TaskDispatcher registration.
        MimeTypes.getInstance().addListener(this);
        ToolbarHelper.setBackButtonText(getToolbar(), this, "", backListener);
        // initView must run before initData, because initData posts text into nickInput and sets
        // the avatarView bitmap.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskDispatcher.getInstance().unregister(this);
        MimeTypes.getInstance().removeListener(this);
    }

    /**
     * Binds every view, sets its label text and attaches click handlers; submit starts disabled
     * until updateSubmitState enables it.
     */
    private void initView() {
        //标题
        TextView tvHi = findViewById(R.id.mihaa_tv_hi);
        tvHi.setText(UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_hi), ResourceStrings.getString(R.string.mihaa_app_name)));

        TextView tvPerfect = findViewById(R.id.mihaa_tv_phone_login);

        tvPerfect.setText(ResourceStrings.getString(R.string.mihaa_complete_info_text));

        //头像
        ConstraintLayout clAvatar = findViewById(R.id.mihaa_cl_avatar);
        TextView tvAvatar = findViewById(R.id.mihaa_tv_avatar);
        tvAvatar.setText(ResourceStrings.getString(R.string.mihaa_avatar));

        avatarView = findViewById(R.id.mihaa_riv_avatar);
        avatarView.setOnClickListener(this);

        //昵称
        ConstraintLayout clNick = findViewById(R.id.mihaa_cl_nick);
        TextInputLayout textInputLayout = findViewById(R.id.mihaa_textinputlayout);
        textInputLayout.setHint(ResourceStrings.getString(R.string.mihaa_nick));


        nickInput = findViewById(R.id.mihaa_activity_nick);
        // Mirrors the input into nickname after each edit, so the field stays the only source of
        // the submitted name until submit replaces it.
        nickInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input made only of spaces counts as empty, which shows the tip
                // below.
                String nn = s.toString().trim();
                nickname = nn;
                // Sends an analytics event on every edit that leaves non-empty text, not just
                // once.
                if (nickname.length() > 0){
                    new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXORIDGwRF="))
                            .put(StringDecoder.decode("HRcARx0bEhxxBh8ACAU=="), StringDecoder.decode("ierSycnfn9C9huzA="))
                            .put(StringDecoder.decode("HRcARx0bEhxxEAYQFBIK="), getLoginMethod()).build().send();
                }

                // An empty nickname does not disable submit; the submit handler fills in a
                // generated name instead.
                if (TextUtils.isEmpty(nickname)) {
                    nickTips.setVisibility(View.VISIBLE);
                    nickTips.setText(ResourceStrings.getString(R.string.mihaa_basic_info_nick_tips));
                    CallbackDispatcher.addDecodedParam("h8z0y+vKkfabhM7V=", new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXMhgfAThKBxwHAk8a=")), StringDecoder.decode("GxsXcRoWBws=="));
                } else {
                    nickTips.setVisibility(View.GONE);
                }
            }
        });
        // nickTips is bound after the watcher is attached; the watcher only touches it once the
        // user edits, by which time this assignment has run.
        nickTips = findViewById(R.id.mihaa_tv_input_tips);
        nickTips.setText(ResourceStrings.getString(R.string.mihaa_basic_info_nick_tips));

        //生日
        ConstraintLayout clBirthday = findViewById(R.id.mihaa_cl_birthday);
        TextView tvBirthday = findViewById(R.id.mihaa_tv_birthday);

        tvBirthday.setText(ResourceStrings.getString(R.string.mihaa_birthday));
        birthdayText = findViewById(R.id.mihaa_tv_birthday_date);
        birthdayText.setOnClickListener(this);
        birthdayText.setText(birthday);

        //性别
        ConstraintLayout clGender = findViewById(R.id.mihaa_cl_gender);
        TextView tvGender = findViewById(R.id.mihaa_tv_gender);

        tvGender.setText(ResourceStrings.getString(R.string.mihaa_gender));
        boyLayout = findViewById(R.id.mihaa_ll_boy);
        boyLayout.setOnClickListener(this);
        girlLayout = findViewById(R.id.mihaa_ll_girl);
        girlLayout.setOnClickListener(this);
        boyLabel = findViewById(R.id.mihaa_tv_gender_boy);
        boyLabel.setText(ResourceStrings.getString(R.string.mihaa_man));
        boyIcon = findViewById(R.id.mihaa_iv_gender_boy);
        girlLabel = findViewById(R.id.mihaa_tv_gender_girl);
        girlLabel.setText(ResourceStrings.getString(R.string.mihaa_woman));
        girlIcon = findViewById(R.id.mihaa_iv_gender_girl);
        genderTips = findViewById(R.id.mihaa_tv_gender_tips);
        genderTips.setText(ResourceStrings.getString(R.string.mihaa_gender_tip));


        submitButton = findViewById(R.id.mihaa_tv_login);
        submitButton.setOnClickListener(this);
        submitButton.setText(ResourceStrings.getString(R.string.mihaa_submit));
        submitButton.setEnabled(false);
    }

    /**
     * Returns the label sent with analytics events. Account login is checked before profile login,
     * so if both flags are true the account label wins; if neither is true the default label
     * stays.
     */
    private String getLoginMethod() {
        String loginMethod = StringDecoder.decode("ifvsyPLVkd2Ghu/p=");
        if (AppSettings.getInstance().isAccountLogin()) {
            loginMethod = StringDecoder.decode("CRMESwwAGAXI0MGA4P0==");
        } else if (AppSettings.getInstance().isProfileLogin()) {
            loginMethod = StringDecoder.decode("h8LQyMPjkd2Ghu/p=");
        }
        return loginMethod;
    }


    /**
     * Prefills the nickname and starts an avatar fetch from whichever login source is active, then
     * applies fallbacks for any value still missing.
     */
    private void initData() {
        if (AppSettings.getInstance().isProfileLogin()) {
            String nick = AppSettings.getInstance().getProfileNickname();
            if (!TextUtils.isEmpty(nick)) {
                nickname = nick;
                // The text is set through post, so it runs on a later UI pass; the watcher then
                // stores the trimmed form in nickname.
                nickInput.post(new Runnable() {
                    @Override
                    public void run() {
                        nickInput.setText(nick.trim());
                    }
                });
            }
            String avatarUrl = AppSettings.getInstance().getProfileAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                // Loaded bitmaps go through saveAvatarBitmap, which writes them to the cache file
                // and shows them.
                ImageLoaderProxy.getInstance().fetchAsync(avatarUrl, new ImageTarget<Bitmap>() {
                    public void showBitmap(Bitmap bitmap) {
                        dispatchAvatarBitmap(TouTiaoTingSoundItemActivity.this, bitmap);
                    }

                    @Override
                    public void onResourceReady(Bitmap o) {
                        showBitmap(o);
                    }
                });
            }
        } else if (AppSettings.getInstance().isAccountLogin()) {
            String nick = AppSettings.getInstance().getAccountNickname();
            if (!TextUtils.isEmpty(nick)) {
                nickname = nick;
                nickInput.post(new Runnable() {
                    @Override
                    public void run() {
                        nickInput.setText(nick.trim());
                    }
                });
            }
            PendingAccount myAccount = AccountStore.getInstance().getCurrentAccount();
            if (null != myAccount) {
                // Builds the avatar URL as a fixed prefix, the account's userId and a fixed
                // suffix; without a current account no avatar is fetched here.
                String avatarUrl = ConcatHelper.join(new StringBuilder().append(StringDecoder.decode("BwYTXh1VWEFJEQgVDl8JEwRLDAAYBQAABghJ=")), myAccount.userId, "QAIOTRoaBQsRFxAVA0wcHwZCAg===");
                ImageLoaderProxy.getInstance().fetchAsync(avatarUrl, new ImageTarget<Bitmap>() {
                    public void showBitmap(Bitmap bitmap) {
                        TouTiaoTingSoundItemActivity.dispatchAvatarBitmap(TouTiaoTingSoundItemActivity.this, bitmap);
                    }

                    @Override
                    public void onResourceReady(Bitmap o) {
                        showBitmap(o);
                    }
                });
            }
        }
        // Covers both a missing source nickname and no active login source; the name is a fixed
        // prefix joined to the session user id.
        if (TextUtils.isEmpty(nickname)) {
            nickname = StringDecoder.decode("OgECXA===") + UserSession.getUserId();
            nickInput.post(new Runnable() {
                @Override
                public void run() {
                    nickInput.setText(nickname);
                }
            });
        }
        // When the fetch callback has not yet run, avatarFile is still null here, so the bundled
        // default is saved; a later fetched bitmap overwrites it, since saveAvatarBitmap always
        // writes the same path.
        if (null == avatarFile) {
            Bitmap bitmapDefault = null;
            try {
                AssetManager amDefault = getAssets();
                // try-with-resources closes the asset stream before the bitmap is saved; any
                // failure is only printed, which leaves avatarFile null and submit disabled.
                try (InputStream isDefault = amDefault.open(StringDecoder.decode("AhsPTw8wEwtIAhwJEi4OBAZaDx0oAkEEBksWHwg=="))) {
                    bitmapDefault = BitmapFactory.decodeStream(isDefault);
                }

                saveAvatarBitmap(bitmapDefault);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the date picker on the current birthday. Choosing the same date just dismisses it; a
     * new date updates the field and rechecks the submit state.
     */
    private void showBirthdayPicker() {
        BirthdayPickerDialog picker = new BirthdayPickerDialog();
        picker.showPicker(birthday, getSupportFragmentManager(), new BirthdayPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                picker.dismiss();
                if (date.equals(birthday)) {
                    return;
                }
                birthday = date;
                birthdayText.setText(date);
                dispatchSubmitStateUpdate(TouTiaoTingSoundItemActivity.this);
            }
        });
    }

    /**
     * 提交用户资料
     */
    private void submitUserInfo() {
        // The loading dialog shown here is hidden in onPermissionResult, which also continues the
        // flow into uploadAvatar.
        DialogUtils.showLoading(this);
        MimeTypes.getInstance().saveUserInfo(nickname, gender, birthday);
    }

    /**
     * Writes the bitmap to one fixed file under the cache directory and points avatarFile at it,
     * then shows it. Because avatarFile becomes non-null, submit can become enabled.
     */
    private void saveAvatarBitmap(Bitmap bitmap) {
        final File dirAv = new File(CacheUtils.getCacheDir2(), ConcatHelper.join(new StringBuilder(), AppConstants.filePrefix, "DAAIXjEfGBxaEQgMEl8FAgA=="));
        avatarFile = dirAv;
        CacheUtils.saveBitmap(dirAv, bitmap);
        avatarView.setImageBitmap(bitmap);
        // updateSubmitState has to run after avatarFile is assigned, or the button would miss the
        // new avatar.
        dispatchSubmitStateUpdate(this);
    }

    @Override
    public void onClick(View v) {


        // Each branch sends an analytics click event tagged with getLoginMethod before doing its
        // work.
        switch (v.getId()) {
            case R.id.mihaa_ll_boy:
                new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXORIDGwRF="))
                        .put(StringDecoder.decode("HRcARx0bEhxxBh8ACAU=="), StringDecoder.decode("ifLAy+bEnu6nheLM="))
                        .put(StringDecoder.decode("HRcARx0bEhxxEAYQFBIK="), getLoginMethod()).build().send();
                // 小男孩
                gender = 0;
                // The boy and girl views get opposite selected states, so only one option looks
                // chosen at a time.
                boyLabel.setSelected(true);
                boyIcon.setSelected(true);
                boyLayout.setSelected(true);
                girlLabel.setSelected(false);
                girlIcon.setSelected(false);
                girlLayout.setSelected(false);
                genderTips.setText(ResourceStrings.getString(R.string.mihaa_gender_cannot_be_changed));
                CallbackDispatcher.addDecodedParam("hvLuyOXGke6JhuHO=", new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXMhgfAThKBxwHAk8a=")), StringDecoder.decode("GxsXcRoWBws=="));
                break;
            case R.id.mihaa_ll_girl:
                new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXORIDGwRF="))
                        .put(StringDecoder.decode("HRcARx0bEhxxBh8ACAU=="), StringDecoder.decode("ifLAy+bEnu6nheLM="))
                        .put(StringDecoder.decode("HRcARx0bEhxxEAYQFBIK="), getLoginMethod()).build().send();
                //小姑娘
                gender = 1;
                boyLabel.setSelected(false);
                boyIcon.setSelected(false);
                boyLayout.setSelected(false);
                girlLabel.setSelected(true);
                girlIcon.setSelected(true);
                girlLayout.setSelected(true);
                genderTips.setText(ResourceStrings.getString(R.string.mihaa_gender_cannot_be_changed));
                CallbackDispatcher.addDecodedParam("hvLuyOXGke6JhuHO=", new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXMhgfAThKBxwHAk8a=")), StringDecoder.decode("GxsXcRoWBws=="));
                break;

            case R.id.mihaa_riv_avatar:
                //选择照片
                new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXORIDGwRF="))
                        .put(StringDecoder.decode("HRcARx0bEhxxBh8ACAU=="), StringDecoder.decode("i8rtytLPksqahurq="))
                        .put(StringDecoder.decode("HRcARx0bEhxxEAYQFBIK="), getLoginMethod()).build().send();
                // The picker result comes back through CallbackDispatcher2, built with this
                // activity and the code 26.
                PickerDialog.open(this, "", 1.3333334F, new CallbackDispatcher2(this, 26));
                break;
            case R.id.mihaa_tv_birthday_date:
                //日历
                new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXORIDGwRF="))
                        .put(StringDecoder.decode("HRcARx0bEhxxBh8ACAU=="), StringDecoder.decode("iOb4yPnKnu6nheLM="))
                        .put(StringDecoder.decode("HRcARx0bEhxxEAYQFBIK="), getLoginMethod()).build().send();
                showBirthdayPicker();
                break;
            case R.id.mihaa_tv_login:
                // Guarantees a nickname before checking it; unlike initData, this sets the text
                // directly.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = StringDecoder.decode("OgECXA===") + UserSession.getUserId();
                    nickInput.setText(nickname);
                }
                // Submit stops here until a gender is chosen. The dialog selects an option, and
                // its onBoySelected callback clicks submit again.
                if (gender == -1) {
                    showGenderDialog();
                    return;
                }
                new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXORIDGwRF="))
                        .put(StringDecoder.decode("HRcARx0bEhxxBh8ACAU=="), StringDecoder.decode("if33ytTL="))
                        .put(StringDecoder.decode("HRcARx0bEhxxEAYQFBIK="), getLoginMethod()).build().send();

                //检查昵称敏感词
                TaShMsgUtils.checkNick(nickname, new Function2() {
                    // A nickname flagged as sensitive stops submission and shows a tip. Otherwise
                    // confirmNick may return a changed name, which replaces nickname before the
                    // profile is saved.
                    public Unit onChecked(String nick, Boolean hasSensitive) {
                        if (!hasSensitive) {
                            TaShMsgUtils.confirmNick(nick, new Function2() {
                                public Unit onConfirmed(String nickNew, Boolean flag) {
                                    nickname = nickNew;
                                    dispatchSubmitInfo(TouTiaoTingSoundItemActivity.this);
                                    return null;
                                }

                                @Override
                                public Object invoke(Object o, Object o1) {
                                    return onConfirmed((String) o, (Boolean) o1);
                                }
                            });
                        } else {
                            nickTips.setVisibility(View.VISIBLE);
                            nickTips.setText(ResourceStrings.getString(R.string.mihaa_nick_name_has_sensitive_tips));
                            CallbackDispatcher.addDecodedParam("h836ycjun8Gj=", new Analytics.Builder(StringDecoder.decode("DgIXcRwKEAddFwwXMhgfAThKBxwHAk8a=")), StringDecoder.decode("GxsXcRoWBws=="));
                        }
                        return null;
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        return onChecked((String) o, (Boolean) o1);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Uses only the first picked item, cast to DetailPackageInfo, and takes its last result path
     * as the new avatar; a null or empty list changes nothing.
     */
    private void onImagesPicked(List list) {
        if (list != null && !list.isEmpty()) {
            DetailPackageInfo packageInfo = (DetailPackageInfo) list.get(0);
            avatarFile = new File(packageInfo.getLastResultPath());
            dispatchSubmitStateUpdate(this);
            if (null != avatarFile) {
                avatarView.setImageBitmap(BitmapFactory.decodeFile(avatarFile.getAbsolutePath()));
            }
        }
    }

    /**
     * The listener maps gender 1 to the girl option and any other value to the boy option by
     * clicking that layout, so the normal click handler sets the field and styling.
     */
    private void showGenderDialog() {
        if (genderDialog == null) {
            genderDialog = new GenderPickerDialog();
            genderDialog.setListener(new GenderPickerDialog.Listener() {
                @Override
                public void onGenderChosen(int gender) {
                    if (gender == 1) {
                        girlLayout.callOnClick();
                    } else {
                        boyLayout.callOnClick();
                    }
                }

                @Override
                public void onBoySelected() {
                    submitButton.callOnClick();
                }
            });
        }
        genderDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onTaskEvent(TaskDispatcher.Event event) {
        // Reacts only to the avatar-upload result (type 104) and hides the loading shown by
        // uploadAvatar. A failed event or one without success shows the same toast and keeps the
        // screen open.
        if (event.type == 104) {
            DialogUtils.hideLoading();
            if (event.isFailed()) {
                ToastUtil2.show(this, R.string.mihaa_upload_avatar_fail);
                return;
            }
            if (event.success) {
                // On success it opens the next screen, starts the one-time config request and
                // finishes this activity.
                Intent intent = new Intent(this, ChatPhotoBrowserMenuCompSaveToDingDriveActivity.class);
                startActivity(intent);
                requestUserConfig();
                finish();
            } else {
                ToastUtil2.show(this, R.string.mihaa_upload_avatar_fail);
            }
        }
    }

    @Override
    public void onPermissionResult(boolean isGranted) {
        // Hides the loading from submitUserInfo. A granted result passes gender to setCacheMode
        // and starts the avatar upload; a denied one only shows a toast.
        DialogUtils.hideLoading();
        if (isGranted) {
            SnsCapaAlbumExport.requireInstance().setCacheMode(gender);
            uploadAvatar();
        } else {
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_save_artwork_fail);
        }
    }

    /**
     * Shows the select-picture toast if there is no avatar file or compression returns null;
     * otherwise the upload runs on the callback pool, and its result arrives as event 104.
     */
    private void uploadAvatar() {
        if (avatarFile != null) {
            File compressedFile = MediaPickerHelper.compressImageFile(avatarFile.getAbsolutePath());
            if (compressedFile != null) {
                DialogUtils.showLoading(this);
                ThreadUtils.executeOnCallbackPool(new UploadAvatarTask(compressedFile));
            } else {
                showToast(R.string.mihaa_select_pic);
            }
        } else {
            showToast(R.string.mihaa_select_pic);
        }
    }


    @Override
    public void onLinkReady() {

    }

    @Override
    public void onLinkLost() {

    }

    /**
     * Static forwarders let callbacks and helpers that hold an instance reach private members.
     */
    public static void dispatchPickedImages(TouTiaoTingSoundItemActivity hhh, List list) {
        hhh.onImagesPicked(list);
    }

    public static void dispatchSubmitStateUpdate(TouTiaoTingSoundItemActivity hh) {
        hh.updateSubmitState();
    }

    public static String dispatchLoginMethod(TouTiaoTingSoundItemActivity hh) {
        return hh.getLoginMethod();
    }

    public static void dispatchSubmitInfo(TouTiaoTingSoundItemActivity hh) {
        hh.submitUserInfo();
    }

    public static void dispatchAvatarBitmap(TouTiaoTingSoundItemActivity hh, Bitmap b) {
        hh.saveAvatarBitmap(b);
    }

    /**
     * The first call sends the request, and later calls do nothing because uploadStarted is
     * already set. The response sets the material style from a boolean field.
     */
    public void requestUserConfig() {
        if (!uploadStarted) {
            uploadStarted = true;
            UserApi.fetchUserConfig(MapFactory.AccountParams.accountDefault(), new RequestCallback() {
                @Override
                public void onFailure(int requestId, String message, int code, Object extra) {
                }

                public void onResponse(int requestId, ApiResponse2<Map<String, Object>> response, int errBizId, Object errMsg) {
                    Map<String, Object> rData = response.data;
                    if (response.isSuccess() && rData != null) {
                        boolean enabled = false;
                        try {
                            // A missing key or a non-Boolean value leaves enabled false, so the
                            // style is turned off rather than left unchanged.
                            if (rData.get(StringDecoder.decode("Ghs4XRoOAxtd=")) instanceof Boolean) {
                                enabled = (Boolean) rData.get(StringDecoder.decode("Ghs4XRoOAxtd="));
                            }
                        } catch (Exception ignored) {
                        }
                        AppearanceProxy.setMaterialStyle(enabled);
                    }
                }

                @Override
                public void onSuccess(int requestId, Object o, int code, Object extra) {
                    // Success results are cast to ApiResponse2 and handled in onResponse.
                    // onFailure does nothing, so a failed request leaves the style as it was.
                    onResponse(requestId, (ApiResponse2) o, code, extra);
                }
            });
        }
    }

    /**
     * Enables submit only when birthday is non-empty and avatarFile is set. For example, a picked
     * image with an empty birthday gives !true && true, so the button stays disabled.
     */
    private void updateSubmitState() {
        boolean birthdayEmpty = TextUtils.isEmpty(birthday);
        boolean hasAvatar = null != avatarFile;
        submitButton.setEnabled(!birthdayEmpty && hasAvatar);
    }
}
