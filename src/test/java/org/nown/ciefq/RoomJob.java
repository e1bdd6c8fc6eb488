package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import org.json.JSONObject;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.launguage.evidence.DynamicPluginRegisterService;
import unnamed.ClickGuard;
import unnamed.FixPopoverController;
import unnamed.GiftPickerPopup;
import unnamed.GsonUtils;
import unnamed.ImSessionManager;
import unnamed.MihaaUserInfo;
import unnamed.MusicRoomFragment;
import unnamed.RoomInfo2;
import unnamed.RoomController;
import unnamed.RoomMoreDialog;
import unnamed.SeatDialogController;
import unnamed.SendTextRequest;
import unnamed.TraceFacade;
import unnamed.UserInfoDialog;
import unnamed.UserSession;
import unnamed.VoiceEngine;

/**
 * Enters a voice room as the program does, behind the login (the held account's session, the IM sign-in, the voice
 * engine's service, the room list's join), for the tests of jobs inside a room; and leaves it after.
 */
final class RoomJob {
  private RoomJob() {
  }

  interface Step {
    void run() throws Exception;
  }

  /**
   * The join records through EventTracker, whose hidden date pattern (README "Known limits") stops it on the main
   * looper at any point of the join; only that error is passed over.
   */
  static void pastEventTracker(Step step) throws Exception {
    try {
      step.run();
    } catch (LinkageError knownLimit) {
      Throwable why = knownLimit.getCause() != null ? knownLimit.getCause() : knownLimit;
      if (!(knownLimit + java.util.Arrays.toString(why.getStackTrace())).contains("EventTracker")) throw knownLimit;
    }
  }

  /** Joins the room and waits until its session is connected and its panel is laid in. */
  static ActivityController<StBatchTicketQueryRspActivity> enter(String roomId) throws Exception {
    return enter(roomId, null);
  }

