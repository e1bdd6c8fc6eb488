/*
 * Base activity that owns a view model for its lifetime. onCreate takes the existing viewModel or
 * a default from createDefaultViewModel, stores it and binds this activity to it, and onDestroy
 * calls destroy on it before super.onDestroy. The link callbacks do nothing here.
 */
package subarea.filepath.frames.registery.spalsh;

import android.os.Bundle;

import subarea.filepath.axis.dete.talent.LiveSaaSMultiLinkerAudienceRouterActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Presenter2;

/**
 * 使用 mvvm 架构的 activity，配合 mvvm 架构的 viewModel
 */
public abstract class LiveSaaSFeedPreviewAutoEnterRoomViewModelDelegateActivity<T extends Presenter2> extends LiveSaaSMultiLinkerAudienceRouterActivity {
    /**
     * May be assigned before onCreate reaches getViewModel; such a value is kept and no default is
     * created.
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

    public T getViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The default is not stored here, so each call made while the field is null creates a new
        // one; onCreate stores the one it gets.
        return viewModel == null ? createDefaultViewModel() : viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        //绑定ViewModel
        viewModel = getViewModel();
        // createDefaultViewModel may return null; then bind is skipped, and so is destroy in
        // onDestroy.
        if(viewModel != null) {
            viewModel.bind(this);
        }
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The view model is released before the superclass runs its own teardown.
        if(viewModel != null) {
            viewModel.destroy();
        }
        super.onDestroy();
    }

    /**
     * 如果getViewModel返回null则，调用此方法创建ViewModel
     */
    public abstract T createDefaultViewModel();
}
