/*
 * Shows and changes the Facebook account and mobile number bound to the signed-in user. onResume
 * reads both from AppSettings and sets each row's label and button, disabling a button once its
 * account is bound. The Facebook button runs a login through a FacebookLoginHelper, made on first
 * use, that shares the CallbackManager created in initViews, and bindAccount sends a binding
 * through AccountBinder. The mobile button opens a page for result with request code 99; that
 * result's region, phone and user id are forwarded to FTSTropMemIndexSearchFilterActivity, and
 * every other result goes to the CallbackManager.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.CallbackManager;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;

import unnamed.AccountBinder;
import unnamed.AccountStore;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.DialogUtils;
import unnamed.FacebookLoginHelper;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;
import unnamed.UserBadgeUtils;
import unnamed.UserSession;

public class UserSummaryBaseComponentActivity extends LiveSaaSMultiLinkerAudienceRouterActivity
        implements View.OnClickListener, FacebookLoginHelper.LoginCallback {
    /* Facebook  */
    public FacebookLoginHelper facebookLoginHelper;
    /**
     * Created in initViews during onCreate; onClick and onActivityResult both use it, so they rely
     * on onCreate having run.
     */
    public CallbackManager callbackManager;

    public TextView facebookStatusText;
    public TextView mobileStatusText;
    public TextView facebookBindButton;
    public TextView mobileBindButton;

    /**
     * Phone passed to the latest bindAccount call, kept so the result callback can display it.
     */
    public String boundAccount;

    /**
     * If the value starts with the first marker, every occurrence of that marker, not only the
     * leading one, is replaced by the marker showBoundMobile builds its prefix from; a null value
     * throws on startsWith.
     */
    private String stripPrefix(String boundMobile) {
        String prefix = StringDecoder.decode("SkAF=");
        if (boundMobile.startsWith(prefix)) {
            boundMobile = boundMobile.replace(prefix, StringDecoder.decode("RA==="));
        }
        return boundMobile;
    }

    private void initViews() {
        // When the flag is on, the whole Facebook row is hidden, though its views are still set up
        // below.
        if (SnsCapaAlbumExport.isEnabled()) {
            findViewById(R.id.mihaa_ll_fb).setVisibility(View.GONE);
        }

        TextView tvTip = findViewById(R.id.mihaa_tv_account_binding_tip);
        // The tip template is filled with the app name.
        tvTip.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_account_binding_tip),
                ResourceStrings.getString(R.string.mihaa_app_name)));

        facebookStatusText = (TextView) findViewById(R.id.mihaa_activity_account_binding_facebook_tv);
        facebookStatusText.setText(ResourceStrings.getString(R.string.mihaa_fb_login));
        mobileStatusText = (TextView) findViewById(R.id.mihaa_activity_account_binding_mobile_tv);
        mobileStatusText.setText(ResourceStrings.getString(R.string.mihaa_bind_phone));
        facebookBindButton = (TextView) findViewById(R.id.mihaa_activity_account_binding_facebook_btn);
        facebookBindButton.setText(ResourceStrings.getString(R.string.mihaa_bind));
        mobileBindButton = (TextView) findViewById(R.id.mihaa_activity_account_binding_mobile_btn);
        mobileBindButton.setText(ResourceStrings.getString(R.string.mihaa_bind));

        facebookBindButton.setOnClickListener(this);
        mobileBindButton.setOnClickListener(this);

        // Facebook
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Expects the value to start with the marker followed by the current user's id and shows what
     * follows; for user id 42 it drops the marker plus "42". The value must be at least that long
     * or substring throws, and the prefix itself is not compared.
     */
    private void showBoundMobile(String boundMobile) {
        if (TextUtils.isEmpty(boundMobile)) {
            return;
        }

        String prefixMarker = StringDecoder.decode("RA===");
        int accountId = AccountStore.getCurrent().getUserId();
        String prefix = prefixMarker + accountId;
        String phone = boundMobile.substring(prefix.length());
        mobileStatusText.setText(phone);
    }

    @Override
    public void bindAccount(String regionCode, final String phone, String txToken) {
        // A call arriving after the activity began finishing is dropped before any dialog is
        // shown.
        if (isFinishing()) {
            return;
        }
        boundAccount = phone;
        // The dialog is dismissed in the result callback whatever the outcome, and again in
        // onDestroy.
        DialogUtils.showProgress(this, R.string.mihaa_binding);
        AccountBinder.getInstance().bind(this, UserSession.getUserId(), UserSession.getToken(), regionCode, txToken, phone,
                new AccountBinder.BindListener() {
                    @Override
                    public void onBindResult(boolean success) {
                        DialogUtils.dismissProgress();
                        // On success the Facebook row shows the bound value and its button is
                        // disabled, and AppSettings is committed only here; on failure only the
                        // dialog changes.
                        if (success) {
                            facebookStatusText.setText("" + boundAccount);
                            facebookBindButton.setEnabled(false);
                            facebookBindButton.setText(ResourceStrings.getString(R.string.mihaa_already_binding));
                            AppSettings.getInstance().commit();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 matches the mobile button's startActivityForResult; with code 99 and null data
        // the result falls through to the CallbackManager.
        if (requestCode == 99 && data != null) {
            String regionCode = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_REGION_CODE);
            String internationalMobile = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE);
            String userId = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_USER_ID);

            // The three extras are copied into a fresh intent that starts the next screen; nothing
            // is returned to a caller.
            data = new Intent();
            data.putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE, internationalMobile);
            data.putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_USER_ID, userId);
            data.putExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_REGION_CODE, regionCode);
            data.setClass(this, FTSTropMemIndexSearchFilterActivity.class);
            startActivity(data);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mihaa_activity_account_binding_facebook_btn) {
            // The helper is made and attached once, then reused with the same CallbackManager on
            // later clicks.
            if (facebookLoginHelper == null) {
                facebookLoginHelper = new FacebookLoginHelper(callbackManager);
                facebookLoginHelper.attach(this);
            }
            facebookLoginHelper.login(this);
        } else if (id == R.id.mihaa_activity_account_binding_mobile_btn) {
            Intent intent = new Intent(this, LinkAttrArrayEntityActivity.class);
            // The page URL is AppConfig.packageUrl with a fixed path appended.
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.packageUrl + StringDecoder.decode("SQYeXgtSRA==="));
            startActivityForResult(intent, 99);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activityt_auth_accoun);

        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_account_binding, backListener);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog left by bindAccount if the screen goes away before the bind
        // result arrives.
        DialogUtils.dismissProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Facebook id
        String fbId = AppSettings.getInstance().getFacebookId();
        // Both rows are rebuilt on every resume, so a binding saved while away shows on return.
        if (!UserBadgeUtils.isBlank(fbId)) {
            facebookStatusText.setText("" + fbId);
            facebookBindButton.setEnabled(false);
            facebookBindButton.setText(ResourceStrings.getString(R.string.mihaa_already_binding));
        } else {
            facebookStatusText.setText(ResourceStrings.getString(R.string.mihaa_Facebook));
            facebookBindButton.setEnabled(true);
            facebookBindButton.setText(ResourceStrings.getString(R.string.mihaa_bind));
        }

        // 手机号
        String boundMobile = AppSettings.getInstance().getBoundMobile();
        if (!TextUtils.isEmpty(boundMobile)) {
            // A value containing the separator is shown as its second field, which split finds by
            // treating the separator as a regular expression; without text after the first
            // separator tokens[1] throws.
            if (boundMobile.contains(StringDecoder.decode("Qg==="))) {
                String[] tokens = boundMobile.split(StringDecoder.decode("Qg==="));
                mobileStatusText.setText(tokens[1]);
            } else {
                boundMobile = stripPrefix(boundMobile);
                showBoundMobile(boundMobile);
            }
            // Any non-empty stored number disables the mobile button, whichever branch displayed
            // it.
            mobileBindButton.setEnabled(false);
            mobileBindButton.setText(ResourceStrings.getString(R.string.mihaa_already_binding));
        } else {
            mobileBindButton.setEnabled(true);
            mobileBindButton.setText(ResourceStrings.getString(R.string.mihaa_bind));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Neither link callback does anything on this screen.
     */
    @Override
    public void onLinkReady() {
    }

    @Override
    public void onLinkLost() {
    }
}
