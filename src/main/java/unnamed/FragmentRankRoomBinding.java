package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the room rank page (RankRoomFragment, layout mihaa_fragment_rank_room): the podium of the top three,
 * the rest of the list, the empty states and the viewer's own room row (selfItem, an ItemRoomBinding).
 */
public final class FragmentRankRoomBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView background;
    public final XCDeviceUtilLayout topRankLayout;
    public final SBJson5StreamParserStateObjectGotKey topEmptyState;
    public final SBJson5StreamParserStateObjectGotKey emptyState;
    public final RecyclerView rankRecycler;
    public final Group firstGroup;
    public final RMSquareBtnManagerView firstAvatar;
    public final TextView firstNameText;
    public final TextView firstSubtitleText;
    public final TextView firstAmountText;
    public final ImageView firstLevelIcon;
    public final ImageView firstHallIcon;
    public final QShopOrderQuerySvrCheckUnpaidRspView firstRecycler;
    public final Group secondGroup;
    public final RMSquareBtnManagerView secondAvatar;
    public final TextView secondNameText;
    public final TextView secondSubtitleText;
    public final TextView secondAmountText;
    public final ImageView secondLevelIcon;
    public final ImageView secondHallIcon;
    public final QShopOrderQuerySvrCheckUnpaidRspView secondRecycler;
    public final ImageView secondBg;
    public final Group thirdGroup;
    public final RMSquareBtnManagerView thirdAvatar;
    public final TextView thirdNameText;
    public final TextView thirdSubtitleText;
    public final TextView thirdAmountText;
    public final ImageView thirdLevelIcon;
    public final ImageView thirdHallIcon;
    public final QShopOrderQuerySvrCheckUnpaidRspView thirdRecycler;
    public final ImageView thirdBg;

    public final ItemRoomBinding selfItem;

    private FragmentRankRoomBinding(ConstraintLayout rootView, View[] views, ItemRoomBinding selfItem) {
        this.rootView = rootView;
        this.background = (ImageView) views[0];
        this.topRankLayout = (XCDeviceUtilLayout) views[1];
        this.topEmptyState = (SBJson5StreamParserStateObjectGotKey) views[2];
        this.emptyState = (SBJson5StreamParserStateObjectGotKey) views[3];
        this.rankRecycler = (RecyclerView) views[4];
        this.firstGroup = (Group) views[5];
        this.firstAvatar = (RMSquareBtnManagerView) views[6];
        this.firstNameText = (TextView) views[7];
        this.firstSubtitleText = (TextView) views[8];
        this.firstAmountText = (TextView) views[9];
        this.firstLevelIcon = (ImageView) views[10];
        this.firstHallIcon = (ImageView) views[11];
        this.firstRecycler = (QShopOrderQuerySvrCheckUnpaidRspView) views[12];
        this.secondGroup = (Group) views[13];
        this.secondAvatar = (RMSquareBtnManagerView) views[14];
        this.secondNameText = (TextView) views[15];
        this.secondSubtitleText = (TextView) views[16];
        this.secondAmountText = (TextView) views[17];
        this.secondLevelIcon = (ImageView) views[18];
        this.secondHallIcon = (ImageView) views[19];
        this.secondRecycler = (QShopOrderQuerySvrCheckUnpaidRspView) views[20];
        this.secondBg = (ImageView) views[21];
        this.thirdGroup = (Group) views[22];
        this.thirdAvatar = (RMSquareBtnManagerView) views[23];
        this.thirdNameText = (TextView) views[24];
        this.thirdSubtitleText = (TextView) views[25];
        this.thirdAmountText = (TextView) views[26];
        this.thirdLevelIcon = (ImageView) views[27];
        this.thirdHallIcon = (ImageView) views[28];
        this.thirdRecycler = (QShopOrderQuerySvrCheckUnpaidRspView) views[29];
        this.thirdBg = (ImageView) views[30];
        this.selfItem = selfItem;
    }

    public static FragmentRankRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_fragment_rank_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view must be there; the first one missing is named in the exception. */
    public static FragmentRankRoomBinding bind(View rootView) {
        int[] ids = {
                R.id.mihaa_ivBg, R.id.mihaa_llRankTop, R.id.mihaa_noDataTop, R.id.mihaa_noData, R.id.mihaa_recyclerview, R.id.mihaa_llFirst, R.id.mihaa_ivFirst, R.id.mihaa_tvFirstName, R.id.mihaa_tvFirstRoomName, R.id.mihaa_tvFirstHot, R.id.mihaa_ivFirstLevel, R.id.mihaa_ivFirstHall, R.id.mihaa_rvFirstTitle, R.id.mihaa_llSecond, R.id.mihaa_ivSecond, R.id.mihaa_tvSecondName, R.id.mihaa_tvSecondRoomName, R.id.mihaa_tvSecondHot, R.id.mihaa_ivSecondLevel, R.id.mihaa_ivSecondHall, R.id.mihaa_rvSecondTitle, R.id.mihaa_flBgSecond, R.id.mihaa_llThird, R.id.mihaa_ivThird, R.id.mihaa_tvThirdName, R.id.mihaa_tvThirdRoomName, R.id.mihaa_tvThirdHot, R.id.mihaa_ivThirdLevel, R.id.mihaa_ivThirdHall, R.id.mihaa_rvThirdTitle, R.id.mihaa_flBgThird};
        View[] views = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
            if (views[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
            }
        }
        View self = ViewBindings.findChildViewById(rootView, R.id.mihaa_layoutSelf);
        if (self == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mihaa_layoutSelf)));
        }
        return new FragmentRankRoomBinding((ConstraintLayout) rootView, views, ItemRoomBinding.bind(self));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
