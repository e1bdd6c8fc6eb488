package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import subarea.filepath.axis.deadline.purchases.PNSignalStatusDataView;
import subarea.filepath.axis.dete.remainder.C34OperatorActivity;
import subarea.filepath.axis.dete.talent.EmotionAttachmentActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.request.LiveFollowOperatorActivity;

// One shared callback object; the type selects which target handler is called.
public final class CallbackAdapter implements e04.h, androidx.core.app.a.a_2, PNSignalStatusDataView.d, sg4, ao5.h, d54.a, gh1,
        ms4.a, j25, zo0.a, o3.a, ActionMenuView.e, pf5, kx4.b, FeatureManager.Callback, gf3, eh0, wi1.a, ou0.h, ow1.c,
        p15, ou0.i, td1.c {

    /**
     * Only a, a1, d and j switch on type. Every other callback ignores it and casts target
     * directly, so target must match the interface actually being invoked.
     */
    public final int type;
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void F(String first, String second, String third) {
        LiveFollowOperatorActivity.onFollowResult((LiveFollowOperatorActivity) this.target, first, second, third);
    }

    @Override
    public void U() {
        SetupFragment.onSetup((SetupFragment) this.target);
    }

    /**
     * Type 9 maps an EntryMapper entry. Every other type falls through to ItemMapper, so input and
     * target must then be ItemMapper types or the casts throw ClassCastException.
     */
    @Override
    public Object a(Object input) {
        switch (this.type) {
            case 9:
                return EntryMapper.mapEntry((EntryMapper) this.target, (EntryMapper.Entry) input);
            default:
                return ItemMapper.mapItem((ItemMapper) this.target, (MappedItem) input);
        }
    }

    @Override
    public void a1(e04 adapter, View view, int position) {
        // Types 0, 1, 11, 21 and 27 pick their listed fragment or owner. Any other value is
        // treated as LiveAnchorEndReasonConstActivity, so an unlisted type needs that target
        // class.
        switch (this.type) {
            case 0:
                ItemListFragment.onItemClick((ItemListFragment) this.target, adapter, view, position);
                return;
            case 1:
                ItemListClicks.onItemClick((ItemListOwner) this.target, adapter, view, position);
                return;
            case 11:
                GridListFragment.onItemClick((GridListFragment) this.target, adapter, view, position);
                return;
            case 21:
                TabListFragment.onItemClick((TabListFragment) this.target, adapter, view, position);
                return;
            case 27:
                RecordListFragment.onItemClick((RecordListFragment) this.target, adapter, view, position);
                return;
            default:
                LiveAnchorEndReasonConstActivity.onItemClick((LiveAnchorEndReasonConstActivity) this.target, adapter, view, position);
                return;
        }
    }

    @Override
    public Object b(n65 task) {
        return TaskContinuationHost.continueTask((TaskContinuationHost) this.target, task);
    }

    @Override
    public void c() {
        ActionFragment.onAction((ActionFragment) this.target);
    }

    @Override
    public void d(OptionItem item, int position) {
        // Type 4 targets AudioKit6AKDripActivity. Every other type must carry an OptionListOwner
        // target.
        switch (this.type) {
            case 4:
                AudioKit6AKDripActivity.onOptionSelected((AudioKit6AKDripActivity) this.target, item, position);
                return;
            default:
                OptionListFragment.onOptionSelected((OptionListOwner) this.target, item, position);
                return;
        }
    }

    @Override
    public void e() {
        // Passes this adapter itself rather than target.
        pu0.a(this);
    }

    @Override
    public void f(View view, ViewData data) {
        ViewDataFragment.onViewData((ViewDataFragment) this.target, view, data);
    }

    @Override
    public void g(DataItem item) {
        DataItemFragment.onDataItem((DataItemFragment) this.target, item);
    }

    @Override
    public n65 h(Object result) {
        return com.google.firebase.remoteconfig.internal.c.b((com.google.firebase.remoteconfig.internal.c.a) this.target,
                (com.google.firebase.remoteconfig.internal.b) result);
    }

    @Override
    public void i(EventItem event) {
        EventDispatcher.onEvent((EventDispatcher) this.target, event);
    }

    @Override
    public void j(int code, long firstValue, long secondValue, int count, String message) {
        // Type 5 targets ProgressTracker. Any other type must carry a C34OperatorActivity target.
        switch (this.type) {
            case 5:
                ProgressTracker.onProgress((ProgressTracker) this.target, code, firstValue, secondValue, count, message);
                return;
            default:
                C34OperatorActivity.onProgress((C34OperatorActivity) this.target, code, firstValue, secondValue, count, message);
                return;
        }
    }

    @Override
    public void k(List list) {
        CelloObserverRegisteringView.onListChanged((CelloObserverRegisteringView) this.target, list);
    }

    public void l(boolean enabled) {
        ToggleHandler.onToggle((ToggleOwner) this.target, enabled);
    }

    @Override
    public void m(boolean success, DataItem item, Object extra) {
        DataResultFragment.onDataResult((DataResultFragment) this.target, success, item, extra);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Here target must be a String. It is passed as an argument rather than used as a
        // receiver.
        FacebookException.a((String) this.target, enabled);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return EmotionAttachmentActivity.handleMenuItemClick((EmotionAttachmentActivity) this.target, item);
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging.f((FirebaseMessaging) this.target, (ve5) result);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        com.google.android.material.textfield.c.w((com.google.android.material.textfield.c) this.target, enabled);
    }
}
