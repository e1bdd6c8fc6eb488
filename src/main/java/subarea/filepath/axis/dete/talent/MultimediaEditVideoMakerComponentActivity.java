/*
 * Shows a detail screen for one topic, identified by an integer id carried in the launching
 * intent. onCreate inflates the layout, reads the id, builds the views in initViews and then
 * requests the topic over HTTP. The request callback stores the result in mTopicInfo and binds the
 * title, description, moment count and cover image. Two fragments built with the same id sit in a
 * pager under a tab strip, and selecting a tab asks that tab's fragment to refresh. An app-bar
 * listener switches between the toolbar title and the large title and description as the header
 * collapses or expands.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ModuleSKUDetail25PublishCatalogLoadingViewLayout;
import subarea.filepath.axis.deadline.StrangerRecentClusterMessageModel;
import subarea.filepath.axis.dete.talent.subscriptions.AppBarStateListener;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.TabPagerAdapter;
import unnamed.ImageLoaderProxy;
import unnamed.MomentFragment;
import unnamed.HttpClient;
import unnamed.ResourceStrings;
import unnamed.DialogUtils;
import unnamed.StringDecoder;
import unnamed.GroupNoticeFeedsDataServiceFragment;
import unnamed.RefreshRecyclerFragment;
import unnamed.RequestCallback;
import unnamed.ActivityRouter;
import unnamed.OnTabSelectedListener;
import unnamed.UserBadgeUtils;
import unnamed.ApiResponse2;
import unnamed.HashUtils2;
import unnamed.RequestParams;
import unnamed.ImageOptions;
import unnamed.TopicDetailResponse;
import unnamed.SplashAdItem;
import unnamed.BaseFragment2;
import unnamed.Logger2;

public class MultimediaEditVideoMakerComponentActivity extends NewDiscoveryViewControllerActivity implements ViewPager.OnPageChangeListener,
        OnTabSelectedListener {
    /**
     * Intent extra key that start writes and onCreate reads, so both sides must use this same
     * constant.
     */
    public static final String EXTRA_TOPIC_ID = StringDecoder.decode("CgoTXA8wAx5HBw===");
    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    public TextView mParticipateInTopicTv;
    public ArrayList<BaseFragment2> mFragments;
    public ModuleSKUDetail25PublishCatalogLoadingViewLayout mTabLayout;
    public StrangerRecentClusterMessageModel mViewpager;
    /**
     * Set in onCreate before initViews runs, because both fragments receive it when they are
     * constructed there; it is 0 when the extra is absent.
     */
    public int mTopicId;
    public RelativeLayout mRlParticipateInTopic;
    public TextView mTitleTv;
    public ImageView mIvBg;
    /**
     * Null until loadTopicInfo succeeds; the participate click and bindTopicInfo both do nothing
     * while it is null.
     */
    public SplashAdItem mTopicInfo;
    public TextView mTvTopicDes;
    public TextView mTvTopicCount;
    public TextView mTopicTextTv;

    /**
     * Passed to the tab layout's updateScale in initViews; the same view is looked up again
     * further down and given 17 and 17.
     */
    private static final float BG_RATIO = 17.33f;
    private static final float MARGIN_RATIO = 15.33f;

    /**
     * Static entry point the load callback uses to rebind this activity's views once the topic has
     * arrived.
     */
    public static void refreshTopicViews(MultimediaEditVideoMakerComponentActivity activity) {
        activity.bindTopicInfo();
    }

    /**
     * Must run after setContentView, since every view here is found by id in the inflated layout.
     */
    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        mTitleTv = (TextView) findViewById(R.id.mihaa_tv_title);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.mihaa_ll_bottom);
        bottomLayout.setNestedScrollingEnabled(true);
        mRlParticipateInTopic = (RelativeLayout) findViewById(R.id.mihaa_rl_participate_in_topic);
        mParticipateInTopicTv = (TextView) findViewById(R.id.mihaa_tv_participate_in_topic);
        mParticipateInTopicTv.setText(ResourceStrings.getString(R.string.mihaa_participate_in_topic));
        mParticipateInTopicTv.setOnClickListener(new View.OnClickListener() {
            public transient long spareLong;
            public transient int spareInt;
            public transient float spareFloat;

            public float constantFloat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public long constantLongAt(int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float constantFloatOf(float f, float f1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Taps that come before the topic response arrives are ignored rather than opening
                // an empty topic.
                if (mTopicInfo != null) {
                    LiveAnchorEndReasonConstActivity.INSTANCE.openTopic(getActivity(), mTopicInfo);
                }
            }
        });
        mIvBg = (ImageView) findViewById(R.id.mihaa_iv_bg);
        ImageView mIvBack = (ImageView) findViewById(R.id.mihaa_iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            public transient int spareInt;
            public transient float spareFloat;

            public long constantLongAt(int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public int constantIntOf(float f, float f1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The back icon simply closes this screen.
                finish();
            }
        });
        mTvTopicDes = (TextView) findViewById(R.id.mihaa_tv_topic_des);
        mTvTopicCount = (TextView) findViewById(R.id.mihaa_tv_topic_count);
        mTopicTextTv = (TextView) findViewById(R.id.mihaa_tv_topic_text);

        mTabLayout = (ModuleSKUDetail25PublishCatalogLoadingViewLayout) findViewById(R.id.mihaa_tabLayout);
        mTabLayout.updateScale(BG_RATIO, MARGIN_RATIO);
        mTabLayout.setTabListener(this);
        mTabLayout.setIndicatorVisible(true);

        mViewpager = (StrangerRecentClusterMessageModel) findViewById(R.id.mihaa_msg_viewpager);

        // Fragment order must match the title order below (index 0 recommend, index 1 newest),
        // because onTabSelected picks a fragment by tab position from this list.
        mFragments = new ArrayList<>();
        mFragments.add(GroupNoticeFeedsDataServiceFragment.createFragment(444, mTopicId));
        mFragments.add(MomentFragment.newInstance(mTopicId));
        mViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mFragments));
        mViewpager.addOnPageChangeListener(this);

        // Same id as mTabLayout, so this is the same view; here it receives the titles and is tied
        // to the pager.
        ModuleSKUDetail25PublishCatalogLoadingViewLayout tabLayout = (ModuleSKUDetail25PublishCatalogLoadingViewLayout) findViewById(R.id.mihaa_tabLayout);
        ArrayList<String> idlist = new ArrayList<>();
        idlist.add(ResourceStrings.getString(R.string.mihaa_recommend));
        idlist.add(ResourceStrings.getString(R.string.mihaa_newest));
        // setupWithTitles takes an array, so the title list is copied into one sized to its two
        // entries.
        String[] ids = idlist.toArray(new String[idlist.size()]);
        tabLayout.updateScale(17.0F, 17.0F);
        tabLayout.setIndicatorVisible(true);
        tabLayout.setupWithTitles(mViewpager,ids);
        // Pager and tabs both start on the first page so that the selection and the visible page
        // agree.
        mViewpager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.mihaa_appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            public transient float spareFloat;
            public transient char spareChar;
            public transient long spareLong;

            public int constantIntOf(float f, float f1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void noOp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long constantLongOf(long l) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Logs the name of every state change, including intermediate ones.
                Log.d(StringDecoder.decode("PCYmeis=="), state.name());
                // EXPANDED shows the large title and description and hides the toolbar title;
                // COLLAPSED does the reverse; any other state leaves visibility as it was.
                if (state == AppBarState.EXPANDED) {
                    Logger2.debugAsync(StringDecoder.decode("DgIXbA8dOw9XDBwR="), StringDecoder.decode("isPyy9Lv="));
                    mTitleTv.setVisibility(View.GONE);
                    mTopicTextTv.setVisibility(View.VISIBLE);
                    mTvTopicDes.setVisibility(View.VISIBLE);
                } else if (state == AppBarState.COLLAPSED) {
                    Logger2.debugAsync(StringDecoder.decode("DgIXbA8dOw9XDBwR="), StringDecoder.decode("ifj/y+HP="));
                    mTitleTv.setVisibility(View.VISIBLE);
                    mTopicTextTv.setVisibility(View.GONE);
                    mTvTopicDes.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Page changes trigger nothing here; refreshing happens only through onTabSelected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onPageSelected(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * position indexes mFragments, so it must be 0 or 1, and the fragment there is cast to
     * RefreshRecyclerFragment before refresh is called.
     */
    @Override
    public void onTabSelected(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RefreshRecyclerFragment fragment = (RefreshRecyclerFragment) mFragments.get(position);
        fragment.refresh();
    }

    @Override
    public void onTabReselected(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Order matters: the layout must exist before initViews looks up views, and the views must
     * exist before loadTopicInfo's callback binds them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_topics_for_details_page);
        // A missing extra yields topic id 0, which is still passed to the fragments and the
        // request.
        mTopicId = this.getIntent().getIntExtra(EXTRA_TOPIC_ID, 0);
        this.initViews();
        loadTopicInfo();

    }

    /**
     * Wraps the topic id in an intent under EXTRA_TOPIC_ID and launches this activity through
     * ActivityRouter.startActivitySafely.
     */
    public static void start(Context context, int topicId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intent intent = new Intent(context, MultimediaEditVideoMakerComponentActivity.class)
                .putExtra(EXTRA_TOPIC_ID, topicId);
        ActivityRouter.startActivitySafely(context, intent);
    }

    /**
     * Builds request parameters from mTopicId and shows a loading dialog that both the success and
     * failure paths dismiss.
     */
    private void loadTopicInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> map = RequestParams.buildParams(mTopicId);
        DialogUtils.showLoading(this);
        HttpClient.load(map, 0, new RequestCallback() {
            public transient char spareChar;
            public transient long spareLong;

            public void handleResponse(int requestCode, ApiResponse2<TopicDetailResponse> response, int i, Object o) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                // The topic is stored before rebinding, because bindTopicInfo reads only
                // mTopicInfo.
                mTopicInfo = response.getData().topic;
                refreshTopicViews(MultimediaEditVideoMakerComponentActivity.this);
            }

            @Override
            public void onFailure(int requestCode, String status, int i, Object o) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // On failure mTopicInfo stays null, so the header keeps its unbound state and
                // participate taps stay ignored.
                DialogUtils.dismissLoading();
            }

            public float constantFloatOf(char c1, char c2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float constantFloat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onSuccess(int requestCode, Object data, int i, Object o) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The untyped data is cast to ApiResponse2 and handed to handleResponse, which
                // holds the success logic.
                handleResponse(requestCode, (ApiResponse2) data, i, o);
            }
        });
    }

    /**
     * Does nothing until a topic has loaded; otherwise it fills every header view from mTopicInfo.
     */
    private void bindTopicInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (mTopicInfo == null) {
            return;
        }
        // The participate row is shown only when participateStatus is exactly 1.
        mRlParticipateInTopic.setVisibility(mTopicInfo.participateStatus == 1 ? View.VISIBLE : View.GONE);
        mTitleTv.setText(mTopicInfo.title);
        mTopicTextTv.setText(mTopicInfo.title);
        mTvTopicDes.setText(mTopicInfo.description);
        // Count falls back to 0 when momentCount cannot be parsed; Long.parseLong also throws
        // NumberFormatException for null, so a missing count lands here too.
        long count = 0;
        try {
            count = Long.parseLong(mTopicInfo.momentCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        NumberFormat numFormat = new DecimalFormat(StringDecoder.decode("TFFEDU1MR0AeUw==="));
        String countText = HashUtils2.formatNumber(count, "");
        // The larger threshold is checked first: 25000 becomes 25000 / 10000f = 2.5 with the
        // ten-thousand suffix, while testing 1000 first would give 25 with the other suffix; 1500
        // becomes 1.5 with the thousand suffix; below 1000 the HashUtils2 result is kept.
        if (count >= 10000) {
            countText = numFormat.format(count / 10000f) + StringDecoder.decode("GA===");
        } else if (count >= 1000) {
            countText = numFormat.format(count / 1000f) + StringDecoder.decode("BA===");
        }
        // The formatted count is placed into the localized moment-count string.
        mTvTopicCount.setText(
                UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_topic_moment_count), ImageOptions.withSuffix(countText, ""))
        );
        // Loads the cover image from its URL into the header background view.
        ImageLoaderProxy.getInstance().displayInImageView(mTopicInfo.coverUrl, mIvBg);
    }

    /**
     * Returns false on every call, whatever the activity's state.
     */
    @Override
    public boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    public long constantLong() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long constantLongAt(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long constantLongOf(float f, float f1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
