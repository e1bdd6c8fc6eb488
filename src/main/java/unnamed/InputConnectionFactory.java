/*
 * Declares one callback that builds an InputConnection from an EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public interface InputConnectionFactory {

    InputConnection onCreateInputConnection(EditorInfo editorInfo);
}
