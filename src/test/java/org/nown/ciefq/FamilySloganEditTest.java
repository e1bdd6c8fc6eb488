package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import unnamed.NoticeEditDialog;

/** J49: a tap on the family home's slogan opens its editor; the submitted slogan is saved and shown in the header. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilySloganEditTest {
  @Test
  public void submittedSloganIsSavedAndShown() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    ChameleonProxyActivity home = FamilyHomeReloadTest.openFamilyHome();
    TextView slogan = home.findViewById(R.id.mihaa_tv_family_desc);
    Idle.expect(() -> slogan.getText().length() > 0);

    slogan.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    NoticeEditDialog editor = (NoticeEditDialog)
        home.getSupportFragmentManager().findFragmentByTag(NoticeEditDialog.class.getName());
    ((EditText) editor.requireView().findViewById(R.id.mihaa_et_content)).setText("Dance together");
    editor.requireView().findViewById(R.id.mihaa_tv_submit).performClick();

    Idle.until(() -> "Dance together".contentEquals(slogan.getText()));
    assertEquals("Dance together", slogan.getText().toString());
  }
}
