package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;
import unnamed.UploadConfirmDialog;

/** J62: on a custom card that takes one text, the typed text counts in the text tab, and its submit saves the card and closes the screen; with the text emptied again, submit asks for it; a text with a blocked word is flagged. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CustomCardTextSubmitTest {
  // The card's one text slot is of the text source type "GwoT="; the save answers true.
  private static String answer(String call) {
    return "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":"
        + (call.contains("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGJE8cCzMLWgIACQ")
            ? "{\"BhY==\":1,\"GxcfWi0AAgBa=\":1,\"GRMXZB0AGT1cAA===\":[{\"HAAEehcfEg===\":\"GwoT=\",\"HAAEeg8I=\":\"t1\"}]}"
            : call.contains("editCustomGift") ? "true" : "{}") + "}";
  }

  private static ContactPickGroupMultiSelectSearchHandlerActivity typeOnCardOne(String text) throws Exception {
    AppCompatActivity center = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ContactPickGroupMultiSelectSearchHandlerActivity.Launcher.start(center, 1);
    shadowOf(Looper.getMainLooper()).idle();
    ContactPickGroupMultiSelectSearchHandlerActivity upload = Robolectric.buildActivity(
        ContactPickGroupMultiSelectSearchHandlerActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
    Idle.until(() -> Views.first(upload.getWindow().getDecorView(), EditText.class) != null);
    Views.first(upload.getWindow().getDecorView(), EditText.class).setText(text);
    return upload;
  }

  @Test
  public void aBlockedWordIsFlaggedInTheText() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start()); // the data file's card 2 (two texts) and blocked words ("scam")
    AppCompatActivity center = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ContactPickGroupMultiSelectSearchHandlerActivity.Launcher.start(center, 2);
    shadowOf(Looper.getMainLooper()).idle();
    ContactPickGroupMultiSelectSearchHandlerActivity upload = Robolectric.buildActivity(
        ContactPickGroupMultiSelectSearchHandlerActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
    Idle.expect(() -> Views.first(upload.getWindow().getDecorView(), EditText.class) != null);
    Views.first(upload.getWindow().getDecorView(), EditText.class).setText("No Scam here");
    // the row is bound again with its field marked (selected, as an empty one is)
    Idle.until(() -> flagged(upload.getWindow().getDecorView(), "No Scam here"));
    assertTrue("the blocked word is not flagged", flagged(upload.getWindow().getDecorView(), "No Scam here"));
    assertTrue(!upload.findViewById(R.id.mihaa_upload_button).isEnabled());
  }

  private static boolean flagged(android.view.View v, String text) {
    if (v instanceof EditText) return v.isSelected() && text.contentEquals(((EditText) v).getText());
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (flagged(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  @Test
  public void theTypedTextCountsInTheTextTab() throws Exception {
    try (LocalApi api = new LocalApi(CustomCardTextSubmitTest::answer)) {
      ContactPickGroupMultiSelectSearchHandlerActivity upload = typeOnCardOne("Hi");
      TextView textTab = (TextView) Views.first(upload.getWindow().getDecorView(), TabLayout.class).getTabAt(0).getCustomView();
      String counted = upload.getString(R.string.mihaa_txt_gift_custom_item_text1) + "(1/1)";
      Idle.until(() -> counted.equals(textTab.getText().toString()));
      assertEquals(counted, textTab.getText().toString());
    }
  }

  @Test
  public void theConfirmedSubmitSavesTheCardAndClosesTheScreen() throws Exception {
    try (LocalApi api = new LocalApi(CustomCardTextSubmitTest::answer)) {
      ContactPickGroupMultiSelectSearchHandlerActivity upload = typeOnCardOne("Hi");
      // the text's blocked-word check closes the submit and reopens it before the tab counts the text
      TextView textTab = (TextView) Views.first(upload.getWindow().getDecorView(), TabLayout.class).getTabAt(0).getCustomView();
      Idle.expect(() -> textTab.getText().toString().endsWith("(1/1)") && upload.findViewById(R.id.mihaa_upload_button).isEnabled());
      Views.tap(upload.findViewById(R.id.mihaa_upload_button));
      shadowOf(Looper.getMainLooper()).idle();
      UploadConfirmDialog confirm = (UploadConfirmDialog) upload.getSupportFragmentManager().findFragmentByTag("UploadConfirmDialog");
      ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // The screen closes a second after the save's success.
      Idle.until(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return upload.isFinishing();
      });
      assertTrue(upload.isFinishing());
    }
  }

  @Test
  public void anEmptiedTextIsAskedForAndNothingIsSubmitted() throws Exception {
    try (LocalApi api = new LocalApi(CustomCardTextSubmitTest::answer)) {
      ContactPickGroupMultiSelectSearchHandlerActivity upload = typeOnCardOne("Hi");
      TextView textTab = (TextView) Views.first(upload.getWindow().getDecorView(), TabLayout.class).getTabAt(0).getCustomView();
      Idle.expect(() -> textTab.getText().toString().endsWith("(1/1)") && upload.findViewById(R.id.mihaa_upload_button).isEnabled());
      Views.first(upload.getWindow().getDecorView(), EditText.class).setText(""); // the emptied text leaves the submit open
      Idle.expect(() -> textTab.getText().toString().endsWith("(0/1)") && upload.findViewById(R.id.mihaa_upload_button).isEnabled());
      Views.tap(upload.findViewById(R.id.mihaa_upload_button));
      shadowOf(Looper.getMainLooper()).idle();
      assertNull("the submit was confirmed with no text", upload.getSupportFragmentManager().findFragmentByTag("UploadConfirmDialog"));
      assertNotNull("no prompt for the text", ShadowToast.getLatestToast());
    }
  }
}
