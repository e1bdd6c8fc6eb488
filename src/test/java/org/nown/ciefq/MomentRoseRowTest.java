package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.DynamicFeedAdapter;
import unnamed.LessonInfo;

/** J51: a moments feed's rose row, parsed from the server's JSON, lists the users who gave roses by name. */
@RunWith(RobolectricTestRunner.class)
public class MomentRoseRowTest {
  @Test
  public void roseRowListsTheRoseUsers() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LessonInfo roseRow = new Gson().fromJson(
        "{\"roseType\":1,\"roseUsers\":[{\"ARsERQ===\":\"Rose Fan\",\"HRsD=\":7}]}", LessonInfo.class);
    RecyclerView feed = new RecyclerView(activity);
    feed.setLayoutManager(new LinearLayoutManager(activity));
    DynamicFeedAdapter adapter = new DynamicFeedAdapter(null, 0);
    feed.setAdapter(adapter);
    adapter.setNewData(Collections.singletonList(roseRow));
    feed.measure(1080, 1920);
    feed.layout(0, 0, 1080, 1920);
    assertNotNull(Views.find(feed, "Rose Fan")); // the rose user's row in the rose row's list
  }
}
