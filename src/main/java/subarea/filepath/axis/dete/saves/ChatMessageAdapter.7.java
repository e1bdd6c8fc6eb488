package subarea.filepath.axis.dete.saves;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMMessage;
import org.nown.ciefq.R;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import unnamed.ActionDispatcher;
import unnamed.AudioPlayer2;
import unnamed.ClickCallback2;
import unnamed.ImageOptionsHolder;
import unnamed.RecyclerAdapter;
import unnamed.ResourceUtils;
import unnamed.ViewFinder2;

/**
 * Adapter for V2TIMMessage rows. It is also the click, long-click and AudioPlayer2.PlayerListener
 * for those rows. Most holders are inner classes so they can read adapter state such as
 * conversationId.
 */
public final class ChatMessageAdapter extends RecyclerAdapter<V2TIMMessage> implements View.OnClickListener, View.OnLongClickListener, AudioPlayer2.PlayerListener {

    public boolean selectionMode;
    /**
     * One ImageOptionsHolder per adapter. It is final, so every holder bound by this adapter uses
     * the same instance.
     */
    public final ImageOptionsHolder cacheHelper = new ImageOptionsHolder();
    /**
     * Defaults to 0 until assigned. The follow tip reads it when clicked, not when the holder is
     * created.
     */
    public int conversationId;
    public transient int clickCount;
    public AudioPlayer2 voicePlayer;
    /**
     * Starts at -1, which is not a valid adapter position, so no row counts as selected until this
     * is set.
     */
    public int selectedPosition = -1;
    /**
     * No default value. It stays null until assigned, so callers must set it before any callback
     * fires.
     */
    public MessageActionListener listener;

    /**
     * Holder for a jump-to-detail row. The link text is the same for every message, so it is set
     * once here rather than on each bind.
     */
    public final class JumpViewHolder extends BaseMessageHolder {

        public final TextView jumpText;
        public transient long cachedRatio;
        public transient int cachedIndex;
        public transient float cachedStamp;

        public JumpViewHolder(View itemView) {
            super(itemView);
            this.jumpText = (TextView) itemView.findViewById(R.id.mihaa_tvJump);
            this.jumpText.setText(ResourceUtils.getString(R.string.mihaa_check_detail));
        }

        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // super.inflateOppositeView() has to run first, because oppositeBubble is read right
            // after it.
            View oppositeView = super.inflateOppositeView();
            // Resource id 0 removes the bubble background, so this row's opposite side is drawn
            // without the bubble drawable.
            oppositeBubble.setBackgroundResource(0);
            return oppositeView;
        }

        public float getRatio(long timestampOne, long timestampTwo) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public long getStamp(float ratio) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    /**
     * Holder for a courting card row. It finds its own opposite and self containers instead of
     * relying only on the base holder.
     */
    public final class CourtingCardViewHolder extends BaseMessageHolder {

        public final LinearLayout infoLayout;
        public final VSVoiceBusinessUIDataSourceView ringFlashView;
        public final ImageView envelopeBg;
        public final ImageView ringIcon;
        public final TextView bottomText;
        public final TextView topText;
        public final RelativeLayout matchInfo;
        public final TextView courtingTipOne;
        public final TextView courtingTipTwo;
        public final LinearLayout cardLayout;
        public transient long cachedRatio;
        public transient int cachedIndex;
        public transient float cachedProgress;

