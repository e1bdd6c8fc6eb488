/* Stand-in for libpag (com.tencent.tav:libpag, org.libpag; served but native, it cannot run on the JVM). Decodes and plays nothing: it calls back as a player would. */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private PAGComposition composition;

    public PAGView(Context context) {
        this(context, null);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    /** The load task of setPathAsync: loads the file, sets it and hands it (null when it can't load) to the listener. */
    public static void a(PAGView view, String path, PAGFile.LoadListener listener) {
        PAGFile file = PAGFile.Load(path);
        if (file != null) view.setComposition(file);
        if (listener != null) listener.onLoad(file);
    }
}
