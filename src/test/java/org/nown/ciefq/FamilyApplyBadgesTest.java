package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.Album;
import unnamed.FamilyApplyFragment;

/** J50: an applicant on the family's applications tab shows the wealth level badge (an answer as the app's parser reads it). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyApplyBadgesTest {
  @Test
  public void showsTheApplicantsWealthBadge() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity members = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FamilyApplyFragment applications = new FamilyApplyFragment(); // the member management's applications page
    members.getSupportFragmentManager().beginTransaction().add(android.R.id.content, applications).commitNow();
    Album.Track applicant = new Gson().fromJson("{\"ARsERQ===\": \"Luna\", \"GBcGQhoHKAJY=\": 3}", Album.Track.class);
    applications.adapter.setNewData(new ArrayList<>(List.of(applicant)));
    RecyclerView list = applications.recyclerView;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 2000);
    RecyclerView badges = list.getChildAt(0).findViewById(R.id.mihaa_recyclerView);
    assertEquals(1, badges.getChildCount());
  }
}
