/*
 * View binding for a room list row under a MimeTypeSpecLayout root. bind looks up nine child views
 * by id: avatar, hall level icon, national flag, room level icon, title list, hot view, and
 * ranking, room name and user name texts. Each lookup is nested inside the previous null check, so
 * the first missing view ends the chain and its id goes into the exception message.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import subarea.filepath.frames.recoginition.fitsize.PolymerAppSearchV1SearchBannerCardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRoomBinding implements ViewBinding {

    public final MimeTypeSpecLayout rootView;

    /**
     * Bound from id mihaa_ivAvater and must be an ActionCardLiveRelatedConversationModel.
     */
    public final ActionCardLiveRelatedConversationModel avatar;

    /**
     * Bound from id mihaa_iv_hall_level.
     */
    public final ImageView hallLevelIcon;

    /**
     * Bound from id mihaa_ivRoomLevel.
     */
    public final ImageView roomLevelIcon;

    /**
     * Bound from id mihaa_recyclerTitle.
     */
    public final RecyclerView titleList;

    public final PolymerAppSearchV1SearchBannerCardView hotView;

    /**
     * Bound from id mihaa_tvRanking; the room and user name fields below come from
     * mihaa_tvRoomName and mihaa_tvUserName.
     */
    public final TextView rankingText;

    public final TextView roomNameText;

    public final TextView userNameText;

    // The national flag view is looked up in bind() but not kept.
    private ItemRoomBinding(MimeTypeSpecLayout mimeTypeSpecLayout, ActionCardLiveRelatedConversationModel actionCardLiveRelatedConversationModel, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, PolymerAppSearchV1SearchBannerCardView polymerAppSearchV1SearchBannerCardView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = mimeTypeSpecLayout;
        this.avatar = actionCardLiveRelatedConversationModel;
        this.hallLevelIcon = imageView;
        // roomLevelIcon takes the third ImageView argument (mihaa_ivRoomLevel), not the second;
        // reordering the arguments would change which view each field holds.
        this.roomLevelIcon = imageView3;
        this.titleList = recyclerView;
        this.hotView = polymerAppSearchV1SearchBannerCardView;
        this.rankingText = textView;
        this.roomNameText = textView2;
        this.userNameText = textView3;
    }

    public static ItemRoomBinding bind(View rootView) {
        // i is updated before each lookup so the thrown message names the view that was missing.
        int i = R.id.mihaa_ivAvater;
        ActionCardLiveRelatedConversationModel actionCardLiveRelatedConversationModel = (ActionCardLiveRelatedConversationModel) ViewFinder.findChildView(rootView, R.id.mihaa_ivAvater);
        if (actionCardLiveRelatedConversationModel != null) {
            i = R.id.mihaa_iv_hall_level;
            ImageView imageView = (ImageView) ViewFinder.findChildView(rootView, R.id.mihaa_iv_hall_level);
            if (imageView != null) {
                // The flag must exist for bind to succeed even though no field keeps it, so a
                // layout without mihaa_iv_national_flag makes bind throw.
                i = R.id.mihaa_iv_national_flag;
                ImageView imageView2 = (ImageView) ViewFinder.findChildView(rootView, R.id.mihaa_iv_national_flag);
                if (imageView2 != null) {
                    i = R.id.mihaa_ivRoomLevel;
                    ImageView imageView3 = (ImageView) ViewFinder.findChildView(rootView, R.id.mihaa_ivRoomLevel);
                    if (imageView3 != null) {
                        i = R.id.mihaa_recyclerTitle;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, R.id.mihaa_recyclerTitle);
                        if (recyclerView != null) {
                            // The view with id mihaa_tvHot is cast to
                            // PolymerAppSearchV1SearchBannerCardView, so the layout must use that
                            // class there or bind throws ClassCastException.
                            i = R.id.mihaa_tvHot;
                            PolymerAppSearchV1SearchBannerCardView polymerAppSearchV1SearchBannerCardView = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.findChildView(rootView, R.id.mihaa_tvHot);
                            if (polymerAppSearchV1SearchBannerCardView != null) {
                                i = R.id.mihaa_tvRanking;
                                TextView textView = (TextView) ViewFinder.findChildView(rootView, R.id.mihaa_tvRanking);
                                if (textView != null) {
                                    i = R.id.mihaa_tvRoomName;
                                    TextView textView2 = (TextView) ViewFinder.findChildView(rootView, R.id.mihaa_tvRoomName);
                                    if (textView2 != null) {
                                        i = R.id.mihaa_tvUserName;
                                        TextView textView3 = (TextView) ViewFinder.findChildView(rootView, R.id.mihaa_tvUserName);
                                        if (textView3 != null) {
                                            // Casting rootView requires the inflated root to be a
                                            // MimeTypeSpecLayout.
                                            return new ItemRoomBinding((MimeTypeSpecLayout) rootView, actionCardLiveRelatedConversationModel, imageView, imageView2, imageView3, recyclerView, polymerAppSearchV1SearchBannerCardView, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to mihaa_tvRanking exists but mihaa_tvRoomName is absent,
        // i holds mihaa_tvRoomName and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public MimeTypeSpecLayout getRoot() {
        return this.rootView;
    }
}
