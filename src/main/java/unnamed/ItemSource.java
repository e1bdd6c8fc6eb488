package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import subarea.filepath.axis.dete.remainder.C34OperatorActivity;

/**
 * The way to the wallet (C34OperatorActivity, its products and balance): the me page's first entry
 * (ReportFragment, StringConstants.sourceItem) and a deep link (DeepLinkRouter) open it through the
 * shared instance. Nothing else in the app opens that screen. Both callers pass true as the flag;
 * the wallet opens either way. onOpened (null at both) runs once the screen is started.
 */
public final class ItemSource {
    public static final ItemSource defaultSource = new ItemSource();
    public static final ItemSource sharedInstance = defaultSource;

    private ItemSource() {
    }

    /** From a screen: opens the wallet over the screen's activity. */
    public final void load(boolean flag, ViewContract view, Function0<Unit> onOpened) {
        open(view.getActivity(), onOpened);
    }

    /** From a page of the main screen: opens the wallet over the page's activity. */
    public final void dispatch(boolean flag, Fragment page, Function0<Unit> onOpened) {
        open(page.getActivity(), onOpened);
    }

    private void open(Activity activity, Function0<Unit> onOpened) {
        if (activity == null) {
            return;
        }
        ActivityRouter.startActivitySafely(activity, new Intent(activity, C34OperatorActivity.class));
        if (onOpened != null) {
            onOpened.invoke();
        }
    }
}
