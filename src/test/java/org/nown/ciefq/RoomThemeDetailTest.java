package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.launguage.bach.sheltered.MessageViewActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.CustomizeDaysDialog;
import unnamed.MediaPickerHelper;
import unnamed.RoomThemeDialog;
import unnamed.ThemeMoreFragment;
import unnamed.UserSession;

/**
 * J24: the room's theme page lists the room's themes, each with its state (a free one says so); a tapped theme opens
 * its detail (RoomThemeDialog) with its name and its use button; a priced theme's buy takes its price from the wallet
 * and offers its renewal and use, and its use closes the page, which then marks it as the room's theme. The add tile
 * takes a picked photo, whose days it charges and uploads; the list then shows the room's own theme under review. An
 * approved own theme with no days left is bought for days as the photo is, without a photo, and is then used. The
 * photo's detail offers to pick another (upload again), which opens the picker and then the detail again. In a room, an
 * admin's more menu opens the room's theme page (its decoration row).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomThemeDetailTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void signOut() throws Exception {
    if (opening != null) {
      RoomJob.leave(opening);
      RoomLockMenuTest.knightSets("delRole"); // the user no admin again
    }
    UserSession.userId = 0; // app-wide: later tests start signed out
    StandInState.<java.util.Map<String, ?>>held("roomThemes").remove("200001");
    StandInState.<java.util.Map<String, ?>>held("roomThemesBought").remove("200001");
    StandInState.<java.util.Map<String, ?>>held("roomCustomThemes").remove("200001");
    StandInState.<java.util.Map<String, ?>>held("roomThemes").remove("200002");
    StandInState.<java.util.Map<String, Object>>held("roomCustomThemes")
        .put("200002", StandInState.<com.google.gson.JsonObject>held("data").getAsJsonObject("roomCustomThemes").get("200002").deepCopy());
  }

  @Test
  public void aTappedThemeOpensItsDetail() throws Exception {
    MessageViewActivity page = openThemes();
    ThemeMoreFragment themes = Views.resumed(page.getSupportFragmentManager(), ThemeMoreFragment.class);
    View free = Views.recycler(themes.getView()).getChildAt(0);
    assertEquals(page.getString(R.string.mihaa_free), ((TextView) free.findViewById(R.id.mihaa_tv_theme_info)).getText().toString());

    Views.tap(free);
    Idle.expect(() -> Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class) != null);
    View detail = Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class).getView();
    assertEquals("Starry night", ((TextView) detail.findViewById(R.id.mihaa_tv_theme_name)).getText().toString());
    assertEquals(View.VISIBLE, detail.findViewById(R.id.mihaa_tv_use).getVisibility());
  }

  @Test
  public void aBoughtThemeIsPaidAndUsedByTheRoom() throws Exception {
    signInWith(300);
    MessageViewActivity page = openThemes();
    ThemeMoreFragment themes = Views.resumed(page.getSupportFragmentManager(), ThemeMoreFragment.class);
    Views.tap(Views.recycler(themes.getView()).getChildAt(1)); // Rose garden: 300 for 7 days
    Idle.expect(() -> Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class) != null);
    View detail = Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class).getView();

    Views.tap(detail.findViewById(R.id.mihaa_tv_buy));
    Idle.expect(() -> detail.findViewById(R.id.mihaa_ll_renew).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, detail.findViewById(R.id.mihaa_tv_buy).getVisibility());
    assertEquals(0, LoginJob.ask("walletBalance", "Gx0MSwA==", UserSession.getToken()).getLong("diamonds"));

    Views.tap(detail.findViewById(R.id.mihaa_tv_use_theme));
    Idle.expect(page::isFinishing);
    ThemeMoreFragment again = Views.resumed(openThemes().getSupportFragmentManager(), ThemeMoreFragment.class);
    assertEquals(View.GONE, Views.recycler(again.getView()).getChildAt(0).findViewById(R.id.mihaa_iv_select_theme).getVisibility());
    assertEquals(View.VISIBLE, Views.recycler(again.getView()).getChildAt(1).findViewById(R.id.mihaa_iv_select_theme).getVisibility());
  }

  @Test
  public void aPickedPhotoIsBoughtAsTheRoomsOwnTheme() throws Exception {
    signInWith(200);
    MessageViewActivity page = openThemes();
    ThemeMoreFragment themes = Views.resumed(page.getSupportFragmentManager(), ThemeMoreFragment.class);
    RoomThemeDialog detail = photoDetail(page, themes); // the add tile: 100 a day
    Idle.expect(() -> detail.getView().findViewById(R.id.mihaa_tvPurchases).getWidth() > 0); // the photo's preview laid out
    detail.getView().findViewById(R.id.mihaa_tvPurchases).performClick(); // the preview's decoded photo may push it below the window
    Idle.expect(() -> Views.resumed(detail.getChildFragmentManager(), CustomizeDaysDialog.class) != null);
    View days = Views.resumed(detail.getChildFragmentManager(), CustomizeDaysDialog.class).getView();
    clearClickGuard();
    days.findViewById(R.id.mihaa_tvPlus).performClick();
    days.findViewById(R.id.mihaa_tvBuy).performClick();

    Idle.expect(() -> Views.recycler(themes.getView()).getChildCount() == 4);
    assertEquals(page.getString(R.string.mihaa_under_review),
        ((TextView) Views.recycler(themes.getView()).getChildAt(3).findViewById(R.id.mihaa_tv_theme_info)).getText().toString());
    assertEquals(0, LoginJob.ask("walletBalance", "Gx0MSwA==", UserSession.getToken()).getLong("diamonds"));
    // the dialog sends the photo's compressed copy (deleted once sent; made again here as it does): the tile shows its bytes
    File copy = MediaPickerHelper.compressImageFile(new File(page.getCacheDir(), "picked.png").getPath());
    String sent = ";base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(copy.toPath()));
    ImageView shown = Views.recycler(themes.getView()).getChildAt(3).findViewById(R.id.mihaa_iv_theme_bg);
    assertTrue(String.valueOf(new DrawableImageViewTarget(shown).getRequest()).contains(sent));
  }

  @Test
  public void uploadAgainPicksAnotherPhoto() throws Exception {
    MessageViewActivity page = openThemes();
    ThemeMoreFragment themes = Views.resumed(page.getSupportFragmentManager(), ThemeMoreFragment.class);
    RoomThemeDialog detail = photoDetail(page, themes);
    Idle.expect(() -> detail.getView().findViewById(R.id.mihaa_tvUploadAgain).getWidth() > 0);
    PictureJob.pickFromAlbum(page, detail.getView().findViewById(R.id.mihaa_tvUploadAgain)); // its album sheet opens
    Idle.expect(() -> Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class) != null);
    assertEquals(View.VISIBLE, Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class).getView()
        .findViewById(R.id.mihaa_llCustomize).getVisibility());
  }

  @Test
  public void anApprovedOwnThemeIsBoughtForDaysAndUsed() throws Exception {
    signInWith(100);
    MessageViewActivity page = openThemes(200002, 4);
    ThemeMoreFragment themes = Views.resumed(page.getSupportFragmentManager(), ThemeMoreFragment.class);
    View own = Views.recycler(themes.getView()).getChildAt(3); // the room's approved photo, 100 a day, no days left
    assertEquals(page.getString(R.string.mihaa_is_expired), ((TextView) own.findViewById(R.id.mihaa_tv_theme_info)).getText().toString());
    Views.tap(own);
    Idle.expect(() -> Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class) != null);
    RoomThemeDialog detail = Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class);
    detail.getView().findViewById(R.id.mihaa_tv_buy).performClick(); // its buy takes days, as the photo's upload does, without a photo
    Idle.expect(() -> Views.resumed(detail.getChildFragmentManager(), CustomizeDaysDialog.class) != null);
    clearClickGuard();
    Views.resumed(detail.getChildFragmentManager(), CustomizeDaysDialog.class).getView().findViewById(R.id.mihaa_tvBuy).performClick();

    Idle.expect(() -> Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class) == null
        && ((TextView) Views.recycler(themes.getView()).getChildAt(3).findViewById(R.id.mihaa_tv_theme_info)).getText().toString()
            .endsWith(page.getString(R.string.mihaa_room_theme_renewal_days, "1")));
    assertEquals(0, LoginJob.ask("walletBalance", "Gx0MSwA==", UserSession.getToken()).getLong("diamonds"));
    Views.tap(Views.recycler(themes.getView()).getChildAt(3));
    Idle.expect(() -> Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class) != null);
    Views.tap(Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class).getView().findViewById(R.id.mihaa_tv_use));
    Idle.expect(page::isFinishing);
    ThemeMoreFragment again = Views.resumed(openThemes(200002, 4).getSupportFragmentManager(), ThemeMoreFragment.class);
    assertEquals(View.VISIBLE, Views.recycler(again.getView()).getChildAt(3).findViewById(R.id.mihaa_iv_select_theme).getVisibility());
  }

  @Test
  public void aPulledRefreshStopsSpinningOnceReloaded() throws Exception {
    MessageViewActivity page = openThemes();
    SwipeRefreshLayout pull = Views.resumed(page.getSupportFragmentManager(), ThemeMoreFragment.class).getBinding().content.refreshLayout;
    pull.setRefreshing(true); // pulled down: the spinner shows, and once it has moved in its listener reloads the page
    java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
    assertTrue(Idle.until(() -> !pull.isRefreshing()));
  }

  @Test
  public void anAdminsDecorationRowOpensTheRoomsThemes() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomLockMenuTest.knightSets("addRole");
    opening = RoomJob.enter("200001");
    RoomJob.tapMoreItem(opening.get(), R.string.mihaa_room_decoration);
    shadowOf(Looper.getMainLooper()).idle(); // the page starts from the main thread's queue
    Intent themes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MessageViewActivity.class.getName(), themes.getComponent().getClassName());
    assertEquals(200001, themes.getIntExtra(MessageViewActivity.EXTRA_ROOM_ID, 0));
  }

  /** Signs the held account (100001) in with that many diamonds in its wallet. */
  private static void signInWith(long diamonds) throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    ApiStub.credit(100001, diamonds - LoginJob.ask("walletBalance", "Gx0MSwA==", UserSession.getToken()).getLong("diamonds"));
  }

  /** The buy's ClickGuard keeps its last tap in a static: an earlier test's clock may lie ahead. */
  private static void clearClickGuard() throws Exception {
    java.lang.reflect.Field lastTap = unnamed.ClickGuard.class.getDeclaredField("lastClickTime");
    lastTap.setAccessible(true);
    lastTap.setLong(null, 0L);
  }

  /** The detail of a photo picked through the page's add tile. */
  private static RoomThemeDialog photoDetail(MessageViewActivity page, ThemeMoreFragment themes) throws Exception {
    PictureJob.pickFromAlbum(page, Views.recycler(themes.getView()).getChildAt(2));
    Idle.expect(() -> Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class) != null);
    return Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class);
  }

  /** The room 200001's theme page, opened from a started screen, with its two themes and its add tile listed. */
  private static MessageViewActivity openThemes() throws Exception {
    return openThemes(200001, 3);
  }

  /** The room's theme page, opened from a started screen, once it lists that many tiles. */
  private static MessageViewActivity openThemes(int room, int tiles) throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    SnsCapaAlbumExport.counter = 1; // opened from the room, which is started
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageViewActivity.class)
        .putExtra(MessageViewActivity.EXTRA_ROOM_ID, room);
    MessageViewActivity page = Robolectric.buildActivity(MessageViewActivity.class, intent).setup().get();
    ThemeMoreFragment themes = Views.resumed(page.getSupportFragmentManager(), ThemeMoreFragment.class);
    Idle.expect(() -> Views.recycler(themes.getView()).getChildCount() == tiles);
    return page;
  }
}