  /** Joins the room as a link does that asks for an action inside it (entryAction, an app link). */
  static ActivityController<StBatchTicketQueryRspActivity> enter(String roomId, String entryAction) throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    restartComposeDispatch();
    LoginJob.startSession();
    ImSessionManager.getInstance().loginPending = false; // an earlier test's sign-in may have ended unanswered (Robolectric drops it)
    ImSessionManager.getInstance().login(); // the app's IM sign-in, which the room's group needs
    // the IM SDK's own sign-in, which the group join checks: each test's app restarts the SDK signed out (its
    // InitRunnable), while ImSessionManager.loggedIn, a static, still holds an earlier test's sign-in
    Idle.expect(() -> !V2TIMManager.getInstance().getLoginUser().isEmpty());
    bindVoiceEngine();
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the room list that opens the room
    RoomController.getInstance().roomInfo = null; // no room held: an earlier test's main screen may have joined one
    RoomInfo2 room = new RoomInfo2();
    room.setRoomId(roomId);
    if (entryAction == null) RoomController.getInstance().joinRoomByPassword(room, "");
    else RoomController.getInstance().openRoomActivity(room, 0, entryAction, 0f, "");
    shadowOf(Looper.getMainLooper()).idle();
    ActivityController<StBatchTicketQueryRspActivity> opening = Robolectric.buildActivity(
        StBatchTicketQueryRspActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    pastEventTracker(opening::setup); // the screen joins: the room request, then its IM group
    BooleanSupplier laidIn = () -> TraceFacade.session != null && TraceFacade.session.isConnected()
        && opening.get().findViewById(R.id.mihaa_ffGameView) != null;
    for (int i = 0; i < 3 && !laidIn.getAsBoolean(); i++) {
      // the test's clock runs as the join's time passes: a group-attribute sync during the join asks for the room's
      // redraw 500 ms on (RoomController.onRoomDetail, 1256), and the join's own redraw asked meanwhile is dropped
      pastEventTracker(() -> Idle.until(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        return laidIn.getAsBoolean();
      }));
    }
    assertTrue("the room's session connected and its panel laid in", laidIn.getAsBoolean());
    return opening;
  }

  /**
   * Compose's main dispatcher, a static, posts once to the main looper and takes no more posts until that one has run;
   * an earlier test's post that Robolectric dropped at that test's end (work that arrived after its last idle) leaves it
   * waiting for good, and no Compose panel (the room's VIP panel) shows an answer after. Its flags are cleared and it
   * is asked to post again, which runs what waits.
   */
  static void restartComposeDispatch() throws Exception {
    CoroutineDispatcher main = (CoroutineDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
    for (String posted : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
      Field flag = AndroidUiDispatcher.class.getDeclaredField(posted);
      flag.setAccessible(true);
      flag.setBoolean(main, false);
    }
    main.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the room bind the voice engine's service, as the system does for the app. */
  static void bindVoiceEngine() {
    // An earlier test's join that ended after it (on its pool) may have bound the engine in that test's app, where no
    // engine answered (a link without a binder): the engine goes away and the room binds it anew.
    VoiceEngine.getInstance().onServiceDisconnected(null);
    VoiceEngine.getInstance().destroy();
    Intent engine = new Intent(RuntimeEnvironment.getApplication(), DynamicPluginRegisterService.class);
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(engine.getComponent(),
        Robolectric.buildService(DynamicPluginRegisterService.class, engine).create().get().onBind(engine));
  }

  /** Opens the gift picker's gifts tab and picks the gift of that name (its cell), once the tab lists it. */
  static void pickGift(GiftPickerPopup panel, String name) throws Exception {
    Idle.expect(() -> panel.tabLayout.getTabCount() > 1); // the panel lays its tabs out once their request is answered
    panel.tabLayout.getTabAt(1).view.performClick(); // the gifts
    View content = panel.getContentView();
    Idle.expect(() -> {
      content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
      content.layout(0, 0, 720, content.getMeasuredHeight());
      return Views.find(content, name) != null;
    });
    View gift = Views.find(content, name);
    while (!gift.hasOnClickListeners()) gift = (View) gift.getParent(); // its cell
    gift.performClick();
  }

  /** Taps the row of the room bar's more menu that bears that title, once the menu lists it (scrolled into sight). */
  static void tapMoreItem(StBatchTicketQueryRspActivity room, int title) throws Exception {
    for (String last : new String[] {"lastClickTime", "lastKeyedClickTime"}) { // the more button's guard keeps its last
      Field lastTap = ClickGuard.class.getDeclaredField(last); // tap in a static: an earlier test's clock may lie ahead
      lastTap.setAccessible(true);
      lastTap.setLong(null, 0L);
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the guard's interval
    room.findViewById(R.id.mihaa_iv_room_more).performClick();
    int[] at = {-1};
    Idle.expect(() -> {
      RoomMoreDialog menu = Views.resumed(room.getSupportFragmentManager(), RoomMoreDialog.class);
      for (int i = 0; menu != null && i < menu.adapter.getItems().size(); i++) {
        if (((RoomMoreDialog.MenuItem) menu.adapter.getItems().get(i)).titleRes == title) at[0] = i;
      }
      return at[0] >= 0;
    });
    RecyclerView rows = Views.recycler(Views.resumed(room.getSupportFragmentManager(), RoomMoreDialog.class).requireView());
    rows.scrollToPosition(at[0]);
    shadowOf(Looper.getMainLooper()).idle();
    Views.tap(rows.findViewHolderForAdapterPosition(at[0]).itemView); // the menu's row
  }

  /** The card of the user on a seat of the grid, as a tap on the seat's avatar opens it, once their profile is bound. */
  static UserInfoDialog tapSeatAvatar(StBatchTicketQueryRspActivity screen, int uid) throws Exception {
    RecyclerView grid = RoomJob.seatGrid(screen.getWindow().getDecorView());
    int[] at = {-1};
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the grid redraws 100 ms after the seats come
      java.util.List<unnamed.Card> seats = RoomController.getInstance().getSeats();
      for (int i = 0; i < seats.size(); i++) if (seats.get(i).getUserId() == uid) at[0] = i;
      if (at[0] >= 0) grid.scrollToPosition(at[0]); // the grid lays out only the rows that show
      return at[0] >= 0 && grid.findViewHolderForAdapterPosition(at[0]) != null;
    });
    grid.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.mihaa_briv_user_avater).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.micActionText != null && card.micActionText.getText().length() > 0); // the profile is bound
    return card;
  }

  /** The room's seat grid (a plain view of the room screen's own layout holds the same id). */
  static RecyclerView seatGrid(View v) {
    if (v instanceof RecyclerView && v.getId() == R.id.mihaa_rv_seats) return (RecyclerView) v;
    for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
      RecyclerView found = seatGrid(((android.view.ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  /**
   * The host takes the empty seat from its menu (RoomSeatsView.onSeatClick -> manageSeat, "to the mic"); the room's
   * seats come back as the stand-in's room message, through the room's IM group and its router, until the user sits.
   */
  static void takeSeat(StBatchTicketQueryRspActivity screen, int seat) throws Exception {
    ((MusicRoomFragment) screen.getSupportFragmentManager().getFragments().get(0)).manageSeat(seat, false);
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView rows = SeatDialogController.getInstance().optionsSheet.recyclerView;
    String toTheMic = screen.getString(R.string.mihaa_oneself_to_mic);
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (Views.find(rows.getChildAt(i), toTheMic) != null) rows.getChildAt(i).performClick();
    }
    Idle.expect(() -> RoomController.getInstance().getSeats().stream()
        .anyMatch(card -> card.getSeatNo() == seat && card.getUserId() == UserSession.getUserId()));
  }

  /**
   * A room message that no call of the stand-in sends (a rocket's launch, the turntable's and Lucky 777's results), sent
   * to the room's IM group as the server sends its own: its kind (RoomMessageRouter's) in the description, its JSON.
   */
  static void roomMessage(String roomId, int kind, JSONObject data) {
    com.tencent.imsdk.v2.InMemoryIm.get().sendGroupFromServer("room-" + roomId, V2TIMManager.getMessageManager()
        .createCustomMessage(data.toString().getBytes(), "{\"GwsXSw===\":" + kind + "}", null));
  }

  /** The user (token) sends a gift in the room as its gift panel does: the gift, how many to each receiver (ids joined by commas), further keys. */
  static void sendGift(String token, String room, String receivers, String gift, String count, String... more) throws Exception {
    String[] send = {"Gx0MSwA==", token, "HRsD=", room, "GhsDXQ===", receivers, "CBsD=", gift, "AQcK=", count};
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBAQJACigeCFo==", java.util.stream.Stream.concat(java.util.Arrays.stream(send), java.util.Arrays.stream(more)).toArray(String[]::new));
  }

  /**
   * Another user comes into the room through their own session with the stand-in (their login, then the room join that
   * the room list sends), as their own app does: the room's members hear their entry. Returns their session's token.
   */
  static String joinAs(String account, String secret, String roomId) throws Exception {
    String token = LoginJob.token(account, secret);
    join(token, roomId);
    return token;
  }

  /** The room join that the room list sends, with that session's token: the join answer's data. */
  private static JSONObject join(String token, String roomId) throws Exception {
    return LoginJob.ask("LhETRwEBWDxBDAQkFhhBEAZaDQcwC1o2GgAUOAEUCA===", "Gx0MSwA==", token, "HRsD=", roomId);
  }

  /**
   * Another user comes into the room (as joinAs) and types a line, which their app sends as it sends its lines
   * (SendTextRequest, from their room session, over the room's IM group under their own IM sign-in). This process holds
   * one IM session: the member signs in to the IM, joins the group, sends and leaves; then the user signs in again and
   * gets the line, as the IM keeps a group's message for a member who was away.
   */
  static void memberSays(String account, String secret, String roomId, String text) throws Exception {
    String token = LoginJob.token(account, secret);
    MihaaUserInfo member = GsonUtils.gson.fromJson(join(token, roomId).getJSONObject("GgECXCcBEQE==").toString(), MihaaUserInfo.class);
    FixPopoverController session = new FixPopoverController(Integer.parseInt(roomId)); // the member's room session
    session.setGroupId("room-" + roomId);
    session.setUserProvider(member);
    String me = V2TIMManager.getInstance().getLoginUser();
    V2TIMManager.getInstance().logout(null);
    V2TIMManager.getInstance().login(String.valueOf(member.getUid()), "member-sig", null);
    V2TIMManager.getInstance().joinGroup(session.getGroupId(), "", null);
    BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, sent) -> new SendTextRequest("0", text, session, 0, null).invoke(scope, sent));
    V2TIMManager.getInstance().quitGroup(session.getGroupId(), null);
    V2TIMManager.getInstance().logout(null);
    V2TIMManager.getInstance().login(me, "user-sig", null);
  }

  /**
   * The users on the stand-in's seats leave them through their own user card's leave (the card's seat action, each from
   * their own session with the stand-in), and the room hears it through its IM group: RoomController is app-wide, and
   * later tests start with no seats.
   */
  static void offTheSeats() {
    try {
      boolean left = false;
      for (Map.Entry<Integer, Map<Integer, Integer>> room : StandInState.<Map<Integer, Map<Integer, Integer>>>held("seats").entrySet()) {
        for (Map.Entry<Integer, Integer> seat : new ArrayList<>(room.getValue().entrySet())) {
          LoginJob.ask("LhETRwEBWDxBDAQkFhhBGwlYBxsSJEEKBygPEg===", "Gx0MSwA==", ownToken(seat.getValue()), "HRsD=", String.valueOf(room.getKey()),
              "Gx0SRwo==", String.valueOf(seat.getValue()), "Hx0U=", String.valueOf(seat.getKey()), "AhsEehcfEg===", "0");
          left = true;
        }
      }
      if (left) Idle.until(() -> RoomController.getInstance().getSeats().stream().noneMatch(seat -> seat.getUserId() > 0));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** A session token of the stand-in's user, signed in with the account and password the stand-in holds for them. */
  private static String ownToken(int uid) throws Exception {
    Object user = StandInState.<Map<Integer, Object>>held("users").get(uid);
    Field account = user.getClass().getDeclaredField("account"), password = user.getClass().getDeclaredField("password");
    account.setAccessible(true);
    password.setAccessible(true);
    return LoginJob.token((String) account.get(user), (String) password.get(user));
  }

  static void leave(ActivityController<StBatchTicketQueryRspActivity> opening) {
    if (opening != null) offTheSeats();
    if (opening != null) opening.pause().stop().destroy(); // the room screen lets go of the room's events
    VoiceEngine.getInstance().destroy(); // the room bound the voice engine; later tests start without it
    TraceFacade.stop(0);
    RoomController.getInstance().releaseAudioResources(); // as leaveRoom's stopStreaming does: the next join joins its voice channel anew
    RoomController.getInstance().disconnected = true; // as leaveRoom does (it stops on EventTracker here): the next join enters anew
    RoomController.getInstance().roomInfo = null; // no room held: the next join, of any room, is no switch
    UserSession.userId = 0; // app-wide: later tests start signed out
    UserSession.state = 0;
    // Compose's frame dispatcher waits for the frame it asked for; the next test's reset would drop it for good.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }
}
