package subarea.filepath.axis.deadline;

import android.content.Context;

/**
 * The vertical list layout manager that its callers name: NCWebImageManagerManager (a LinearLayoutManager that
 * survives layout and scroll errors of changing data, without predictive animations) under that name.
 */
public class ListLayoutManager extends NCWebImageManagerManager {

    public ListLayoutManager(Context context) {
        super(context);
    }
}
