/*
 * Shows a full-width dialog of recharge offers as swipeable pages with a matching tab strip, a tip
 * line and a recharge button. After the view is created, initViews wires the widgets and then
 * calls loadData. The HTTP callback in loadData parses the response into rechargeItems and builds
 * titles and one RechargeTabFragment per item, in the same order. The tab and pager listeners keep
 * each other, the fragments' selected flags and the tip text in step. The recharge click reads
 * isVip, which showDialog sets before showing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.ASMPolicyMessage;
import subarea.filepath.frames.recoginition.jastor.DXTraceMonitorLayout;

public class FirstRechargeDialog extends BaseDialogFragment3 {

    /**
     * Index i in rechargeItems, titles and pageFragments refers to the same offer, because
     * loadData builds all three in one pass order from the parsed list.
     */
    public List<RechargeItem> rechargeItems;
    public TextView firstRechargeTip;
    public TextView firstRechargeButton;
    public ASMPolicyMessage viewPager;
    public DXTraceMonitorLayout tabLayout;
    public ArrayList<BaseFragment2> pageFragments;
    public ArrayList<String> titles;
    /**
     * Set only by showDialog, so showing the dialog through plain show() leaves it false.
     */
    public boolean isVip;

    /**
     * The flag is stored before show() so it is in place before any click can read it; the
     * fragment tag is empty.
     */
    public void showDialog(androidx.fragment.app.FragmentManager fragmentManager, boolean isVip) {
        this.isVip = isVip;
        super.show(fragmentManager, "");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the width is changed, to the full screen width; every other window attribute keeps
        // the dialog's default.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DimensionUtils.getScreenWidth();
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mihaa_fragment_first_recharge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews starts the network request, so it is already in flight when the check below
        // dismisses the dialog; the callback's lifecycle guard covers that case.
        initViews(view);
        if (SnsCapaAlbumExport.isEnabled()) {
            dismissAllowingStateLoss();
        }
    }


    private void initViews(View v) {
        viewPager = v.findViewById(R.id.mihaa_vp_recharge_list);

        // 18.67 dp is converted to pixels so the gap between pages is the same on any screen
        // density.
        viewPager.setPageMargin(DimensionUtils.dpToPx(18.67f));//18.67
        viewPager.setPageTransformer(false, new PagerScrollConfig(false));

        tabLayout = v.findViewById(R.id.mihaa_tabLayout);

        ImageView closeView = v.findViewById(R.id.mihaa_iv_recharge_dialog_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        firstRechargeTip = v.findViewById(R.id.mihaa_tv_first_recharge_tip);

        // This listener and the page-change listener below mirror each other: a tab click moves
        // the pager, and a page change moves the tab. Each then marks the selected fragment and
        // rewrites the tip with that offer's title.
        tabLayout.setOnTabSelectListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The position is normalized against the tab count before it indexes titles, which
                // loadData must already have filled.
                position = IndexUtils.normalizeIndex(position, tabLayout.getTabCount());
                if (viewPager != null) {
                    viewPager.setCurrentItem(position, true);
                }
                FirstRechargeDialog.notifyTabSelected(FirstRechargeDialog.this, position);
                if (firstRechargeTip != null) {
                    firstRechargeTip.setText(UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_first_recharge_tip), titles.get(position)));
                }
            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                position = IndexUtils.normalizeIndex(position, tabLayout.getTabCount());

                if (tabLayout != null) {
                    tabLayout.setCurrentTab(position);
                }
                FirstRechargeDialog.notifyTabSelected(FirstRechargeDialog.this, position);
                if (firstRechargeTip != null) {
                    firstRechargeTip.setText(UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_first_recharge_tip), titles.get(position)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        firstRechargeButton = v.findViewById(R.id.mihaa_tv_first_recharge);
        firstRechargeButton.setText(ResourceStrings.getString(R.string.mihaa_first_recharge));

        firstRechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The web page depends on isVip, and the dialog is dismissed after either page is
                // opened.
                if (isVip) {
                    ActivityRouter.openFixedWebPage(getActivity());
                } else {
                    ActivityRouter.openWebHome(getActivity());
                }
                dismiss();
            }
        });
        loadData();
    }

    private void loadData() {
        // The request parameters and the request path come from the same decoded string. The
        // callback receives the result in onResult, which casts it to String and forwards it to
        // handleResponse.
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("GBMLQgsbWQlLFy8MFAIbMQ9PHAgSLUgE="));
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("GBMLQgsbWQlLFy8MFAIbMQ9PHAgSLUgE="), HttpClient.HttpMethod.GET, params, new HttpClient.LoadCallback() {
            public void handleResponse(int statusCode, String headers, int cacheState, Object cacheId) {
                // On any status other than 200 nothing changes, so the pager stays without an
                // adapter.
                if (statusCode != 200) {
                    return;
                }
                try {
                    // The parameter named headers holds the response text forwarded from onResult
                    // and is parsed as the JSON body.
                    JSONObject jsonObject = new JSONObject(headers);
                    JSONObject data = jsonObject.getJSONObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc="));
                    if (data.has(StringDecoder.decode("DB0DSw==="))) {
                        // responses carrying this key are left unhandled
                    } else {
                        // The offer array is read from the top-level object, not from data, and is
                        // re-serialized so Gson can parse it. The TypeToken keeps the generic
                        // List<RechargeItem> type.
                        JSONArray contents = jsonObject.getJSONArray(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
                        String rechargeItemString = contents.toString();
                        Type type = new TypeToken<List<RechargeItem>>() {
                        }.getType();
                        rechargeItems = (List<RechargeItem>) GsonUtils.fromJsonType(rechargeItemString, type);
                        // Reusing and clearing the list means a repeated response replaces the
                        // titles rather than appending to them; concatenating with an empty string
                        // turns a null title into the text null.
                        if (titles == null) titles = new ArrayList<>();
                        titles.clear();
                        for (int i = 0; i < rechargeItems.size(); i++) {
                            titles.add(rechargeItems.get(i).getTabTitle() + "");
                        }
                        // setTitles reads titles.get(0) when the tip view exists, so an empty
                        // offer array throws there. The catch below absorbs it, and no adapter is
                        // installed.
                        FirstRechargeDialog.notifyTitlesChanged(FirstRechargeDialog.this, titles);
                        if (pageFragments == null) pageFragments = new ArrayList<>();
                        pageFragments.clear();
                        for (int i = 0; i < rechargeItems.size(); i++) {
                            RechargeTabFragment tabFragment;
                            // Only the first fragment is created with true, matching page 0, which
                            // is selected after the adapter is set.
                            if (i == 0) {
                                tabFragment = RechargeTabFragment.newInstance(true);
                            } else {
                                tabFragment = RechargeTabFragment.newInstance(false);
                            }
                            tabFragment.setRechargeItem(rechargeItems.get(i));
                            pageFragments.add(tabFragment);
                        }
                        Activity act = getActivity();
                        // The response can arrive after the dialog has closed or its activity has
                        // ended. Touching the pager or the child fragment manager then would fail,
                        // so the method stops before that.
                        if (act == null || act.isDestroyed() || act.isFinishing() || getView() == null || FirstRechargeDialog.this.isDetached()) {
                            //页面结束
                            return;
                        }
                        // A limit equal to the page count keeps every offer page alive instead of
                        // recreating pages while swiping.
                        viewPager.setOffscreenPageLimit(pageFragments.size());
                        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pageFragments);
                        viewPager.setAdapter(mPagerAdapter);
                        // Page 0 is selected explicitly and the tab is synced to the pager's
                        // current item, so both start at the first offer.
                        viewPager.setCurrentItem(0);
                        tabLayout.setCurrentTab(viewPager.getCurrentItem());
                    }
                } catch (Exception e) {
                    // Parse or type errors are printed and otherwise ignored, which leaves the
                    // dialog without pages.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResult(int statusCode, Object response, int cacheState, Object cacheId) {
                handleResponse(statusCode, (String) response, cacheState, cacheId);
            }
        }, 0, null);
    }

    /**
     * Static forwarder used from the anonymous listeners to reach the private setFragmentSelected.
     */
    public static void notifyTabSelected(final FirstRechargeDialog dialog, final int pos) {
        dialog.setFragmentSelected(pos);
    }

    /**
     * Each fragment is told whether it is the selected one, so exactly the fragment at pos is
     * marked. This does nothing before loadData builds pageFragments. The cast relies on loadData
     * adding only RechargeTabFragment instances.
     */
    private void setFragmentSelected(int pos) {
        if (pageFragments != null) {
            for (int i = 0; i < pageFragments.size(); i++) {
                ((RechargeTabFragment) pageFragments.get(i)).setPageSelected(i == pos);
            }
        }
    }

    public static void notifyTitlesChanged(final FirstRechargeDialog dialog, final ArrayList<String> titles) {
        dialog.setTitles(titles);
    }

    /**
     * The tip starts with the first title, matching the initial page 0. Every tab gets the same
     * drawable, in an icons array sized to match the titles.
     */
    private void setTitles(ArrayList<String> titles) {
        if (firstRechargeTip != null) {
            firstRechargeTip.setText(UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_first_recharge_tip), titles.get(0)));
        }
        if (tabLayout != null) {
            int length = titles.size();
            int[] icons = new int[length];
            for (int i = 0; i < length; i++) {
                icons[i] = R.drawable.mihaa_selected_first_recharge;
            }
            tabLayout.setTabData(titles.toArray(new String[titles.size()]), icons);
        }
    }

}
