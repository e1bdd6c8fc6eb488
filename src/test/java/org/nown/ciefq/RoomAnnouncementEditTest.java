package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.concurrent.atomic.AtomicReference;
import androidx.appcompat.widget.ActionMenuView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity;
import subarea.filepath.axis.dete.talent.VFeedLiveFeedPageCellActivity;
import unnamed.UserSession;

/**
 * J20: the room's owner edits the announcement, or the room's name, from the room settings and saves it; opened again,
 * the settings show it. A name over its 20 letters is refused on the edit page. A cover picked for the room is uploaded,
 * shown, and kept as the room's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomAnnouncementEditTest {
  private String ownerToken;
  private SwiftyDropbox16NSDataSerializerActivity settings;

  @After
  public void signOut() throws Exception {
    // the room's announcement as it was: later joins of the room read it back from the room's attributes
    if (ownerToken != null) LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "DQcLQgsbHgA==", "", "HRsD=", "200001", "Gx0MSwA==", ownerToken);
    if (ownerToken != null) LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "HRwGQws==", "Star Party", "HRsD=", "200001", "Gx0MSwA==", ownerToken);
    if (ownerToken != null) LoginJob.ask("HR0IQ0AaBwpPFww3CR4COwpJ=", "HxoIWgE==", "", "HRsD=", "200001", "Gx0MSwA==", ownerToken);
    LoginJob.signInHeldAccount(); // later tests hold the held account's token, not the owner's
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void savedAnnouncementIsShownWhenReopened() throws Exception {
    save(edit(R.id.mihaa_room_announcement_layout), "Quiet after midnight");
    Idle.until(() -> row(settings, R.id.mihaa_room_announcement_layout).contentEquals("Quiet after midnight"));

    assertEquals("Quiet after midnight", row(open(), R.id.mihaa_room_announcement_layout));
  }

  @Test
  public void savedRoomNameIsShownWhenReopenedAndATooLongOneIsRefused() throws Exception {
    VFeedLiveFeedPageCellActivity page = edit(R.id.mihaa_room_rname_layout);
    save(page, "A party name of thirty letters");
    assertEquals(page.getString(R.string.mihaa_char_number_illegal), ShadowToast.getTextOfLatestToast());
    assertFalse("the edit page closed on a too long name", page.isFinishing());
    save(page, "Moon Party");
    Idle.until(() -> row(settings, R.id.mihaa_room_rname_layout).contentEquals("Moon Party"));

    assertEquals("Moon Party", row(open(), R.id.mihaa_room_rname_layout));
  }

  @Test
  public void pickedCoverIsUploadedAndKeptAsTheRoomsCover() throws Exception {
    signInAsOwner();
    settings = open();
    PictureJob.pickFromAlbum(settings, settings.findViewById(R.id.mihaa_room_room_avater_layout));
    ImageView cover = settings.findViewById(R.id.mihaa_room_bg_iv);
    Idle.until(() -> cover.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 40);

    assertTrue("the settings show no uploaded cover", cover.getDrawable() instanceof BitmapDrawable
        && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 40); // the picked picture's
    assertFalse("the room holds no cover", LoginJob.ask("HR0IQ0AIEhp8DAYILx8JHQ===", "HRsD=", "200001", "Gx0MSwA==", ownerToken)
        .optString("HxsEcRsdGw===").isEmpty());
  }

  /** Types the text on the edit page and taps its save. */
  private static void save(VFeedLiveFeedPageCellActivity page, String text) {
    ((EditText) page.findViewById(R.id.mihaa_edit_activity_et)).setText(text);
    ((ActionMenuView) page.findViewById(R.id.mihaa_action)).getMenu().findItem(R.id.mihaa_menu_edit_text).getActionView().performClick();
  }

  /** Signs in as the room's owner, opens its settings and taps the row; the edit page it opens. */
  private VFeedLiveFeedPageCellActivity edit(int rowId) throws Exception {
    signInAsOwner();
    settings = open();
    Views.tap(settings.findViewById(rowId));

    AtomicReference<Intent> edit = new AtomicReference<>();
    Idle.until(() -> {
      Intent started = shadowOf(settings).getNextStartedActivity(); // the settings start others on opening
      if (started != null && started.hasExtra(VFeedLiveFeedPageCellActivity.EXTRA_ENTRY)) edit.set(started);
      return edit.get() != null;
    });
    VFeedLiveFeedPageCellActivity page = Robolectric.buildActivity(VFeedLiveFeedPageCellActivity.class, edit.get()).setup().get();
    ActionMenuView menu = page.findViewById(R.id.mihaa_action);
    Idle.expect(() -> menu.getMenu().findItem(R.id.mihaa_menu_edit_text) != null);
    return page;
  }

  private void signInAsOwner() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // Knight owns room 200001 in the stand-in's data
    JSONObject owner = LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000002", "HxMUXRkL=", "654321");
    ownerToken = owner.getString("Gx0MSwA==");
    UserSession.setToken(ownerToken);
    UserSession.userId = owner.getInt("GhsD=");
  }

  private static SwiftyDropbox16NSDataSerializerActivity open() throws Exception {
    Intent intent = new Intent().putExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, 200001);
    SwiftyDropbox16NSDataSerializerActivity settings =
        Robolectric.buildActivity(SwiftyDropbox16NSDataSerializerActivity.class, intent).setup().get();
    Idle.until(settings.collectView::isEnabled);
    return settings;
  }

  private static String row(SwiftyDropbox16NSDataSerializerActivity settings, int rowId) {
    return ((TextView) settings.findViewById(rowId).findViewById(R.id.mihaa_setting_content_tv))
        .getText().toString();
  }
}
