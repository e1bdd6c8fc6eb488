/*
 * Binds a chat-list row for a coin rebate message from a RebateInfo payload. It loads the fixed
 * background and the sender icon, fills the nickname and content text, draws the coin count as one
 * image per character, and makes the row clickable. A click with a non-blank target id opens the
 * seat popup and sends an analytics event.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.registery.beginner.CommonActionLogView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CoinRebateHolder extends ItemViewHolder {
    public CoinRebateHolder(ViewGroup parent) {
        super(parent, R.layout.mihaa_kroom_msg_recy_item_coin_rebate_pro);
    }

    @Override
    public void onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void bind(RoomMsgAdapter adapter, ListItemModel listItemModel, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object payload = listItemModel != null ? listItemModel.payload : null;
        // A payload that isn't a RebateInfo, including a null model, skips all binding, so the
        // row's views keep whatever they showed before.
        final RebateInfo info = payload instanceof RebateInfo ? (RebateInfo) payload : null;
        if (info != null) {
            ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_kroom_msg_rebate_super_reward_bg, findView(R.id.mihaa_imageBg));
            ImageLoaderProxy.getInstance().displayInImageView(info.getIconUrl(), (ImageView) findView(R.id.mihaa_item_showgift_showerIcon));
            CharSequence nickName = info.getNickName();
            // Null text becomes empty, so setText never receives null.
            if (nickName == null) {
                nickName = "";
            }
            setText(R.id.mihaa_item_reback_nick, nickName);
            CharSequence content = info.getContent();
            if (content == null) {
                content = "";
            }
            setText(R.id.mihaa_item_showgift_content, content);
            String countText = info.getCountText();
            Integer parsed;
            int count;
            // A null count text, or one for which parseInteger returns null, gives count 0. For
            // example "12" gives 12 and shows coins, while a text that yields null gives 0 and
            // clears them.
            if (countText != null && (parsed = NumberParser.parseInteger(countText)) != null) {
                count = parsed;
            } else {
                count = 0;
            }
            // When the count is 0 or less, the coins view is cleared.
            if (count > 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The characters drawn come from decodeWithKey applied to the count text, not from
                // the raw text that was parsed.
                String countStr = StringDecoder.decodeWithKey("Fx8ORg8OKE0fRVg==", info.getCountText());
                int i = 0;
                int length = countStr.length();
                // each character is rendered as its own image span
                while (i < length) {
                    char ch = countStr.charAt(i);
                    SpannableStringBuilder ssbChar = new SpannableStringBuilder(String.valueOf(ch));
                    Context context = SnsCapaAlbumExport.contextProvider.get();
                    // Each character picks its own drawable from getRebateSuperIcon, so a
                    // two-character string yields two image spans.
                    int rebateSuperIcon = UserBadgeUtils.getRebateSuperIcon(ch);
                    ImageSpan is1 = new ImageSpan(context, rebateSuperIcon);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers the single
                    // character, so the image is drawn in its place.
                    ssbChar.setSpan(is1, 0, ssbChar.length(), 33);
                    ssb.append((CharSequence) ssbChar);
                    i++;
                }
                View findView = findView(R.id.mihaa_rtv_coins);
                ((CommonActionLogView) findView).setText(ssb);
            } else {
                ((CommonActionLogView) findView(R.id.mihaa_rtv_coins)).setText("");
            }
            // A new listener is set on every bind. It replaces the earlier one and captures this
            // row's info.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRebateClick(info, view);
                }
            });
        }
    }

    static final void onRebateClick(RebateInfo info, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String targetId = info.getTargetId();
        // A null or blank target id makes the click do nothing.
        if (targetId != null && !StringsKt.isBlank(targetId)) {
            SeatDialogController.getInstance().showSeatPopup(0);
            CallbackDispatcher.addDecodedParam("h83zy9bukMqShODM=", new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4MHg5NBQ===")),
                    StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="));
        }
    }
}
