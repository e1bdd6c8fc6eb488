package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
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
import subarea.filepath.axis.deadline.hugging.toprk.U30OptionArgsPage;
import unnamed.CachedRecord;
import unnamed.GiftData;
import unnamed.ImageCacheRequest;
import unnamed.RoomMemberInfo;

/** J17: a gift on the gift panel's page shows its corner tags (the tag list lays its rows out); a lucky box shown in that cell after it hides them. */
@RunWith(RobolectricTestRunner.class)
public class GiftTagsTest {
  @Test
  public void giftShowsItsTags() {
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // As GiftPagerAdapter makes a tab's page and hands it the loaded gifts.
    U30OptionArgsPage page = (U30OptionArgsPage) LayoutInflater.from(room).inflate(R.layout.mihaa_gift_page, null, false);
    room.setContentView(page);
    RoomMemberInfo gift = new RoomMemberInfo();
    gift.name = "Rose";
    gift.tagInfo = new ImageCacheRequest(List.of("tag-new"), null);
    GiftData data = new GiftData("Hot", 0, 1, true);
    data.groups = new ArrayList<>(List.of(new ArrayList<>(List.of(gift))));
    page.setGiftData(data);
    shadowOf(Looper.getMainLooper()).idle();
    page.measure(1080, 1920);
    page.layout(0, 0, 1080, 1920);

    RecyclerView tags = page.findViewById(R.id.mihaa_leftTags);
    assertEquals(1, tags.getChildCount());
  }

  @Test
  public void luckyBoxInAGiftsCellHidesTheTags() {
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    U30OptionArgsPage page = (U30OptionArgsPage) LayoutInflater.from(room).inflate(R.layout.mihaa_gift_page, null, false);
    room.setContentView(page);
    RoomMemberInfo gift = new RoomMemberInfo();
    gift.tagInfo = new ImageCacheRequest(List.of("tag-new"), null);
    show(page, gift);
    // New data puts a lucky box (as the panel parses it) where the gift was: it takes the gift's cell (one view type).
    show(page, new Gson().fromJson("{\"AwcERRcwFQFWPB0cFhQ==\":1,\"AwcERRcwFQFWPAoKFQU==\":100}", CachedRecord.class));

    assertEquals(View.GONE, page.findViewById(R.id.mihaa_leftTags).getVisibility());
  }

  private static void show(U30OptionArgsPage page, Object item) {
    GiftData data = new GiftData("Hot", 0, 1, true);
    data.groups = new ArrayList<>(List.of(new ArrayList<>(List.of(item))));
    page.setGiftData(data);
    shadowOf(Looper.getMainLooper()).idle();
    page.measure(1080, 1920);
    page.layout(0, 0, 1080, 1920);
  }
}
