package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.SelectBgmActivity;
import unnamed.SongItem;

/** J25: searching the scanned songs by a word of a title keeps the songs whose title holds it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class BgmSearchTitleTest {
  @Test
  public void searchKeepsTheSongsWhoseTitleHoldsTheWord() throws Exception {
    SelectBgmActivity screen = Robolectric.buildActivity(SelectBgmActivity.class).setup().get();
    screen.onLibraryUpdated(Arrays.asList(song("Blue Moon"), song("Sunrise")));

    screen.searchView.setText("moon");
    Idle.until(() -> screen.adapter.getDataCount() != 2);

    assertEquals(1, screen.adapter.getDataCount());
    assertEquals("Blue Moon", ((SongItem) screen.adapter.getItem(0)).title);
  }

  private static SongItem song(String title) {
    SongItem song = new SongItem();
    song.title = title;
    song.path = "/music/" + title + ".mp3";
    return song;
  }
}
