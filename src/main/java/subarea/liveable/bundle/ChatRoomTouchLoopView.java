package subarea.liveable.bundle;

import android.content.Context;

import androidx.annotation.Keep;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LibraryLoader;
import unnamed.NativeCallbackDispatcher;
import unnamed.StringDecoder;

/**
 * 类别：Native 与 Java 交互
 */
public final class ChatRoomTouchLoopView {

    /**
     * Single shared instance; the private constructor below keeps any other instance from being
     * made.
     */
    public static final ChatRoomTouchLoopView INSTANCE = new ChatRoomTouchLoopView();

    private ChatRoomTouchLoopView() {
    }

    /**
     * Native post to Java
     */
    @Keep
    public static final void callbackCheck(String jsonStr, int action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(jsonStr, "jsonStr");
        NativeCallbackDispatcher.INSTANCE.dispatch(jsonStr, action);
    }

    /**
     * 加载 native 库，失败时改用备用加载方式
     */
    public final boolean loadNativeLibrary() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        boolean loaded;
        try {
            System.loadLibrary(StringDecoder.decode("BxMKRw==="));
            loaded = true;
        } catch (Exception e) {
            try {
                LibraryLoader.loadLibrary(SnsCapaAlbumExport.Companion.getContext(),
                        StringDecoder.decode("BxMKRw==="));
                loaded = true;
            } catch (Exception e2) {
                loaded = false;
            }
        }
        return loaded;
    }

    /**
     * Java call Native
     */
    public final void postToNative(Context obj, String content, String tag, int eventType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(tag, "tag");

        // The last native argument is always 1 from this path.
        mvzvjjsdfksk(obj, content, tag, eventType, 1);
    }

    private final native int mvzvjjsdfksk(Context context, String invokeMethodName, String map, int value, int value1);

}
