/*
 * Fragment base implementing BaseView, where toasts and the loading dialog are guarded by
 * isActive, which needs a live host activity and an attached view. One LoadingDialog is created on
 * the first showLoading and reused, and hideLoading dismisses it only while it is showing.
 * onDestroyView and finish both hide the dialog and call releaseResources, and finish then closes
 * the host activity. showContent, showEmptyView, showError and releaseResources have empty bodies
 * here.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class ProgressFragment extends Fragment implements BaseView {
	public transient char charMark;
	public transient long timeMark;
	/**
	 * Null until the first showLoading that passes its checks, then kept and reused.
	 */
	public LoadingDialog loadingDialog;

	@Override
	public void showToast(CharSequence message) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Toasts are dropped, not queued, while isActive is false.
		if (isActive()) {
			ToastUtils.show(getContext(), message);
		}
	}

	@Override
	public void showContent() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}

	@Override
	public void showEmptyView() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}

	public int resolveColor(int resId) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Colours are read from the resources of the SnsCapaAlbumExport instance, not from this
		// fragment's context.
		return SnsCapaAlbumExport.getInstance().getResources().getColor(resId);
	}

	public String resolveString(int resId) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return ResourceUtils.getString(resId);
	}

	/**
	 * Only delegates, so it gives the same result as resolveString.
	 */
	public String getResString(int resId) {
		return resolveString(resId);
	}

	public void releaseResources() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}

	@Override
	public boolean isViewResumed() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Reports the Fragment lifecycle state from isResumed, not the broader isActive check.
		return isResumed();
	}

	public void mark(char first, char second) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}

	public float scale() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1.0F;
	}

	@Override
	public void finish() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// The dialog is dismissed before the activity is finished, so it is closed before its
		// activity goes away.
		hideLoading();
		releaseResources();
		Activity activity = getActivity();
		// With no host activity, finish only hides the dialog and releases resources.
		if (activity != null) {
			activity.finish();
		}
	}

	@Override
	public boolean isActive() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		Activity activity = getActivity();
		// All six checks must pass, so an added fragment whose activity isFinishing is already
		// inactive, as is one whose view has been destroyed.
		return activity != null && !activity.isDestroyed() && !activity.isFinishing() && isAdded() && getView() != null
				&& !isDetached();
	}

	@Override
	public void showError(String message) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}

	@Override
	public void showLoading() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		FragmentActivity activity = getActivity();
		// The activity fetched here is passed to a new dialog, and a repeat call reuses the
		// existing dialog and calls show again.
		if (activity != null && isActive()) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(activity);
			}
			loadingDialog.show();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		super.onCreate(bundle);
		// Supplies the simple name of this anonymous supplier class
		AppConfig2.debug(getClass().getSimpleName(), new Function0() {
			public transient long stamp;
			public transient int count;
			public transient float ratio;

			public float ratioAt(long time) {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return 1.0F;
			}

			public void update(int first, int second) {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
			}

			public int version() {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return 1;
			}

			public String tag() {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return getClass().getSimpleName();
			}

			@Override
			public Object invoke() {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return tag();
			}
		});
	}

	@Override
	public void onDestroyView() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// The dialog is hidden before super.onDestroyView runs, while the view and activity are
		// still present.
		hideLoading();
		releaseResources();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		super.onPause();
	}

	@Override
	public void onStop() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		super.onStop();
	}

	@Override
	public void showToastRes(int resId) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		if (isActive()) {
			// Same guard as showToast, so the string is looked up only when a toast will be shown.
			ToastUtils.show(getContext(), ResourceUtils.getString(resId));
		}
	}

	@Override
	public void hideLoading() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// LoadingDialog is read as a Dialog here, and before the first showLoading the field is
		// null and nothing happens.
		Dialog dialog = this.loadingDialog;
		if (dialog != null && dialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}
}
