package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.EditNickDialogFragment;

/** J39: editing my nickname; submit is enabled only for a non-blank nick and hands on the trimmed text. */
@RunWith(RobolectricTestRunner.class)
public class EditNickDialogTest {
  @Test
  public void submitsTheTrimmedNickOnlyWhenItIsNotBlank() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<String> submitted = new ArrayList<>();
    EditNickDialogFragment dialog = new EditNickDialogFragment();
    dialog.showNickDialog(8, "Nickname", "Your nickname", "   ", host.getSupportFragmentManager(), submitted::add);
    shadowOf(Looper.getMainLooper()).idle();

    View root = dialog.getView();
    assertEquals("Nickname", ((TextView) root.findViewById(R.id.mihaa_tv_title)).getText().toString());
    View submit = root.findViewById(R.id.mihaa_iv_birthday_submit);
    assertFalse(submit.isEnabled());

    EditText input = root.findViewById(R.id.mihaa_edt_nick_name);
    input.setText(" Nova ");
    assertTrue(submit.isEnabled());
    submit.performClick();
    assertEquals(List.of("Nova"), submitted);

    input.setText("ABCDEFGHIJK");
    assertEquals("ABCDEFGH", input.getText().toString());
    input.setText("  ");
    assertFalse(submit.isEnabled());
  }
}
