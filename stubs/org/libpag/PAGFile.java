/* Stand-in for libpag (com.tencent.tav:libpag, org.libpag; served but native, it cannot run on the JVM). Decodes and plays nothing: it calls back as a player would. */
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** A file that exists loads; its layers are unknown here (no decoder), so it reports no image or text layers. */
public class PAGFile extends PAGComposition {
    final String path;
    final Map<Integer, PAGImage> images = new HashMap<>();
    final Map<Integer, PAGText> texts = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).isFile() ? new PAGFile(path) : null;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null) return null;
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile("assets://" + fileName);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public int numImages() {
        return 0;
    }

    public int numTexts() {
        return 0;
    }

    public PAGText getTextData(int index) {
        PAGText t = texts.get(index);
        return t != null ? t : new PAGText();
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }

    public void replaceImage(int index, PAGImage image) {
        images.put(index, image);
    }
}
