/*
 * Single-method contract that receives a Context in attachTo; implementers decide what attaching
 * means.
 */
package unnamed;

import android.content.Context;

public interface ViewAttacher {
    void attachTo(Context context);
}
