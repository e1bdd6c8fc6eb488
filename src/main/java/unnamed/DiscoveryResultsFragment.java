/*
 * Hosts a CelloObserverRegisteringView as the fragment's whole content: the view is built in
 * onCreateView, initialised in onViewCreated from the fragment arguments and the host
 * NewDiscoveryViewControllerActivity, and torn down in onDestroyView. Page callbacks from the view
 * are forwarded to an optional listener. These cover progress, page start and finish, title, URL,
 * load state, step computation and back handling, with fallbacks when there is no listener. Pause,
 * resume and activity results are passed on to the view. While attached, the fragment is
 * registered with TaskDispatcher under code -632, and events of that type make the view call
 * refreshOnLogin.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class DiscoveryResultsFragment extends BaseFragment2 implements CelloObserverRegisteringView.WebPageCallback, TaskDispatcher.Listener {
    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;
    /**
     * Non-null only between onCreateView and onDestroyView; the null checks in the helper and
     * callback methods rely on this.
     */
    public CelloObserverRegisteringView listView;
    /**
     * Set only by newInstance and not stored in the arguments, so a fragment recreated through its
     * no-argument constructor has no listener and the back callbacks fall back to finish().
     */
    public CelloObserverRegisteringView.WebPageCallback listener;

    public static DiscoveryResultsFragment newInstance(Bundle bundle, CelloObserverRegisteringView.WebPageCallback listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The caller's bundle is copied into a new Bundle, so later changes to the original's
        // top-level keys do not reach the fragment.
        Bundle arguments = new Bundle(bundle);
        DiscoveryResultsFragment fragment = new DiscoveryResultsFragment();
        fragment.setArguments(arguments);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // The view's web content is destroyed before the reference is dropped; once it is null,
        // the methods that check listView skip the view.
        this.listView.destroyWebView();
        this.listView = null;
        super.onDestroyView();
    }

    @Override
    public boolean canGoBackInPage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Without a listener the fragment finishes itself and returns true instead of asking the
        // page.
        if (this.listener != null) {
            return this.listener.canGoBackInPage();
        } else {
            this.finish();
            return true;
        }
    }

    public void refreshView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.listView != null) {
            this.listView.reloadWebView();
        }
    }

    public List<CelloObserverRegisteringView.ShareItem> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Returns null rather than an empty list when there is no view.
        return this.listView != null ? this.listView.getShareItems() : null;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.listView != null) {
            // Resets by sending the view its back handling, only while the view exists.
            this.listView.handleBack();
        }
    }

    /**
     * The two-argument progress callback is ignored; only onProgress(int) reaches the listener.
     */
    public void onProgress(long current, long total) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Fixed results: the duration is always 1, and getScale ignores its argument and always
     * returns 1.0.
     */
    public long getDuration() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float getScale(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public boolean shouldFinishOnBack() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Same fallback as canGoBackInPage: with no listener, finish and return true.
        if (this.listener != null) {
            return this.listener.shouldFinishOnBack();
        } else {
            this.finish();
            return true;
        }
    }

    @Override
    public void onShown() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onShown();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onAttach(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onAttach(context);
        // Paired with unregister in onDetach, so the dispatcher reaches the fragment only while it
        // is attached; -632 matches the type checked in onEvent.
        TaskDispatcher.getInstance().register(this, -632);
    }

    @Override
    public void onDetach() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDetach();
        TaskDispatcher.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        this.listView = new CelloObserverRegisteringView(this.getContext());
        // -1 is MATCH_PARENT, so the view fills the container in both directions.
        this.listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return this.listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            this.finish();
        } else {
            try {
                // The cast requires the host to be NewDiscoveryViewControllerActivity; a
                // ClassCastException or any failure inside init is caught, and the view stays
                // uninitialised.
                this.listView.init((NewDiscoveryViewControllerActivity) this.getActivity(), arguments, this);
            } catch (Exception e) {
                return;
            }
        }

    }

    @Override
    public void onProgress(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.listener != null) {
            this.listener.onProgress(position);
        }

    }

    @Override
    public int computeStep(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With no listener the step is 0.
        return this.listener != null ? this.listener.computeStep(value) : 0;
    }

    @Override
    public void onPageStarted(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.listener != null) {
            this.listener.onPageStarted(value);
        }

    }

    @Override
    public void onPageFinished(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.listener != null) {
            this.listener.onPageFinished(value);
        }

    }

    @Override
    public void onTitleChanged(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.listener != null) {
            this.listener.onTitleChanged(value);
        }

    }

    @Override
    public void onLoadStateChanged(boolean success, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.listener != null) {
            this.listener.onLoadStateChanged(success, message);
        }

    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Events of other types, and events arriving after onDestroyView but before onDetach, are
        // ignored.
        if (event.type == -632 && this.listView != null) {
            this.listView.refreshOnLogin();
        }

    }

    @Override
    public void onUrlChanged(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.listener != null) {
            this.listener.onUrlChanged(value);
        }

    }

    @Override
    public void onPause() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onPause();
        // Relies on onPause and onResume running while listView is set, between onCreateView and
        // onDestroyView.
        this.listView.pauseView();
    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        this.listView.resumeView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onActivityResult(requestCode, resultCode, data);
        if (this.listView != null) {
            // Results go to the view after the superclass sees them, and are dropped once the view
            // is gone.
            this.listView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
    }
}
