/*
 * Base activity that builds its view model during onCreate: super.onCreate runs, createViewModel
 * fills viewModel, then initData runs, so a subclass's initData can use viewModel. The link
 * callbacks do nothing here.
 */
package subarea.filepath.frames.registery.spalsh;

import android.os.Bundle;

import subarea.filepath.axis.dete.talent.LiveSaaSMultiLinkerAudienceRouterActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BaseViewModel2;

public abstract class CalendarLocationModelActivity<T extends BaseViewModel2> extends LiveSaaSMultiLinkerAudienceRouterActivity {
    /**
     * Null until onCreate; holds whatever createViewModel returns, null included, with no check.
     */
    public T viewModel;

    @Override
    public void onLinkReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onLinkLost() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // Assigned before initData so the data load sees the new view model.
        viewModel = createViewModel();
        initData();
    }

    /**
     * Loads the screen's data once the view model exists; subclasses override it, the base loads nothing.
     */
    public void initData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public abstract T createViewModel();
}
