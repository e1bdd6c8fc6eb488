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
import org.robolectric.annotation.Config;
import unnamed.DynamicFeedAdapter;
import unnamed.LessonInfo;

/** J51: a moment whose JSON lists its gift givers shows the gift row and its charm line. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentGiftRowTest {
  @Test
  public void giftGiversShowTheGiftRow() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LessonInfo moment = new Gson().fromJson(
        "{\"CxcUTQ===\":\"Sea\",\"CBsBWjoAB10==\":[{\"ARsERQ===\":\"Gift Fan\",\"GhsD=\":\"7\"}]}", LessonInfo.class);
    RecyclerView feed = new RecyclerView(activity);
    feed.setLayoutManager(new LinearLayoutManager(activity));
    DynamicFeedAdapter adapter = new DynamicFeedAdapter(null, 0);
    feed.setAdapter(adapter);
    adapter.setNewData(Collections.singletonList(moment));
    feed.measure(1080, 1920);
    feed.layout(0, 0, 1080, 1920);
    assertNotNull(Views.find(feed, "0Charm value")); // set only when the gift list is not empty
  }
}
