package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.GiftMessage;
import unnamed.GsonUtils;
import unnamed.RoomChatDialogFragment;
import unnamed.RoomChatListFragment;
import unnamed.UserSession;

/** J16: a gift the user sent to a friend shows in the room's chat sheet as that friend's row, naming the gift. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatGiftRowTest {
  @After
  public void signOut() {
    V2TIMManager.getInstance().logout(null);
  }

  @Test
  public void aSentGiftShowsInTheFriendsRow() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    V2TIMManager.getInstance().login(String.valueOf(UserSession.getUserId()), "sig", null);
    GiftMessage gift = new GiftMessage(); // the server's gift notice (IM custom type 201), as the sheet parses it
    gift.setSenderId(UserSession.getUserId());
    gift.setReceiverId(5151);
    gift.giftName = "Rose";
    gift.giftCount = 3;
    V2TIMMessage notice = V2TIMManager.getMessageManager().createCustomMessage(
        GsonUtils.toJson(gift).getBytes(StandardCharsets.UTF_8), "{\"GwsXSw===\":201}", null);
    V2TIMManager.getMessageManager().sendMessage(notice, "5151", null, 0, false, null, null);

    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RoomChatDialogFragment sheet = new RoomChatDialogFragment();
    sheet.show(room.getSupportFragmentManager(), "chat");
    room.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();
    RoomChatListFragment list = (RoomChatListFragment) sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_flroot);
    list.getView().setVisibility(View.GONE); // a bound row formats its date (TimeFormatter, README "Known limits")
    list.onMessagesReceived(Collections.singletonList(notice), false);
    Idle.until(() -> list.chatAdapter.getItems().stream().anyMatch(row -> row.sortOrder == 5151));
    assertTrue(list.chatAdapter.getItems().stream().anyMatch(row -> row.sortOrder == 5151 && row.title.contains("Rose")));
  }
}
