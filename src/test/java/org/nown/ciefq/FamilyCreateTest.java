package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.dete.talent.APTableViewBaseCellV2Activity;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import unnamed.BalanceCheckFragment;
import unnamed.UserSession;

/**
 * J48: Luna, in no family, fills in the create form (name, tags, a cover picked from the album); with a wallet short of
 * the price the create opens the balance check; paid, she creates the
 * family; the form closes, her profile shows the family with her as its head, and its panel opens the new family's
 * home (J49), which shows that family's tag and its one member; its edit form shows the family and saves the new tag; its quit closes the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyCreateTest {
  @Test
  public void theCreatedFamilyShowsOnTheHeadsProfile() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.ask("LhETRwEBWC9eCkcQFhUOBgJxHg4EHVkHNgcfLhwfFHEFBgM==", "Ah0FRwIK=", "RA===86Qg===13800000003", "HxMUXRkL=",
        "111111"); // Luna's password as the data file holds it (PasswordResetTest changes it)
    int before = UserSession.userId;
    LoginJob.signIn("RA===86Qg===13800000003", "111111");
    try {
      APTableViewBaseCellV2Activity form = FamilyEditFormTest.openForm(0);
      form.nameEdit.setText("Moon");
      form.tagEdit.setText("Night");
      PictureJob.pickFromAlbum(form, form.findViewById(R.id.mihaa_iv_add_family_cover));
      // with the wallet short of the price, the create opens the balance check (which removes itself once answered)
      AtomicBoolean checked = new AtomicBoolean();
      form.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
          if (f instanceof BalanceCheckFragment) checked.set(true);
        }
      }, false);
      form.findViewById(R.id.mihaa_tv_confirm).performClick();
      Idle.until(checked::get);
      assertTrue("no balance check for a short wallet", checked.get());
      assertFalse("the form closed unpaid", form.isFinishing());

      ApiStub.credit(100003, 3000); // the form's price
      form.findViewById(R.id.mihaa_tv_confirm).performClick();
      Idle.until(form::isFinishing);
      assertTrue("the form stayed open", form.isFinishing());

      AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      AudioKit6AKDripActivity.start(from, 100003);
      shadowOf(Looper.getMainLooper()).idle();
      AudioKit6AKDripActivity profile =
          Robolectric.buildActivity(AudioKit6AKDripActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
      View page = profile.getWindow().getDecorView();
      Idle.until(() -> Views.find(page, "Moon") != null);
      assertNotNull("family name", Views.find(page, "Moon"));
      assertNotNull("role", Views.find(page, profile.getString(R.string.mihaa_family_role, profile.getString(R.string.mihaa_family_role_head))));

      Views.tap(profile.findViewById(R.id.mihaa_family_panel).findViewById(R.id.mihaa_ll_category)); // "My family" opens its home
      ChameleonProxyActivity home =
          Robolectric.buildActivity(ChameleonProxyActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
      Idle.until(() -> home.findViewById(R.id.mihaa_tv_family_tag_preview) != null
          && ((TextView) home.findViewById(R.id.mihaa_tv_family_tag_preview)).length() > 0);
      assertEquals("Night", ((TextView) home.findViewById(R.id.mihaa_tv_family_tag_preview)).getText().toString());
      RecyclerView members = home.findViewById(R.id.mihaa_rv_users);
      Idle.until(() -> members.getAdapter().getItemCount() > 0);
      assertEquals("its one member, Luna", 1, members.getAdapter().getItemCount());

      APTableViewBaseCellV2Activity.start(home, home.entryType); // the more menu's edit row (BackClickListener)
      APTableViewBaseCellV2Activity edit = Robolectric.buildActivity(APTableViewBaseCellV2Activity.class,
          shadowOf(home).getNextStartedActivity()).setup().get();
      Idle.until(() -> edit.nameEdit.getText().length() > 0);
      assertEquals("Moon", edit.nameEdit.getText().toString());
      edit.tagEdit.setText("Dawn");
      edit.findViewById(R.id.mihaa_tv_confirm).performClick();
      Idle.until(() -> "Dawn".contentEquals(((TextView) home.findViewById(R.id.mihaa_tv_family_tag_preview)).getText()));
      assertEquals("Dawn", ((TextView) home.findViewById(R.id.mihaa_tv_family_tag_preview)).getText().toString());

      home.findViewById(R.id.mihaa_iv_more).performClick(); // the more menu's quit row, then its confirm: Luna leaves
      home.findViewById(R.id.mihaa_tv_quit_family).performClick();
      ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
      Idle.until(home::isFinishing);
      assertTrue("the home stayed open after the quit", home.isFinishing());
    } finally {
      UserSession.userId = before;
      LoginJob.signInHeldAccount(); // the held account's token again, as the other tests find it
    }
  }

  /** J48: a tag that a family already has is refused, and the form says so under the tag. */
  @Test
  public void aTakenTagIsShownUnderItsField() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.ask("LhETRwEBWC9eCkcQFhUOBgJxHg4EHVkHNgcfLhwfFHEFBgM==", "Ah0FRwIK=", "RA===86Qg===13800000003", "HxMUXRkL=",
        "111111"); // Luna, in no family (as above)
    int before = UserSession.userId;
    LoginJob.signIn("RA===86Qg===13800000003", "111111");
    try {
      APTableViewBaseCellV2Activity form = FamilyEditFormTest.openForm(0);
      form.nameEdit.setText("Moon");
      form.tagEdit.setText("Music"); // the data file's family's tag (its name can't be typed: the field refuses its space)
      PictureJob.pickFromAlbum(form, form.findViewById(R.id.mihaa_iv_add_family_cover));
      form.findViewById(R.id.mihaa_tv_confirm).performClick();
      Idle.until(() -> form.tagTipsView.getText().toString().equals(form.getString(R.string.mihaa_family_tag_is_exist)));
      assertEquals(form.getString(R.string.mihaa_family_tag_is_exist), form.tagTipsView.getText().toString());
      assertEquals(form.getString(R.string.mihaa_family_name_tips), form.nameTipsView.getText().toString());
      assertFalse("the form closed", form.isFinishing());
    } finally {
      UserSession.userId = before;
      LoginJob.signInHeldAccount(); // the held account's token again, as the other tests find it
    }
  }
}
