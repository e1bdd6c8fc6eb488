package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.nown.ciefq.apistub.ApiStub;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.VIModuleActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ImSessionManager;
import unnamed.RoomInfo2;
import unnamed.UserSession;

/**
 * J32 from a room: the room bar's share (the room screen's shareRoom) opens the friend picker with the joined room to
 * share. A picked friend gets the room's card and, left empty, the share's text as its hint reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomShareTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void shareButtonOpensTheFriendPickerWithTheRoom() throws Exception {
    opening = RoomJob.enter("200001");
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

    opening.get().findViewById(R.id.mihaa_iv_room_share).performClick(); // the room bar's share button
    shadowOf(Looper.getMainLooper()).idle();

    Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(VIModuleActivity.class.getName(), picker.getComponent().getClassName());
    assertEquals("200001", String.valueOf(((RoomInfo2) picker.getSerializableExtra(VIModuleActivity.EXTRA_SERIALIZABLE_MODEL)).getRoomId()));
  }

  @Test
  public void aPickedFriendGetsTheRoomCardAndTheHintAsText() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JSONObject data = LoginJob.startSession();
    V2TIMManager.getInstance().login(data.getString("BhYCQBoGEQdLEQ==="), "sig", null); // the IM sign-in (ImChatSyncTest's job)
    SnsCapaAlbumExport.counter = 1; // opened from the room, which is started
    RoomInfo2 room = new RoomInfo2();
    room.setRoomId("200001");
    room.setZone("Star Party");
    VIModuleActivity screen = Robolectric.buildActivity(VIModuleActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), VIModuleActivity.class).putExtra(VIModuleActivity.EXTRA_SERIALIZABLE_MODEL, room)).setup().get();
    Idle.until(() -> !screen.friends.isEmpty());
    RecyclerView list = screen.friendsRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    list.getChildAt(0).performClick(); // Knight
    shadowOf(Looper.getMainLooper()).idle();
    View popup = screen.sourcePanel.getContentView();
    assertEquals("Star Party", ((TextView) popup.findViewById(R.id.mihaa_tv_room_name)).getText().toString());
    try {
      Views.tap(popup.findViewById(R.id.mihaa_tv_send));
      Idle.until(screen::isFinishing); // the text sent, the picker (the app's top screen) closes
    } catch (SQLiteException knownLimit) { // then the share's local record runs hidden SQL (README "Known limits")
      if (!Arrays.toString(knownLimit.getStackTrace()).contains("RecordDao")) throw knownLimit;
    }

    AtomicReference<List<V2TIMMessage>> chat = new AtomicReference<>();
    V2TIMMessageListGetOption newest = new V2TIMMessageListGetOption();
    newest.setUserID("100002");
    newest.setCount(2);
    newest.setGetType(1);
    V2TIMManager.getMessageManager().getHistoryMessageList(newest, new V2TIMValueCallback<List<V2TIMMessage>>() {
      @Override public void onSuccess(List<V2TIMMessage> messages) { chat.set(messages); }
      @Override public void onError(int code, String desc) { }
    });
    Idle.expect(() -> chat.get() != null && chat.get().size() == 2);
    assertEquals(screen.getString(R.string.mihaa_share_room_hint), chat.get().get(0).getTextElem().getText());
    V2TIMMessage card = chat.get().get(1);
    assertEquals(105, new JSONObject(card.getCustomElem().getDescription()).getInt("GwsXSw==="));
    assertEquals("Star Party", new JSONObject(new String(card.getCustomElem().getData())).getString("HR0IQyAOGgs=="));
  }

  @Test
  public void aSendTappedBeforeTheSessionIsBackGoesOutWithIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    SnsCapaAlbumExport.counter = 1;
    RoomInfo2 room = new RoomInfo2();
    room.setRoomId("200001");
    VIModuleActivity screen = Robolectric.buildActivity(VIModuleActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), VIModuleActivity.class).putExtra(VIModuleActivity.EXTRA_SERIALIZABLE_MODEL, room)).setup().get();
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the picker is the app's top screen
    task.topActivity = new ComponentName(screen, VIModuleActivity.class);
    shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    Idle.until(() -> !screen.friends.isEmpty());
    RecyclerView list = screen.friendsRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    list.getChildAt(0).performClick(); // Knight
    shadowOf(Looper.getMainLooper()).idle();
    UserSession.state = 0; // the session not back yet: the send waits for it
    Views.tap(screen.sourcePanel.getContentView().findViewById(R.id.mihaa_tv_send));
    UserSession.activate();
    try {
      ImSessionManager.getInstance().login(); // the IM sign-in's success (-400) sends the waiting share
      Idle.until(screen::isFinishing);
    } catch (SQLiteException knownLimit) {
      if (!Arrays.toString(knownLimit.getStackTrace()).contains("RecordDao")) throw knownLimit;
    }
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aRoomWithBackgroundPagesReachesThePickerThroughAParceledIntent() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    RoomInfo2 room = RoomInfo2.parse(new JSONObject("{\"HRsD=\":\"200001\",\"DB4OSwAbJBhJAi0cCBACGwRd=\":{\"first\":{},\"second\":{}}}"));
    Parcel parcel = Parcel.obtain(); // a started screen's intent crosses the process in a parcel
    new Intent(RuntimeEnvironment.getApplication(), VIModuleActivity.class).putExtra(VIModuleActivity.EXTRA_SERIALIZABLE_MODEL, room).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    VIModuleActivity screen = Robolectric.buildActivity(VIModuleActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    assertEquals(200001, screen.shareItem.getRoomId());
    assertNotNull(screen.shareItem.getPages());
  }
}
