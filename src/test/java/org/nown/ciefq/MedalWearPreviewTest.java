package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.bilateral.collinear.BeautificationResourceCellDialog;

/**
 * J41: choosing a medal to wear puts it in the free slot of the preview grid with its image URL, which the grid
 * (MedalListAdapter) plays in place of the bundled asset; a second tap takes it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MedalWearPreviewTest {
  @Test
  public void wornMedalShowsItsUrlInThePreviewAndASecondTapTakesItOff() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    BeautificationResourceCellDialog dialog = new BeautificationResourceCellDialog(); // as MapLoginHandlerActivity shows it
    Bundle args = new Bundle();
    args.putInt(BeautificationResourceCellDialog.ARG_GROUP, 0);
    dialog.setArguments(args);
    dialog.showInFragmentManager(host.getSupportFragmentManager());
    shadowOf(Looper.getMainLooper()).idle();

    Idle.expect(() -> Views.find(dialog.getView(), "Star singer") != null); // the first album's medal of slot type 7
    View medal = Views.find(dialog.getView(), "Star singer");
    while (!(medal.getParent() instanceof RecyclerView)) medal = (View) medal.getParent();
    medal.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(7, dialog.ownedMedals.get(0).getType());
    assertEquals("http://127.0.0.1/medal_star.svga", dialog.ownedMedals.get(0).sourceUrl);

    medal = Views.find(dialog.getView(), "Star singer"); // a second tap takes it off: its slot is free again
    while (!(medal.getParent() instanceof RecyclerView)) medal = (View) medal.getParent();
    medal.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, dialog.ownedMedals.get(0).getType());
    assertEquals(10, dialog.ownedMedals.size());
    dialog.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** J41: with every slot taken, choosing another medal says the wear is full and changes no slot. */
  @Test
  public void aMedalWithNoFreeSlotIsRefused() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    BeautificationResourceCellDialog dialog = new BeautificationResourceCellDialog();
    Bundle args = new Bundle();
    args.putInt(BeautificationResourceCellDialog.ARG_GROUP, 0);
    dialog.setArguments(args);
    dialog.showInFragmentManager(host.getSupportFragmentManager());
    shadowOf(Looper.getMainLooper()).idle();
    Idle.expect(() -> Views.find(dialog.getView(), "Star singer") != null);
    for (int slot = 0; slot < dialog.ownedMedals.size(); slot++) dialog.ownedMedals.get(slot).setType(100 + slot); // all worn already

    View medal = Views.find(dialog.getView(), "Star singer");
    while (!(medal.getParent() instanceof RecyclerView)) medal = (View) medal.getParent();
    medal.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(host.getString(R.string.mihaa_wear_full), ShadowToast.getTextOfLatestToast());
    for (int slot = 0; slot < dialog.ownedMedals.size(); slot++) assertEquals(100 + slot, dialog.ownedMedals.get(slot).getType());
    dialog.dismiss(); // as above
    shadowOf(Looper.getMainLooper()).idle();
  }
}
