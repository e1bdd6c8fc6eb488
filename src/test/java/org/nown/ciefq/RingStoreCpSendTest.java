package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteException;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.FeedItem;
import unnamed.ProfileCacheManager;
import unnamed.RingStoreFragment;
import unnamed.UserSession;

/** J47: a user with a CP who buys a ring in the ring store sends it to the CP: the server gives it, and its card goes to the CP's chat. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RingStoreCpSendTest {
  @After
  public void signOut() {
    ProfileCacheManager.getInstance().getCurrentRecord().chart = null; // the cached profile: later tests' Tester has no CP
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theBoughtRingGoesToTheCpAndItsCardToTheChat() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JSONObject data = LoginJob.startSession(); // Tester, whose CP house holds Luna (100003)
    V2TIMManager.getInstance().login(data.getString("BhYCQBoGEQdLEQ==="), "sig", null);
    ApiStub.credit(100001, 520);
    FeedItem profile = ProfileCacheManager.getInstance().getCurrentRecord(); // the own profile, as its info load keeps it
    profile.chart = new FeedItem.ChartData();
    profile.chart.score = 100003; // the CP's user id (the info's CP object, "DAI4WwcL=")
    ProfileCacheManager.cacheRecordFor(ProfileCacheManager.getInstance(), profile);

    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RingStoreFragment store = RingStoreBuySendsRingTest.tapBuy(me);
    Idle.expect(() -> store.buySuccessDialog != null && store.buySuccessDialog.isShowing());
    store.buySuccessDialog.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick(); // "send ring"
    AtomicReference<List<V2TIMMessage>> chat = new AtomicReference<>();
    try { // the sent card's local record runs hidden SQL (README "Known limits")
      Idle.until(() -> ringCard(chat));
    } catch (SQLiteException knownLimit) {
      if (!Arrays.toString(knownLimit.getStackTrace()).contains("RecordDao")) throw knownLimit;
    }
    Idle.expect(() -> ringCard(chat));
    assertEquals(3, new JSONObject(new String(chat.get().get(0).getCustomElem().getData())).getInt("HRsJSScL=")); // the Moon ring
  }

  /** Asks the IM history for the newest message with the CP; true once it is a ring card (type 601). */
  private static boolean ringCard(AtomicReference<List<V2TIMMessage>> into) {
    V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
    option.setUserID("100003");
    option.setCount(1);
    option.setGetType(1);
    V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
      @Override public void onSuccess(List<V2TIMMessage> messages) { into.set(messages); }
      @Override public void onError(int code, String desc) { }
    });
    return into.get() != null && !into.get().isEmpty() && into.get().get(0).getCustomElem() != null
        && into.get().get(0).getCustomElem().getDescription().contains("601");
  }
}
