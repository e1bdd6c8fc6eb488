package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.CountryPartyFragment;

/**
 * J12: the party page's country tab, once shown, makes a page of each country and lists the first country's rooms; its
 * open icon opens the country picker and the picker's close icon closes it; a country picked in it shows that country's rooms.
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

    Views.tap(root.findViewById(R.id.mihaa_iv_open_country_select));
    RecyclerView picker = root.findViewById(R.id.mihaa_rv_country_select);
    picker.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
    picker.layout(0, 0, 720, picker.getMeasuredHeight());
    picker.findViewHolderForAdapterPosition(1).itemView.performClick(); // Saudi Arabia
    assertEquals("a pick closes the picker", View.GONE, root.findViewById(R.id.mihaa_ll_country_select).getVisibility());
    Idle.until(() -> Views.find(root, "Night Talk") != null);
    assertNotNull("the picked country's room", Views.find(root, "Night Talk"));
  }
}