        public CourtingCardViewHolder(View view) {
            super(view);
            this.infoLayout = (LinearLayout) view.findViewById(R.id.mihaa_ll_ifno);
            ringFlashView = (VSVoiceBusinessUIDataSourceView) view.findViewById(R.id.mihaa_iv_ring_flash);
            // These assign the inherited side-layout fields from this card layout's own ids. Any
            // value set for them by the base constructor is replaced.
            this.oppositeLayout = (LinearLayout) view.findViewById(R.id.mihaa_opposite_ll);
            this.selfLayout = (LinearLayout) view.findViewById(R.id.mihaa_self_ll);
            this.envelopeBg = (ImageView) view.findViewById(R.id.mihaa_iv_envelope_bg);
            this.ringIcon = (ImageView) view.findViewById(R.id.mihaa_iv_ring);
            this.bottomText = (TextView) view.findViewById(R.id.mihaa_tv_bottom_text);
            this.topText = (TextView) view.findViewById(R.id.mihaa_tv_top_text);
            this.matchInfo = (RelativeLayout) view.findViewById(R.id.mihaa_rl_match_info);
            this.courtingTipOne = (TextView) view.findViewById(R.id.mihaa_tv_courting_tip_one);
            this.courtingTipTwo = (TextView) view.findViewById(R.id.mihaa_tv_courting_tip_two);
            this.cardLayout = (LinearLayout) view.findViewById(R.id.mihaa_ll_card);
        }

        /**
         * Static accessors take the holder explicitly. Passing null throws NullPointerException.
         */
        public static ImageView getEnvelopeBg(CourtingCardViewHolder holder) {
            return holder.envelopeBg;
        }

        public static RelativeLayout getMatchInfo(CourtingCardViewHolder holder) {
            return holder.matchInfo;
        }

        public static TextView getBottomText(CourtingCardViewHolder holder) {
            return holder.bottomText;
        }

        public static TextView getCourtingTipOne(CourtingCardViewHolder holder) {
            return holder.courtingTipOne;
        }

        public static TextView getCourtingTipTwo(CourtingCardViewHolder holder) {
            return holder.courtingTipTwo;
        }

        public static TextView getTopText(CourtingCardViewHolder holder) {
            return holder.topText;
        }

