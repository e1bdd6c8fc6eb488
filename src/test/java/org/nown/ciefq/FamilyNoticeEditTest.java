package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import unnamed.FamilyPageFragment;
import unnamed.NoticeEditDialog;

/** J49: the family page's notice edit sends the new notice; once saved the page shows it, and the family opened again shows it too. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyNoticeEditTest {
  @Test
  public void savedNoticeIsShownAndKept() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    FamilyPageFragment page = openPage();
    page.noticeEditIcon.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    NoticeEditDialog editor = (NoticeEditDialog) page.getChildFragmentManager().findFragmentByTag(NoticeEditDialog.class.getName());
    ((EditText) editor.requireView().findViewById(R.id.mihaa_et_content)).setText("Welcome all");
    editor.requireView().findViewById(R.id.mihaa_tv_submit).performClick();
    Idle.until(() -> Views.find(page.noticeView, "Welcome all") != null);
    assertNotNull(Views.find(page.noticeView, "Welcome all"));

    FamilyPageFragment again = openPage();
    assertNotNull(Views.find(again.noticeView, "Welcome all"));
  }

  /** The family home of family 7, as the profile opens it, once its page shows the family. */
  private static FamilyPageFragment openPage() throws Exception {
    ChameleonProxyActivity home = FamilyHomeReloadTest.openFamilyHome();
    Idle.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.mihaa_family_container) instanceof FamilyPageFragment
        && ((FamilyPageFragment) home.getSupportFragmentManager().findFragmentById(R.id.mihaa_family_container)).noticeEditIcon.getVisibility() == View.VISIBLE);
    return (FamilyPageFragment) home.getSupportFragmentManager().findFragmentById(R.id.mihaa_family_container);
  }
}
