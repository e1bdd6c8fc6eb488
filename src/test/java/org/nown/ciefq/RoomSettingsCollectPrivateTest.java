package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import unnamed.LoadingDialog;
import unnamed.UserSession;

/**
 * J20: a visitor collects a room and turns its private switch on in the room settings; opened again, the settings show
 * both kept. The cover row, under its title, shows the cover full size at the visitor's tap, and a tap on it closes it;
 * the level row opens the room level page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomSettingsCollectPrivateTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void collectAndPrivateSwitchAreKeptWhenReopened() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    SwiftyDropbox16NSDataSerializerActivity settings = open();
    assertFalse(settings.collectView.isSelected());
    settings.collectView.performClick();
    Idle.expect(settings.collectView::isSelected);
    Views.tap(settings.findViewById(R.id.mihaa_iv_private_switch));
    Idle.until(settings.findViewById(R.id.mihaa_iv_private_switch)::isSelected);

    SwiftyDropbox16NSDataSerializerActivity again = open();
    assertTrue(again.collectView.isSelected());
    assertTrue(again.findViewById(R.id.mihaa_iv_private_switch).isSelected());
  }

  @Test
  public void thePrivateSwitchStaysAsItWasWhenTheAnswerIsEmpty() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    View privateSwitch = open().findViewById(R.id.mihaa_iv_private_switch);
    boolean was = privateSwitch.isSelected();
    try (LocalApi empty = new LocalApi(call -> "")) {
      Views.tap(privateSwitch);
      assertFalse(Idle.until(() -> privateSwitch.isSelected() != was));
    }
  }

  @Test
  public void theCoverShowsFullSizeUntilTappedAndTheLevelRowOpensTheLevelPage() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    SwiftyDropbox16NSDataSerializerActivity settings = open();
    View full = settings.findViewById(R.id.mihaa_full_image_layout);
    View cover = settings.findViewById(R.id.mihaa_room_room_avater_layout);
    TextView coverTitle = cover.findViewById(R.id.mihaa_setting_name_tv);
    assertEquals(settings.getString(R.string.mihaa_room_avater), coverTitle == null ? null : coverTitle.getText().toString());
    Views.tap(cover);
    assertEquals(View.VISIBLE, full.getVisibility());
    Views.tap(full);
    assertEquals(View.INVISIBLE, full.getVisibility());

    Views.tap(settings.findViewById(R.id.mihaa_rl_room_experience));
    AtomicReference<Intent> page = new AtomicReference<>();
    Idle.until(() -> {
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (started != null && LinkAttrArrayEntityActivity.class.getName().equals(started.getComponent().getClassName())) page.set(started);
      return page.get() != null;
    });
    assertTrue("no room level page", page.get() != null
        && page.get().getStringExtra(CelloObserverRegisteringView.EXTRA_URL).contains("/room/level"));
  }

  @Test
  public void aRoomThatFailsToLoadLeavesNoSpinnerOver() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    Robolectric.buildActivity(SwiftyDropbox16NSDataSerializerActivity.class,
        new Intent().putExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, 999)).setup(); // no such room
    Dialog loading = ShadowDialog.getLatestDialog();
    assertTrue(loading instanceof LoadingDialog && Idle.until(() -> !loading.isShowing()));
  }

  private static SwiftyDropbox16NSDataSerializerActivity open() throws Exception {
    Intent intent = new Intent().putExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, 200002);
    SwiftyDropbox16NSDataSerializerActivity settings =
        Robolectric.buildActivity(SwiftyDropbox16NSDataSerializerActivity.class, intent).setup().get();
    Idle.until(settings.collectView::isEnabled);
    return settings;
  }
}