        public float getRingProgress() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public long getRingDelay(int n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getRingScale(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    /**
     * Static nested holder: it needs no adapter instance. It extends the plain
     * RecyclerView.ViewHolder, not BaseMessageHolder.
     */
    public static final class CpSuccessHolder extends RecyclerView.ViewHolder {

        public final TextView congratulationsText;
        public transient long adjustDelay;
        public transient char cachedChar;

        public CpSuccessHolder(View view) {
            super(view);
            // writes the congratulation text into the first line and returns the second line
            this.congratulationsText = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_congratulations_for_cp,
                    (TextView) view.findViewById(R.id.mihaa_tv_courting_success_one), view,
                    R.id.mihaa_tv_courting_success_two);
            ((TextView) view.findViewById(R.id.mihaa_tv_go_to_cp_home)).setText(ResourceUtils.getString(R.string.mihaa_go_to_cp_home));
        }

        public long delayFor(long index) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getAlpha() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    public final class DisconnectViewHolder extends BaseMessageHolder {

        public final ImageView envelopeBg;
        public final TextView disconnectTipText;
        public final RelativeLayout matchInfo;
        public final TextView courtingTip;
        public transient int cachedIndex;
        public transient float cachedProgress;

        /**
         * Holder for a disconnect notice with three text lines. The first two get fixed strings
         * here.
         */
        public DisconnectViewHolder(View view) {
            super(view);
            this.envelopeBg = (ImageView) view.findViewById(R.id.mihaa_iv_envelope_bg);
            // The calls are nested. The inner call writes mihaa_disconnect_cp into line one and
            // returns line two. The outer call writes mihaa_disconnect_cp_tip into line two and
            // returns line three. Line three is what disconnectTipText holds.
            this.disconnectTipText = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_disconnect_cp_tip,
                    (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_disconnect_cp,
                    (TextView) view.findViewById(R.id.mihaa_tv_disconnect_one), view, R.id.mihaa_tv_disconnect_two),
                    view, R.id.mihaa_tv_disconnect_three);
            this.matchInfo = (RelativeLayout) view.findViewById(R.id.mihaa_rl_match_info);
            this.courtingTip = (TextView) view.findViewById(R.id.mihaa_tv_courting_tip);
        }

        public static RelativeLayout getMatchInfo(DisconnectViewHolder holder) {
            return holder.matchInfo;
        }

        public static TextView getCourtingTip(DisconnectViewHolder holder) {
            return holder.courtingTip;
        }

        public static TextView getDisconnectTipText(DisconnectViewHolder holder) {
            return holder.disconnectTipText;
        }

        public float getDisconnectScale(int n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public void setDisconnectOffset(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    /**
     * Holder for a room invitation with an opposite half and a self half, each with its own hint,
     * avatar, name, id, join button and type.
     */
    public final class OppositeRoomViewHolder extends BaseMessageHolder {

        public transient long cachedTime;
        public transient int cachedIndex;
        public transient float cachedProgress;
        public final TextView oppositeRoomHint;
        public final UIBaseSetPswRichViewControllerView oppositeAvatar;
        public final TextView oppositeRoomName;
        public final TextView oppositeRoomId;
        public final TextView joinOppositeRoom;
        public final TextView oppositeRoomType;
        public final TextView selfRoomHint;
        public final UIBaseSetPswRichViewControllerView selfAvatar;
        public final TextView selfRoomName;
        public final TextView selfRoomId;
        public final TextView joinSelfRoom;
        public final TextView selfRoomType;

        public OppositeRoomViewHolder(View view) {
            super(view);
            oppositeRoomHint = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_hint);
            oppositeAvatar = (UIBaseSetPswRichViewControllerView) view.findViewById(R.id.mihaa_riv_room_opposite_avatar);
            LinearLayout llOppositeRoomInfo = (LinearLayout) view.findViewById(R.id.mihaa_rl_opposite_room_info);
            oppositeRoomName = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_name);
            oppositeRoomId = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_id);
            joinOppositeRoom = (TextView) view.findViewById(R.id.mihaa_tv_join_opposite_room);
            // Writes mihaa_touch_join into joinOppositeRoom and returns the view with id
            // mihaa_tv_opposite_room_type. The join label must therefore be found before this
            // line.
            oppositeRoomType = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_touch_join, joinOppositeRoom, view,
                    R.id.mihaa_tv_opposite_room_type);
            selfRoomHint = (TextView) view.findViewById(R.id.mihaa_tv_self_room_hint);
            selfAvatar = (UIBaseSetPswRichViewControllerView) view.findViewById(R.id.mihaa_riv_room_self_avatar);
            LinearLayout selfRoomInfo = (LinearLayout) view.findViewById(R.id.mihaa_rl_self_room_info);
            selfRoomName = (TextView) view.findViewById(R.id.mihaa_tv_self_room_name);
            selfRoomId = (TextView) view.findViewById(R.id.mihaa_tv_self_room_id);
            joinSelfRoom = (TextView) view.findViewById(R.id.mihaa_tv_join_self_room);
            // Same pattern for the self half: joinSelfRoom gets the label, and the self room type
            // view is returned.
            selfRoomType = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_touch_join, joinSelfRoom, view,
                    R.id.mihaa_tv_self_room_type);
        }

        public static UIBaseSetPswRichViewControllerView getOppositeAvatar(OppositeRoomViewHolder holder) {
            return holder.oppositeAvatar;
        }

        public static UIBaseSetPswRichViewControllerView getSelfAvatar(OppositeRoomViewHolder holder) {
            return holder.selfAvatar;
        }

        public static TextView getJoinOppositeRoom(OppositeRoomViewHolder holder) {
            return holder.joinOppositeRoom;
        }

        public static TextView getJoinSelfRoom(OppositeRoomViewHolder holder) {
            return holder.joinSelfRoom;
        }

        public static TextView getOppositeRoomHint(OppositeRoomViewHolder holder) {
            return holder.oppositeRoomHint;
        }

        public static TextView getOppositeRoomId(OppositeRoomViewHolder holder) {
            return holder.oppositeRoomId;
        }

        public static TextView getOppositeRoomName(OppositeRoomViewHolder holder) {
            return holder.oppositeRoomName;
        }

