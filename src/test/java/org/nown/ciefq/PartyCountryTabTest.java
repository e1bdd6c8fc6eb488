package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.CountryPartyFragment;

/**
 * J12: the party page's country tab, once shown, makes a page of each country and lists the first country's rooms; its
 * open icon opens the country picker and the picker's close icon closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyCountryTabTest {
  @Test
  public void theCountryTabListsTheFirstCountrysRooms() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CountryPartyFragment tab = new CountryPartyFragment(); // as SquareListFragment makes it
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

    View root = tab.requireView();
    Idle.until(() -> Views.find(root, "Saudi Arabia") != null && Views.find(root, "Star Party") != null);
    assertNotNull("the first country's tab", Views.find(root, "Egypt"));
    assertNotNull("Egypt's room (api-stub roomCountries)", Views.find(root, "Star Party"));
    assertNull("a room of another country", Views.find(root, "Night Talk"));

    Views.tap(root.findViewById(R.id.mihaa_iv_open_country_select));
    assertEquals(View.VISIBLE, root.findViewById(R.id.mihaa_ll_country_select).getVisibility());
    Views.tap(root.findViewById(R.id.mihaa_iv_close_country_select));
    assertEquals(View.GONE, root.findViewById(R.id.mihaa_ll_country_select).getVisibility());
  }
}
