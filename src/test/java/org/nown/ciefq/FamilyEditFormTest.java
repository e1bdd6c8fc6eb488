package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.APTableViewBaseCellV2Activity;
import unnamed.CacheUtils;

/**
 * J48: editing a family opens the form filled with the family's name, tags and join rule, the name locked once its
 * edits are used up; a new cover saved there shows when the form opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyEditFormTest {
  @Test
  public void theEditFormShowsTheFamilyAsItIs() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    APTableViewBaseCellV2Activity form = openForm(7); // the held family, as its home's edit row opens it
    for (int i = 0; i < 100 && form.nameEdit.getText().length() == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }

    assertEquals("Stars", form.nameEdit.getText().toString());
    assertFalse(form.nameEdit.isEnabled());
    assertEquals(form.getString(R.string.mihaa_family_name_no_edit_num_tips), form.nameTipsView.getText().toString());
    assertEquals("Music", form.tagEdit.getText().toString());
    assertTrue(form.tagEdit.isEnabled());
    assertTrue(form.dontNeedApprovalView.isSelected());
    assertFalse(form.needApprovalView.isSelected());
  }

  /** J48: a cover picked in the edit form is saved with the family; the form opened again shows it. */
  @Test
  public void theSavedCoverShowsWhenTheFormOpensAgain() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    APTableViewBaseCellV2Activity form = openForm(7);
    Idle.expect(() -> form.nameEdit.getText().length() > 0);
    PictureJob.pickFromAlbum(form, form.findViewById(R.id.mihaa_iv_add_family_cover));
    form.findViewById(R.id.mihaa_tv_confirm).performClick();
    Idle.expect(form::isFinishing);

    // the form sends the picture's compressed copy, which it writes under the picture's name; the cover is its bytes
    String sent = ";base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(new File(CacheUtils.getThumbDir(), "picked.png").toPath()));
    APTableViewBaseCellV2Activity again = openForm(7);
    Idle.until(() -> coverShown(again).contains(sent));
    assertTrue(coverShown(again), coverShown(again).contains(sent));
  }

  /** The picture the form's cover loads (the image load's request names it). */
  private static String coverShown(APTableViewBaseCellV2Activity form) {
    return String.valueOf(new DrawableImageViewTarget(form.coverImage).getRequest());
  }

  /** Opens the family form for the family (0: a new one) from the family page or list, which is started. */
  static APTableViewBaseCellV2Activity openForm(int familyId) {
    SnsCapaAlbumExport.counter = 1;
    AppCompatActivity familyPage = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    APTableViewBaseCellV2Activity.start(familyPage, familyId);
    return Robolectric.buildActivity(APTableViewBaseCellV2Activity.class,
        shadowOf(familyPage).getNextStartedActivity()).setup().get();
  }
}
