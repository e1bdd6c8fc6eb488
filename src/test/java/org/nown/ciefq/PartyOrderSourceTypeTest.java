package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.DownloadStreamUrlExpiredActivity;
import subarea.filepath.axis.dete.talent.NTToast12ToastManagerActivity;
import unnamed.EntryCollection;

/**
 * J63: the decoration order page sends with the order the type that the decoration page hands on
 * with the pieces to buy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyOrderSourceTypeTest {
  @Test
  public void orderKeepsTheDecorationPagesType() {
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    ArrayList<EntryCollection.Entry> toBuy = new ArrayList<>();
    toBuy.add(new EntryCollection.Entry());
    // As DownloadStreamUrlExpiredActivity.saveSelections starts it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NTToast12ToastManagerActivity.class)
        .putExtra(NTToast12ToastManagerActivity.PARTY_LIST_EXTRA, toBuy)
        .putExtra(NTToast12ToastManagerActivity.SELECTED_LIST_EXTRA, new ArrayList<EntryCollection.Entry>())
        .putExtra(DownloadStreamUrlExpiredActivity.EXTRA_ACT_TYPE, 5);
    NTToast12ToastManagerActivity order = Robolectric.buildActivity(NTToast12ToastManagerActivity.class, intent).setup().get();
    assertEquals(5, order.sourceType);
  }
}
