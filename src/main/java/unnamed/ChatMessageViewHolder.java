/*
 * A chat-message row holder that hands its row layout to ChatMessageHolder, inflates a
 * text-content layout into the content frame, and shows the item's label in that content's text
 * view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageViewHolder extends ChatMessageHolder {

  public ChatMessageViewHolder(ViewGroup parent) {
    super(parent, R.layout.mihaa_list_item_kroom_msg_chat);
    Intrinsics.checkNotNullParameter(parent, "parent");
  }

  @Override
  public void bindContent(FrameLayout content) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // With a null frame nothing is inflated, so the row has no text-content layout.
    if (content != null) {
      View.inflate(content.getContext(), R.layout.mihaa_kroom_layout_msg_recy_item_txt_content, content);
    }
  }

  @Override
  public void bindFooter(
      RoomMsgAdapter adapter,
      ListItemModel item,
      int index) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    // With a null item setText is not called, so the text view keeps whatever it showed before.
    if (item != null) {
      setText(R.id.mihaa_list_item_content_tv, item.label);
    }
  }
}
