package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.ChatPhotoBrowserMenuCompSaveToDingDriveActivity;
import subarea.filepath.axis.dete.talent.EmotionAttachmentActivity;
import subarea.filepath.axis.dete.talent.TouTiaoTingSoundItemActivity;
import unnamed.CountryAdapter2;
import unnamed.CountrySelectFragment;
import unnamed.RoomCellData;

/** J09: a new user picks a country from the server's list, confirms it by its name and goes on to the profile step; accepting the agreement joins the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class OnboardingCountryTest {
  @Test
  public void pickedCountryIsConfirmedAndOpensTheProfileStep() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the login screen that opens it runs
    EmotionAttachmentActivity activity = Robolectric.buildActivity(EmotionAttachmentActivity.class).setup().get();
    CountrySelectFragment page = (CountrySelectFragment)
        activity.getSupportFragmentManager().findFragmentById(R.id.mihaa_fl_fragment);
    RecyclerView list = page.recyclerView;
    Idle.until(() -> list.getAdapter().getItemCount() > 0);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
    assertEquals("the confirm names the country as its row does", "Egypt",
        ((TextView) confirm.getDialog().findViewById(android.R.id.message)).getText().toString());
    ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(activity).getNextStartedActivity();
      if (next == null) Thread.sleep(25);
    }
    assertNotNull("no profile step after the country", next);
    assertEquals(TouTiaoTingSoundItemActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aTypedSearchNarrowsTheCountries() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    EmotionAttachmentActivity activity = Robolectric.buildActivity(EmotionAttachmentActivity.class).setup().get();
    CountrySelectFragment page = (CountrySelectFragment)
        activity.getSupportFragmentManager().findFragmentById(R.id.mihaa_fl_fragment);
    RecyclerView list = page.recyclerView;
    Idle.until(() -> list.getAdapter().getItemCount() > 1);
    page.searchEdit.setText("saudi"); // any case, any part of the name
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Saudi Arabia", ((RoomCellData) ((CountryAdapter2) list.getAdapter()).getItem(0)).getAvatar());
    page.searchEdit.setText("");
    assertEquals("an emptied search lists them all again", 2, list.getAdapter().getItemCount());
  }

  @Test
  public void aListThatFailsAfterTheUserLeftIsLetBe() throws Exception {
    CountDownLatch left = new CountDownLatch(1);
    try (LocalApi api = new LocalApi(call -> { // the list fails (an answer that isn't one), once the screen is gone
      try { left.await(10, TimeUnit.SECONDS); } catch (InterruptedException e) { }
      return "no list";
    })) {
      ActivityController<EmotionAttachmentActivity> screen = Robolectric.buildActivity(EmotionAttachmentActivity.class).setup();
      screen.pause().stop().destroy();
      left.countDown();
      Idle.until(() -> false); // the failure comes to a page that has left its screen
    }
  }

  @Test
  public void acceptingTheAgreementOpensTheMainScreen() {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the profile step that opens it runs
    ChatPhotoBrowserMenuCompSaveToDingDriveActivity agreement =
        Robolectric.buildActivity(ChatPhotoBrowserMenuCompSaveToDingDriveActivity.class).setup().get();
    agreement.findViewById(R.id.mihaa_iv_user_protocol_submit).performClick();
    assertEquals(TimonDelegateActivity.class.getName(),
        shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
  }
}
