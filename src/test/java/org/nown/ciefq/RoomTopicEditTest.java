package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import java.util.concurrent.atomic.AtomicReference;
import androidx.appcompat.widget.ActionMenuView;
import org.json.JSONObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.E31ASTSeriesDataActivity;
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity;
import unnamed.UserSession;

/**
 * J20: the room's owner edits the room's topic from the room settings, on its own edit page (which needs its toolbar for
 * the save button), whose random button fills in a topic the server offers, and saves it; the settings' topic row shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomTopicEditTest {
  private String ownerToken;
  private SwiftyDropbox16NSDataSerializerActivity settings;

  @After
  public void signOut() throws Exception {
    // the room's topic as the data file gives it: later joins of the room read it back
    if (ownerToken != null) LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "GxMLRTEbGB5HAA===", "Star Party", "HRsD=", "200001", "Gx0MSwA==", ownerToken);
    LoginJob.signInHeldAccount();
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void savedTopicIsShownInTheSettings() throws Exception {
    E31ASTSeriesDataActivity page = openTopicPage();
    ActionMenuView menu = page.findViewById(R.id.mihaa_action);
    EditText input = page.findViewById(R.id.mihaa_edit_activity_et);
    int turn = StandInState.<Integer>held("topicTurn"); // an earlier test may have asked for one
    JsonArray offered = StandInState.<JsonObject>held("data").getAsJsonArray("roomTopics");
    String current = input.getText().toString(); // the room's topic
    Views.tap(page.findViewById(R.id.mihaa_tv_random_room_topic));
    Idle.until(() -> !input.getText().toString().equals(current));
    assertEquals(offered.get(turn % offered.size()).getAsString(), input.getText().toString());
    input.setText("Chat");
    menu.getMenu().findItem(R.id.mihaa_menu_edit_text).getActionView().performClick();
    TextView topic = settings.findViewById(R.id.mihaa_room_type_layout).findViewById(R.id.mihaa_setting_content_tv);
    Idle.until(() -> topic.getText().toString().equals("Chat"));
    assertEquals("Chat", topic.getText().toString());
  }

  /** J20: the server turns the owner's topic down (the owner's session has ended there): no "save success" shows. */
  @Test
  public void aTopicTheServerTurnsDownShowsNoSaveSuccess() throws Exception {
    E31ASTSeriesDataActivity page = openTopicPage();
    ActionMenuView menu = page.findViewById(R.id.mihaa_action);
    java.util.Map<String, Object> sessions = StandInState.held("sessions");
    Object session = sessions.remove(ownerToken); // the owner's session ends on the server
    try {
      ((EditText) page.findViewById(R.id.mihaa_edit_activity_et)).setText("Chat");
      menu.getMenu().findItem(R.id.mihaa_menu_edit_text).getActionView().performClick();
      Idle.expect(() -> ShadowToast.showedToast(page.getString(R.string.mihaa_modify_fail_retry)));
      assertFalse("a turned-down topic showed save success", ShadowToast.showedToast(page.getString(R.string.mihaa_save_success)));
    } finally {
      sessions.put(ownerToken, session);
    }
  }

  /** The room's owner signs in and opens room 200001's settings, then its topic row's edit page, until the save button shows. */
  private E31ASTSeriesDataActivity openTopicPage() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JSONObject owner = LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000002", "HxMUXRkL=", "654321");
    ownerToken = owner.getString("Gx0MSwA==");
    UserSession.setToken(ownerToken);
    UserSession.userId = owner.getInt("GhsD=");
    Intent intent = new Intent().putExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, 200001);
    settings = Robolectric.buildActivity(SwiftyDropbox16NSDataSerializerActivity.class, intent).setup().get();
    Idle.until(settings.collectView::isEnabled);
    Views.tap(settings.findViewById(R.id.mihaa_room_type_layout));
    AtomicReference<Intent> edit = new AtomicReference<>();
    Idle.until(() -> {
      Intent started = shadowOf(settings).getNextStartedActivity(); // the settings start others on opening
      if (started != null && started.hasExtra(E31ASTSeriesDataActivity.EXTRA_ENTRY)) edit.set(started);
      return edit.get() != null;
    });
    E31ASTSeriesDataActivity page = Robolectric.buildActivity(E31ASTSeriesDataActivity.class, edit.get()).setup().get();
    ActionMenuView menu = page.findViewById(R.id.mihaa_action);
    Idle.expect(() -> menu.getMenu().findItem(R.id.mihaa_menu_edit_text) != null);
    return page;
  }
}
