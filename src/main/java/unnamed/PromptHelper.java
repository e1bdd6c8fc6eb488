package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * Checks user text against the prompt word list before it is sent. The first step of a send
 * (check, save, checkText, checkShareText, checkGift, checkContent) hands back the text and
 * whether it holds a listed word; the callers stop when that flag is true. The second step
 * (confirm, confirmText, checkMessageText, confirmGift, filterContent) hands back the text with
 * each listed word masked, and the same flag.
 * The list is read by execute() (at start) and reset() (after login) from the file
 * prompt_words.txt in the app's files folder, one word a line; without it no word is listed.
 */
public final class PromptHelper {
    static final String WORDS_FILE = "prompt_words.txt";
    private static volatile List<String> words = new ArrayList<>();

    public static void execute() {
        List<String> loaded = new ArrayList<>();
        try {
            File file = new File(SnsCapaAlbumExport.requireInstance().getFilesDir(), WORDS_FILE);
            if (file.isFile()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String word = line.trim();
                    if (!word.isEmpty()) loaded.add(word.toLowerCase(Locale.ROOT));
                }
            }
        } catch (Exception ignored) {
        }
        words = loaded;
    }

    public static void reset() {
        execute();
    }

    public static boolean isPrompted(String text) {
        if (text == null || text.isEmpty()) return false;
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (lower.contains(word)) return true;
        }
        return false;
    }

    /** The text with every listed word masked by '*', and whether any was found. */
    public static Pair<String, Boolean> promptInfo(String text) {
        if (text == null) return new Pair<>(null, false);
        StringBuilder out = new StringBuilder(text);
        String lower = text.toLowerCase(Locale.ROOT);
        if (lower.length() != text.length()) {
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) chars[i] = Character.toLowerCase(chars[i]);
            lower = new String(chars);
        }
        boolean found = false;
        for (String word : words) {
            int at = lower.indexOf(word);
            while (at >= 0) {
                found = true;
                for (int i = at; i < at + word.length(); i++) out.setCharAt(i, '*');
                at = lower.indexOf(word, at + word.length());
            }
        }
        return new Pair<>(out.toString(), found);
    }

    private static void detect(String text, Function2<? super String, ? super Boolean, ?> callback) {
        callback.invoke(text, isPrompted(text));
    }

    private static void mask(String text, Function2<? super String, ? super Boolean, ?> callback) {
        Pair<String, Boolean> info = promptInfo(text);
        callback.invoke(info.getFirst(), info.getSecond());
    }

    public static void check(String text, Function2<? super String, ? super Boolean, ?> callback) {
        detect(text, callback);
    }

    public static void save(String text, Function2<? super String, ? super Boolean, ?> callback) {
        detect(text, callback);
    }

    public static void checkText(String text, Function2<? super String, ? super Boolean, ?> callback) {
        detect(text, callback);
    }

    public static void checkShareText(String text, Function2<? super String, ? super Boolean, ?> callback) {
        detect(text, callback);
    }

    public static void checkGift(String text, Function2<? super String, ? super Boolean, ?> callback) {
        detect(text, callback);
    }

    public static void checkContent(String text, Function2<? super String, ? super Boolean, ?> callback) {
        detect(text, callback);
    }

    public static void confirm(String text, Function2<? super String, ? super Boolean, ?> callback) {
        mask(text, callback);
    }

    public static void confirmText(String text, Function2<? super String, ? super Boolean, ?> callback) {
        mask(text, callback);
    }

    public static void checkMessageText(String text, Function2<? super String, ? super Boolean, ?> callback) {
        mask(text, callback);
    }

    public static void confirmGift(String text, Function2<? super String, ? super Boolean, ?> callback) {
        mask(text, callback);
    }

    public static void filterContent(String text, Function2<? super String, ? super Boolean, ?> callback) {
        mask(text, callback);
    }
}
