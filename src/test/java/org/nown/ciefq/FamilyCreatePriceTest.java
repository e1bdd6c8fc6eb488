package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.APTableViewBaseCellV2Activity;

/** J48: the create-family form shows what creating a family costs, as the server prices it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyCreatePriceTest {
  @Test
  public void createFormShowsThePrice() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    APTableViewBaseCellV2Activity form = FamilyEditFormTest.openForm(0); // opened from the family list
    View price = form.findViewById(R.id.mihaa_tv_price);
    Idle.until(() -> price.getVisibility() == View.VISIBLE);

    assertEquals(View.VISIBLE, price.getVisibility());
    assertEquals("3000", ((android.widget.TextView) price).getText().toString());
  }
}
