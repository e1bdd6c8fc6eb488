package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import unnamed.AnnouncementDialog;

/** J20: editing the room's activity rules opens with the current text and refuses to save blank rules; its close closes it. */
@RunWith(RobolectricTestRunner.class)
public class EditRoomRulesTest {
  @Test
  public void opensWithTheRulesAndRefusesBlankOnes() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<String> saved = new ArrayList<>();
    AnnouncementDialog dialog = AnnouncementDialog.launcher.show(host.getSupportFragmentManager(), "Be kind",
        s -> { saved.add(s); return Unit.INSTANCE; });
    host.getSupportFragmentManager().executePendingTransactions();

    EditText edit = dialog.getView().findViewById(R.id.mihaa_editAnnouncement);
    assertEquals("Be kind", edit.getText().toString());
    assertEquals(host.getString(R.string.mihaa_activity_stage_rules),
        ((TextView) dialog.getView().findViewById(R.id.mihaa_tvTitle)).getText().toString());

    edit.setText("   ");
    dialog.getView().findViewById(R.id.mihaa_tvSave).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(host.getString(R.string.mihaa_word_empty), ShadowToast.getTextOfLatestToast());
    assertTrue(saved.isEmpty());
    assertTrue(dialog.isAdded());
    Views.tap(dialog.getView().findViewById(R.id.mihaa_ivClose));
    assertFalse("the close left the editor open", dialog.isAdded());
  }
}
