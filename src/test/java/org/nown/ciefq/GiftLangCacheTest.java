package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Environment;
import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import unnamed.CacheUtils;
import unnamed.GiftLangCache;

/** J17: the gift texts kept by language (GiftLangCache): a new language with none kept shows no text of the old one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftLangCacheTest {
  @Test
  public void newLanguageWithNoKeptTextsDropsTheOldOnes() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    File kept = new File(CacheUtils.getCacheDir2(), "AhsPTw8wVF8IUgQMDhAOLUQcSF0=="); // the texts' file, as the cache names it
    CacheUtils.writeLine(kept, "{\"version\":5,\"items\":[{\"id\":1,\"lang\":\"ARMKSw===\",\"text\":\"Rose\"}]}", false);
    Locale.setDefault(Locale.ENGLISH);
    GiftLangCache.initGiftLangCacheData();
    Idle.expect(() -> "Rose".equals(GiftLangCache.INSTANCE.findTextById(1)));
    kept.delete(); // none kept yet for the new language
    Locale.setDefault(Locale.FRENCH);
    GiftLangCache.initGiftLangCacheData();
    Idle.until(() -> GiftLangCache.INSTANCE.findTextById(1) == null);
    assertNull("the English text shown in French", GiftLangCache.INSTANCE.findTextById(1));
  }

  /** J17: while newer texts from the server are merged into the kept ones, a lookup still finds the text. */
  @Test
  public void lookupsWhileTheServersTextsAreMergedInFindTheText() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    Locale.setDefault(Locale.ENGLISH);
    StringBuilder kept = new StringBuilder();
    StringBuilder sent = new StringBuilder();
    for (int id = 1; id <= 5000; id++) { // enough texts that the merge takes a while
      kept.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"lang\":\"ARMKSw===\",\"text\":\"Rose\"}");
      sent.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"lang\":\"ARMKSw===\",\"text\":\"Red rose\"}");
    }
    CacheUtils.writeLine(new File(CacheUtils.getCacheDir2(), "AhsPTw8wVF8IUgQMDhAOLUQcSF0=="), "{\"version\":5,\"items\":[" + kept + "]}", false);
    AtomicBoolean answered = new AtomicBoolean(); // one answer: a later one would merge after the case has ended
    try (LocalApi api = new LocalApi(call -> answered.getAndSet(true) ? "{}" : "{\"HRcUXgEBBAtxEB0EEgQc=\":{\"DB0DSw===\":0,\"CgAVQRw==\":\"\"},\"HRcUXgEBBAtxBwgRBw===\":{\"version\":7,\"items\":[" + sent + "]}}")) {
      GiftLangCache.INSTANCE.reset();
      GiftLangCache.initGiftLangCacheData();
      boolean keptRead = false;
      String text = null;
      for (long end = System.currentTimeMillis() + 10_000; !"Red rose".equals(text) && System.currentTimeMillis() < end; ) {
        text = GiftLangCache.INSTANCE.findTextById(1);
        assertFalse("no text while the server's were merged in", keptRead && text == null);
        keptRead |= text != null;
      }
      assertEquals("Red rose", text);
    } finally { // another language kept, so that a later lookup reads its texts anew
      Locale.setDefault(Locale.FRENCH);
      GiftLangCache.INSTANCE.reset();
    }
  }
}
