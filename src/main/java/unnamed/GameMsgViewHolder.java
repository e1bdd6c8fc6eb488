/*
 * Shows a game message row in a room message list. bind fills the view only when the row's payload
 * is an EveInlineFilterInfo: it sets a background image or a default drawable, the game icon, the
 * label text and a click listener. A click opens the game of the payload's type through
 * GameEntryLauncher.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class GameMsgViewHolder extends ItemViewHolder {

    public GameMsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.mihaa_kroom_msg_recy_item_common_game);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void bind(RoomMsgAdapter mAdapter, ListItemModel items, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object itemPayload = null;
        if (items != null) {
            itemPayload = items.payload;
        }
        final EveInlineFilterInfo data = itemPayload instanceof EveInlineFilterInfo ? (EveInlineFilterInfo) itemPayload : null;
        // With any other payload type, or a null row, the view is left as it was, including any
        // click listener set earlier.
        if (data != null) {
            // A blank resource falls back to the default game background; otherwise the resource
            // is loaded as an image into the content layout.
            if (UserBadgeUtils.isBlank(data.getResource())) {
                setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_common_game_msg_bg);
            } else {
                ImageLoaderProxy.getInstance().displayWithCallback(data.getResource(), getView(R.id.mihaa_layoutContent), DisplayOptions.STANDARD);
            }
            ImageLoaderProxy.getInstance().displayWithTransform(data.getGameIcon(), (ImageView) getView(R.id.mihaa_image), DisplayOptions.STANDARD);
            itemView.setOnClickListener(clicked -> GameMsgViewHolder.dispatchItemClick(this, data, clicked));
            // items cannot be null here, because data was taken from its payload.
            CharSequence msgText = items.label;
            // A null label leaves the previous text in place.
            if (msgText != null) {
                setText(R.id.mihaa_tvContent, msgText);
            }
        }
    }

    /**
     * Static entry used by the click lambda; it forwards to handleItemClick.
     */
    public static void dispatchItemClick(GameMsgViewHolder holder, EveInlineFilterInfo data, View view) {
        handleItemClick(holder, data, view);
    }

    private static final void handleItemClick(GameMsgViewHolder holder, final EveInlineFilterInfo data, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(data, "$this_apply");
        final Context ctx = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        // Opens the game with the payload's game type, 0 and GAME_OPEN_KEY, using the row view's
        // context.
        GameEntryLauncher.openGame(ctx, data.getGameType(), 0, GameEntryLauncher.GAME_OPEN_KEY);
    }
}
