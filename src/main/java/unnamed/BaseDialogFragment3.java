/*
 * Base dialog fragment that builds a titleless, transparent, touch-outside-cancelable dialog 82%
 * of the screen wide, and makes its lifecycle calls tolerant of failure. Both dismiss paths post
 * the real super call onto the dialog's decor view and swallow its exceptions. Both show paths
 * first remove the fragment if it is already added, then show, and log rather than throw on error.
 * Subclasses tune the window through shouldStyleWindow and isPanelTheme.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class BaseDialogFragment3 extends DialogFragment {

	/**
	 * Told from onDismiss after the framework's own handling; null means no one is told.
	 */
	public DismissListener dismissListener;

	/**
	 * 替代 super.dismiss()：吞异常
	 */
	private void safeDismiss() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		try {
			// Calls the DialogFragment implementation directly, so the overriding dismiss is not
			// re-entered and does not post itself again.
			super.dismiss();
		} catch (Exception ignore) {
		}
	}

	/**
	 * 替代 super.dismissAllowingStateLoss()：吞异常
	 */
	private void safeDismissAllowingStateLoss() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		try {
			super.dismissAllowingStateLoss();
		} catch (Exception ignore) {
		}
	}

	private String getLogTag() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// A StringDecoder prefix plus the runtime subclass name, so each subclass logs under its
		// own tag.
		return StringDecoder.decode("PwAOQBo/FhpGWQ===") + this.getClass().getSimpleName();
	}

	/**
	 * Static access to the private tag builders; both build the same prefix-plus-class-name
	 * string.
	 */
	public static String resolvePrimary(BaseDialogFragment3 owner) {
		return owner.getDebugTag();
	}

	public static String resolveSecondary(BaseDialogFragment3 owner) {
		return owner.getLogTag();
	}

	private String getDebugTag() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return StringDecoder.decode("PwAOQBo/FhpGWQ===") + this.getClass().getSimpleName();
	}
	public int getColor3(int id) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Resolves the color through the resources of SnsCapaAlbumExport.requireInstance(), so no
		// fragment context is read here.
		return SnsCapaAlbumExport
                .requireInstance()
                .getResources()
                .getColor(id);
	}
	public String getStringRes(int resId) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return ResourceStrings.getString(resId);

	}
	/**
	 * 是否需要样式化窗口
	 */
	public boolean shouldStyleWindow() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// True makes onCreateDialog apply light system bars, FLAG_LAYOUT_IN_SCREEN and, on API 28
		// and up, a cutout mode.
		return true;
	}

	/**
	 * Whether it should use panel theme for the dialog. Defaults to false.
	 */
	public boolean isPanelTheme() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Read in onCreateDialog; true selects android.R.style.Theme_Panel, while false passes
		// theme 0 so DialogFragment uses its default.
		return false;
	}
	public interface DismissListener {
		void onDismissed();
	}
	public transient float scratchFloat;
	public transient long scratchLong;
	public transient char scratchChar;

	public long estimateDelay(float value, float stage) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1L;
	}
	public long getDefaultDelay() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1L;
	}

	public int mapDuration(long stage) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1;
	}

	public void setDismissListener(DismissListener listener) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		this.dismissListener = listener;
	}
	@Override
	public void dismiss() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		try {
			// Posting defers the dismissal to the decor view's queue, so it runs after the current
			// call returns; with no dialog, window or decor view nothing is posted and the call
			// has no effect.
			if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getDecorView() != null) {
				getDialog().getWindow().getDecorView().post(this::safeDismiss);
			}
		} catch (Exception e) {
			// Falls back to dismissAllowingStateLoss, which takes the same posting path.
			Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8tFh1LJwAECh4INBVPCQISAFo=="), e);
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void dismissAllowingStateLoss() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		try {
			if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getDecorView() != null) {
				getDialog().getWindow().getDecorView().post(this::safeDismissAllowingStateLoss);
			}
		} catch (Exception e) {
			// Unlike dismiss there is no further fallback; the failure is only logged and printed.
			Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8tFh1LJwAECh4INBVPCQISAFo=="), e);
			e.printStackTrace();
		}
	}

	/**
	 * Whether current dialog is attached to a live parent activity and has a view
	 */
	public boolean isActive() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// True only when the activity is live and not finishing, the fragment is added and not
		// detached, and it has a view.
		Activity activity = getActivity();
		if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && isAdded()
				&& getView() != null && !isDetached()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	@SuppressLint("RestrictedApi")
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Must run before super.onCreateDialog, which reads the chosen theme when it builds the
		// dialog.
		setStyle(STYLE_NORMAL, isPanelTheme() ? android.R.style.Theme_Panel : 0);
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Window features must be requested before any content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		if (window != null) {
			// A transparent background and zero decor padding leave the content view to define the
			// visible frame.
			window.setBackgroundDrawableResource(android.R.color.transparent);
			window.getDecorView().setPadding(0, 0, 0, 0);
			window.getDecorView().setPaddingRelative(0, 0, 0, 0);
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// Truncated 82% of the screen width: a width of 1080 gives (int) 885.6 = 885.
			// setAttributes then pushes the edited params to the window.
			layoutParams.width = (int) (Dimens2.getScreenWidth() * 0.82);
			window.setAttributes(layoutParams);
			window.getDecorView().setFocusable(true);
			if (shouldStyleWindow()) {
				WindowColorUtils.setLightSystemBars(window, true);
				window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					WindowUtil.applyCutoutMode(window.getAttributes());
				}
			}
		}
		return dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		super.onDismiss(dialog);
		// Runs after super.onDismiss, so the framework's dismissal has already begun.
		if (dismissListener != null){
			dismissListener.onDismissed();
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		AppConfig2.debug(StringDecoder.decode("IhsPTw8tFh1LJwAECh4INBVPCQISAFo=="), new DelegateSupplier(this, 0));
		try {
			// Adding an already added fragment would fail in super.show, so it is first removed
			// with an immediate commit and the queue is flushed.
			if (isAdded()) {
				manager.beginTransaction().remove(this).commitNowAllowingStateLoss();
				manager.executePendingTransactions();
			}

			super.show(/* manager= */ manager, tag);
			// super.show only commits; flushing here attaches the dialog before this method
			// returns.
			manager.executePendingTransactions();

		} catch (Exception e) {
			// Errors are logged and swallowed, so the caller never sees a failed show.
			Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8tFh1LJwAECh4INBVPCQISAFo=="), e);
		}
	}

	@Override
	public int show(FragmentTransaction transaction, String tag) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		AppConfig2.debug(StringDecoder.decode("IhsPTw8tFh1LJwAECh4INBVPCQISAFo=="), new DelegateSupplier(this, 1));
		try {
			if (isAdded()) {
				// Removal goes through the manager that currently holds the fragment, separate
				// from the caller's transaction.
				getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
			}
			return super.show(/* transaction= */ transaction, tag);

		} catch (Exception e) {
			Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8tFh1LJwAECh4INBVPCQISAFo=="), e);
		}
		// Returned in place of a commit id when showing failed.
		return -1;
	}

}