        public static TextView getOppositeRoomType(OppositeRoomViewHolder holder) {
            return holder.oppositeRoomType;
        }

        public static TextView getSelfRoomHint(OppositeRoomViewHolder holder) {
            return holder.selfRoomHint;
        }

        public static TextView getSelfRoomId(OppositeRoomViewHolder holder) {
            return holder.selfRoomId;
        }

        public static TextView getSelfRoomName(OppositeRoomViewHolder holder) {
            return holder.selfRoomName;
        }

        public static TextView getSelfRoomType(OppositeRoomViewHolder holder) {
            return holder.selfRoomType;
        }

        public int getViewType2() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int getSpanSize(int value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long getDuration2(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * Holder for a game invitation, laid out as an opposite half and a self half.
     */
    public final class GameViewHolder extends BaseMessageHolder {

        public transient float cachedScale;
        public transient char cachedChar;
        public transient long cachedTime;
        public final TextView oppositeGameHint;
        public final ImageView oppositeGameIcon;
        public final TextView oppositeGameName;
        public final TextView oppositeRoomName;
        public final TextView oppositeRoomId;
        public final TextView joinOppositeGame;
        public final TextView selfGameHint;
        public final ImageView selfGameIcon;
        public final TextView selfGameName;
        public final TextView selfRoomName;
        public final TextView selfRoomId;
        public final TextView joinSelfGame;

        public GameViewHolder(View view) {
            super(view);
            oppositeGameHint = (TextView) view.findViewById(R.id.mihaa_tv_opposite_game_hint);
            oppositeGameIcon = (ImageView) view.findViewById(R.id.mihaa_riv_game_opposite_icon);
            oppositeGameName = (TextView) view.findViewById(R.id.mihaa_tv_opposite_game_name);
            oppositeRoomName = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_name);
            oppositeRoomId = (TextView) view.findViewById(R.id.mihaa_tv_opposite_room_id);
            joinOppositeGame = (TextView) view.findViewById(R.id.mihaa_tv_join_opposite_game);
            // Writes mihaa_join_the_game into joinOppositeGame and returns selfGameHint.
            // selfGameHint itself gets no text here.
            selfGameHint = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_join_the_game, joinOppositeGame, view,
                    R.id.mihaa_tv_self_game_hint);
            selfGameIcon = (ImageView) view.findViewById(R.id.mihaa_riv_game_self_icon);
            selfGameName = (TextView) view.findViewById(R.id.mihaa_tv_self_game_name);
            selfRoomName = (TextView) view.findViewById(R.id.mihaa_tv_self_room_name);
            selfRoomId = (TextView) view.findViewById(R.id.mihaa_tv_self_room_id);
            joinSelfGame = (TextView) view.findViewById(R.id.mihaa_tv_join_self_game);
            // The self join button gets the same string directly, so both join buttons carry one
            // label.
            joinSelfGame.setText(ResourceUtils.getString(R.string.mihaa_join_the_game));
        }

        public static ImageView getOppositeGameIcon(GameViewHolder holder) {
            return holder.oppositeGameIcon;
        }

        public static ImageView getSelfGameIcon(GameViewHolder holder) {
            return holder.selfGameIcon;
        }

        public static TextView getJoinOppositeGame(GameViewHolder holder) {
            return holder.joinOppositeGame;
        }

        public static TextView getJoinSelfGame(GameViewHolder holder) {
            return holder.joinSelfGame;
        }

        public static TextView getOppositeGameHint(GameViewHolder holder) {
            return holder.oppositeGameHint;
        }

        public static TextView getOppositeGameName(GameViewHolder holder) {
            return holder.oppositeGameName;
        }

        public static TextView getOppositeRoomId(GameViewHolder holder) {
            return holder.oppositeRoomId;
        }

        public static TextView getOppositeRoomName(GameViewHolder holder) {
            return holder.oppositeRoomName;
        }

        public static TextView getSelfGameHint(GameViewHolder holder) {
            return holder.selfGameHint;
        }

        public static TextView getSelfGameName(GameViewHolder holder) {
            return holder.selfGameName;
        }

        public static TextView getSelfRoomId(GameViewHolder holder) {
            return holder.selfRoomId;
        }

        public static TextView getSelfRoomName(GameViewHolder holder) {
            return holder.selfRoomName;
        }

        @Override
        public void onFloatChanged(float n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void onCharChange(char a, char b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float getProgress() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    /**
     * Gift holder. Its fields are not final because each is filled only when its side is inflated.
     * After an opposite inflate the self fields stay null, and the reverse holds too.
     */
    public final class GiftViewHolder extends BaseMessageHolder {

        public ImageView oppositeGiftIcon;
        public TextView oppositeGiftNum;
        public TextView selfTextBubble;
        public ImageView selfGiftIcon;
        public TextView selfGiftNum;
        public transient int cachedCount;
        public transient float cachedScale;

        public GiftViewHolder(View view) {
            super(view);
        }

        @Override
        public View inflateOppositeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View itemView = super.inflateOppositeView();
            TextView oppositeTextBubble = (TextView) itemView.findViewById(R.id.mihaa_opposite_text_bubble);
            this.oppositeGiftIcon = (ImageView) itemView.findViewById(R.id.mihaa_iv_gift_opposite);
            this.oppositeGiftNum = (TextView) itemView.findViewById(R.id.mihaa_tv_gift_opposite_num);
            // The bubble field is copied to a local so the null check and the call see the same
            // value.
            TextView bubble = oppositeBubble;
            if (bubble != null) {
                // Integer.MAX_VALUE removes any maximum width the bubble had, so gift rows are not
                // capped by a bubble width limit.
                bubble.setMaxWidth(Integer.MAX_VALUE);
            }
            return itemView;
        }

        @Override
        public View inflateSelfView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The self view is inflated first, because the ids below are looked up inside the view
            // it returns.
            View itemView = super.inflateSelfView();
            this.selfTextBubble = (TextView) itemView.findViewById(R.id.mihaa_self_text_bubble);
            this.selfGiftIcon = (ImageView) itemView.findViewById(R.id.mihaa_iv_gift_self);
            this.selfGiftNum = (TextView) itemView.findViewById(R.id.mihaa_tv_gift_self_num);
            // Same null guard as the opposite side. selfBubble may be absent, and then no width
            // change is made.
            TextView bubble = selfBubble;
            if (bubble != null) {
                bubble.setMaxWidth(Integer.MAX_VALUE);
            }
            return itemView;
        }

        public float getBubbleScale(int n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public float getBubbleOffset(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    /**
     * Holder for the follow tip row. It is inner, not static, because the click handler reads the
     * enclosing adapter's conversationId.
     */
    public final class FollowTipViewHolder extends RecyclerView.ViewHolder {

        public transient float cachedWidth;
        public transient char cachedChar;
        public transient long cachedTime;
        public final TextView followTip;

        public FollowTipViewHolder(View view) {
            super(view);
            this.followTip = (TextView) view.findViewById(R.id.mihaa_tv_follow_tip);
            // The click goes through ClickCallback2 with this holder. It is not registered on the
            // adapter's own OnClickListener.
            this.followTip.setOnClickListener(new ClickCallback2(this, 3));
        }

        /**
         * Static entry point that forwards to the private handler, so code outside this class can
         * trigger it.
         */
        public static void dispatchFollowClick(FollowTipViewHolder holder, View view) {
            holder.handleFollowClick(view);
        }

        public static TextView getFollowTip(FollowTipViewHolder holder) {
            return holder.followTip;
        }

        private void handleFollowClick(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ActionDispatcher instance = ActionDispatcher.getInstance();
            // Sends request code 3103 for the adapter's current conversationId. If the id was
            // never set, 0 is sent.
            instance.submitRequest(ChatMessageAdapter.this.conversationId, 3103);
            if (view.getTag() != null && view.getTag() instanceof Integer) {
                ((Integer) view.getTag()).intValue();
            }
        }

        public float getCardWidth() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public int getTipOffset(char a) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float getTipScale(long a, long b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    /**
     * Holder for a send-ring row. Its views come from fixed ids in the ring layout.
     */
    public final class SendRingViewHolder extends BaseMessageHolder {

        public final VSVoiceBusinessUIDataSourceView svgaRingFlash;
        public final ImageView ivRingBg;
        public final ImageView ivRing;
        public final TextView tvSendRingOne;
        public final TextView tvSendRingTwo;
        public final RelativeLayout rlMatchInfo;
        public final TextView tvSendRingTip;
        public transient int cachedIndex;
        public transient float cachedProgress;

        public SendRingViewHolder(View view) {
            super(view);
            this.svgaRingFlash = (VSVoiceBusinessUIDataSourceView) view.findViewById(R.id.mihaa_svga_ring_flash);
            this.ivRingBg = (ImageView) view.findViewById(R.id.mihaa_iv_ring_bg);
            this.ivRing = (ImageView) view.findViewById(R.id.mihaa_iv_ring);
            this.tvSendRingOne = (TextView) view.findViewById(R.id.mihaa_tv_send_ring_one);
            this.tvSendRingTwo = (TextView) view.findViewById(R.id.mihaa_tv_send_ring_two);
            this.rlMatchInfo = (RelativeLayout) view.findViewById(R.id.mihaa_rl_match_info);
            this.tvSendRingTip = (TextView) view.findViewById(R.id.mihaa_tv_send_ring_tip);
        }

        public int getRingOffset(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void setRingIndex(int n) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    /**
     * Holder for a sign-in row. Only the signin text view has a static accessor.
     */
    public final class SignInViewHolder extends BaseMessageHolder {

        public final ImageView ringBg;
        public final TextView signinOne;
        public final TextView signinTwo;
        public final TextView signin;
        public final TextView signinTip;
        public final LinearLayout cardLayout;
        public transient long cachedTime;
        public transient int cachedIndex;
        public transient float cachedProgress;

        public SignInViewHolder(View view) {
            super(view);
            this.ringBg = (ImageView) view.findViewById(R.id.mihaa_iv_ring_bg);
            this.signinOne = (TextView) view.findViewById(R.id.mihaa_tv_sigin_one);
            this.signinTwo = (TextView) view.findViewById(R.id.mihaa_tv_sigin_two);
            this.signin = (TextView) view.findViewById(R.id.mihaa_tv_sigin);
            this.signinTip = (TextView) view.findViewById(R.id.mihaa_tv_sigin_tip);
            this.cardLayout = (LinearLayout) view.findViewById(R.id.mihaa_ll_card);
        }

        public static TextView getSignin(SignInViewHolder holder) {
            return holder.signin;
        }

        public long getSigninOffset(int n, int n2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long getSigninDelay(long timestampOne) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void refreshCard() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    /**
     * Plain data class for courting card content. The int width and height default to 0, and the
     * strings default to null, until filled.
     */
    public static final class CourtingInfo {
        public transient float ratio;
        public transient char separator;
        public transient long timestamp;
        public String avatarUrl;
        public String content;
        public String remark;
        public int width;
        public int height;

        public long getScore(float a) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float ratioOf(char a, char b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public long getTimestamp2() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * Callbacks from message rows to the screen that hosts the adapter.
     */
    public interface MessageActionListener {
        void onImageClick(String url);

        void onItemAction(V2TIMMessage message, int position);

        void onAvatarClick(View view, V2TIMMessage message);

        /**
         * Passes the message together with the conversation id and the values needed to show the
         * courting card. It does not rely on adapter fields.
         */
        void onCourtingAction(V2TIMMessage message, int conversationId, int chatType, int status, int type,
                String name, String avatarUrl, String content);

        void onDismiss2();
    }
}
