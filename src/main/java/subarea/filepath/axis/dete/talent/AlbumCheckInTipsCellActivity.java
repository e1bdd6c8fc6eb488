/*
 * Shows an about screen with the app name, a formatted version label and a logo, and offers a
 * manual update check. Tapping the update row shows a loading dialog and starts a GET request. Its
 * callback dismisses that dialog, then either opens an UpdateDialog with a joined changelog or
 * toasts that the version is current. Taps on the logo are counted in clickCount, which a delayed
 * task resets, so five quick taps open VideoEngineMediaFitterInfoActivity. onCreate must set the
 * layout before initAboutViews looks up its views.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.frames.registery.spalsh.mosss.VideoEngineMediaFitterInfoActivity;

import unnamed.ActivityRouter;
import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.Dimens2;
import unnamed.DialogUtils;
import unnamed.HttpClient;
import unnamed.ImageLoaderProxy;
import unnamed.ImageOptions;
import unnamed.ResourceStrings;
import unnamed.ResponseChecker;
import unnamed.StringDecoder;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import unnamed.UpdateDialog;
import unnamed.UserBadgeUtils;

public class AlbumCheckInTipsCellActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener {
    /**
     * Logo taps since the last reset. Only reaching exactly 5 opens the next screen, so a sixth
     * tap before the reset does nothing more.
     */
    public int clickCount = 0;
    public TextView versionTextView;
    public ImageView logoView;
    /**
     * Posted once per counting window, on the first logo tap. It zeroes the counter 3000 ms later,
     * however many taps followed.
     */
    public final Runnable resetClickCountTask = new Runnable() {
        @Override
        public void run() {
            clickCount = 0;
        }
    };

    /**
     * Runs only after onClick has shown the loading dialog. The callback dismisses it first
     * whatever the response code, so a non-200 reply just closes it with nothing else shown.
     */
    private void checkNewVersion() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("DhETRwEB="), StringDecoder.decode("DgIXAA0HEg1FIhkVMBQdAQ5BAA==="));
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("DgIXAA0HEg1FIhkVMBQdAQ5BAA==="),
                HttpClient.HttpMethod.GET, params, new HttpClient.LoadCallback() {
            @Override
            public void onLoaded(int code, Object obj, int size, Object tag) {
                DialogUtils.dismissLoading();
                if (code == 200) {
                    try {
                        JSONObject response = new JSONObject((String) obj);
                        //返回操作成功的判断
                        if (!ResponseChecker.isSuccess(response)) {
                            return;
                        }
                        JSONObject data = ResponseChecker.getData(response);
                        int versionCode = data.optInt(StringDecoder.decode("HRcUWwIb="));
                        // A zero or missing version field means there is no newer build, so the
                        // else branch toasts that the current version is the latest.
                        if (versionCode != 0) {
                            //弹出更新提示
                            UpdateDialog updateDialog = new UpdateDialog();
                            updateDialog.setUpdateConfig(versionCode,
                                    data.optString(StringDecoder.decode("BQcKXjsdGw==="), StringDecoder.decode("BwYTXh1VWEFeDwgcSBYAHQBCC0EUAUNMGhEJAwpdBl4eHFgKSxcIDAoCUBsDEw==="
                                    ) + getPackageName()));
                            // Changelog parsing has its own catch, so a missing or malformed
                            // changelog still shows the dialog, only without content.
                            try {
                                StringBuilder stringBuilder = new StringBuilder();
                                JSONObject changelogObj = data.getJSONObject(StringDecoder.decode("DB0JWgsBAx0=="));
                                JSONArray modifyDescArray = changelogObj.getJSONArray(StringDecoder.decode("HAcFQgccAw==="));
                                for (int i = 0; i < modifyDescArray.length(); ++i) {
                                    // Newlines go only between entries: entries "a" and "b" give
                                    // "a\nb", with no leading or trailing break.
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append("\n");
                                    }
                                    stringBuilder.append(modifyDescArray.getString(i));
                                }
                                updateDialog.setContent(stringBuilder.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            updateDialog.show(
                                    getSupportFragmentManager(),
                                    ""
                            );
                        } else {
                            ToastUtil2.show(AlbumCheckInTipsCellActivity.this,
                                    ResourceStrings.getString(R.string.mihaa_current_version_is_latest) );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0, null);
    }

    private void initAboutViews() {
        versionTextView = (TextView) findViewById(R.id.mihaa_activity_about_version_tv);
        logoView = (ImageView) findViewById(R.id.mihaa_activity_about_logo_iv);
        // The logo and the update row share this activity as their listener, and onClick tells
        // them apart by view id.
        logoView.setOnClickListener(this);
        ImageLoaderProxy.getInstance().displayWithTransform(R.mipmap.ic_launcher_logo, logoView,
                ImageOptions.newBuilder(true).transform(Dimens2.logoTransform).build());
        versionTextView.setText(UserBadgeUtils.formatSafe(StringDecoder.decode("ORcVXQcAGU4LEA==="), AppInfo.getVersionName(getApplicationContext())));
        ((TextView) findViewById(R.id.mihaa_tv_app_name)).setText(ResourceStrings.getString(R.string.mihaa_app_name));
        ((TextView) findViewById(R.id.mihaa_activity_about_update_btn))
                .setText(ResourceStrings.getString(R.string.mihaa_check_new_version));
        findViewById(R.id.mihaa_rl_about_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mihaa_activity_about_logo_iv) {
            // Example: taps at 0, 1, 2, 2.5 and 2.8 s reach 5 before the 3 s reset and open the
            // screen. If the fifth tap comes at 3.2 s, the counter was already zeroed at 3 s, so
            // that tap counts as 1 and schedules a new reset.
            if (clickCount == 0) {
                logoView.postDelayed(resetClickCountTask, 3000);
            }
            clickCount++;
            if (clickCount == 5) {
                Intent intent = new Intent(this, VideoEngineMediaFitterInfoActivity.class);
                ActivityRouter.startActivitySafely(this, intent);
            }
        } else if (id == R.id.mihaa_rl_about_update) {
            DialogUtils.showLoading(this, R.string.mihaa_checking_version);
            checkNewVersion();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_about);
        ToolbarHelper.setBackButtonText(getToolbar(), this,
                UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_about), ResourceStrings.getString(R.string.mihaa_app_name)), backListener);
        initAboutViews();
    }

    @Override
    public void onDestroy() {
        // Dismissed here so that a loading dialog from a still-pending update check does not
        // remain after the activity is gone.
        DialogUtils.dismissLoading();
        super.onDestroy();
    }
}
