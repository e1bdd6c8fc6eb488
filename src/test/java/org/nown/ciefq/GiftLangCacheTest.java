package org.nown.ciefq;

import static org.junit.Assert.assertNull;

import android.os.Environment;
import java.io.File;
import java.util.Locale;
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
}
