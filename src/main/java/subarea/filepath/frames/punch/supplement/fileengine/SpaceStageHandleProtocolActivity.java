/*
 * Hosts one screen whose content depends on a ring record loaded by a RingRecordViewModel. The id
 * for that record comes from an intent extra set by Launcher. Each time the record changes, the
 * container fragment is swapped and the toolbar is repainted with white icons. The action menu is
 * rebuilt whenever options are invalidated. Its describe item opens either the note screen or a
 * web page, depending on whether the current user is the record's owner or partner. A successful
 * result from the note screen closes this activity.
 */
package subarea.filepath.frames.punch.supplement.fileengine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.registery.spalsh.CalendarLocationModelActivity;

import unnamed.AppConfig;
import unnamed.ActivityRouter;
import unnamed.BaseViewModel;
import unnamed.CallbackDispatcher2;
import unnamed.CpCaveFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotCpCaveFragment;
import unnamed.ProductListFragment;
import unnamed.RankObserver;
import unnamed.RingDetail;
import unnamed.RingRecordViewModel;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;
import unnamed.UserSession;
import unnamed.ViewModelUtils;

public final class SpaceStageHandleProtocolActivity extends CalendarLocationModelActivity  {
	/**
	 * Shared launcher instance; its start method is the shown way to open this screen with a ring
	 * id.
	 */
	public static final SpaceStageHandleProtocolActivity.Launcher LAUNCHER = new SpaceStageHandleProtocolActivity.Launcher((DefaultConstructorMarker)null);
	/**
	 * The intent extra name that Launcher.start writes and createViewModel2 reads, so both must
	 * use this one constant.
	 */
	public static final String extraKey = StringDecoder.decode("HxMVTwMwAgdK=");
	public static final int requestCode = 1001;
	public ActionMenuView actionMenu;
	/**
	 * Picks the white or black menu, more and title variants. It starts true and is set only
	 * through applyIconTheme.
	 */
	public boolean whiteIcons = true;
	/**
	 * Cleared while a ProductListFragment is alive, so that onPrepareOptionsMenu leaves the action
	 * menu empty.
	 */
	public boolean menuEnabled = true;

	public static boolean dispatchMenuItemClick(SpaceStageHandleProtocolActivity activity, MenuItem item) {
		return onActionMenuItemClick(activity, item);
	}

	public static void dispatchRecordChanged(SpaceStageHandleProtocolActivity activity, RingDetail record) {
		updateContent(activity, record);
	}

	@Override
	public BaseViewModel createViewModel() {
		return this.createViewModel2();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		Intrinsics.checkNotNullParameter(menu, "menu");
		// The standalone ActionMenuView is cleared and refilled here instead of the framework
		// menu. Without the clear, each invalidation would add duplicate items.
		this.getActionMenu().getMenu().clear();
		if (this.menuEnabled) {
			this.getMenuInflater().inflate(R.menu.mihaa_menu_action, this.getActionMenu().getMenu());
			int mihaa_action_desc_icon = this.whiteIcons ? R.drawable.mihaa_action_desc_white_70 : R.drawable.mihaa_action_desc_black_70;
			this.getActionMenu().getMenu().findItem(R.id.mihaa_action_desc).setIcon(mihaa_action_desc_icon);
			this.getActionMenu().setOnMenuItemClickListener(item -> dispatchMenuItemClick(this, item));
		}
		// The framework menu is passed through untouched; all visible items live in the
		// ActionMenuView.
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.mihaa_activity_user_cp_main);
		// initViews must run before any menu preparation, because getActionMenu throws until the
		// view has been set.
		this.initViews();
		this.toggleCheckState(R.string.mihaa_cp_cave, true);
		ToolbarHelper.setActionBarColor(this, ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getContext(), R.color.mihaa_transparent));
		ToolbarHelper.setDarkTheme(this.getToolbar());
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		// The false flag limits these callbacks to fragments of this manager, not their children.
		// The back button and menu are hidden while a ProductListFragment exists and restored when
		// it is destroyed.
		fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				super.onFragmentCreated(fm, f, savedInstanceState);
				if (f instanceof ProductListFragment) {
					SpaceStageHandleProtocolActivity activity = SpaceStageHandleProtocolActivity.this;
					ToolbarHelper.hideBackButton(activity);
					activity.setMenuEnabled(false);
					activity.invalidateOptionsMenu();
				}
			}

			@Override
			public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				super.onFragmentDestroyed(fm, f);
				if (f instanceof ProductListFragment) {
					SpaceStageHandleProtocolActivity activity = SpaceStageHandleProtocolActivity.this;
					ToolbarHelper.showBackButton(activity);
					activity.setMenuEnabled(true);
					activity.invalidateOptionsMenu();
				}
			}
		}, false);

		((RingRecordViewModel) this.viewModel).getCurrentRecord().observe(this, record -> dispatchRecordChanged(this, (RingDetail) record));
		((RingRecordViewModel) this.viewModel).loadRecord();
	}

	private static final void updateContent(SpaceStageHandleProtocolActivity activity, RingDetail it) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// A null record leaves the current fragment and toolbar unchanged. Otherwise a count of 3
		// shows CpCaveFragment and a count of 0 shows NotCpCaveFragment.
		if (it != null) {
			if (it.count > 0) {
				// replace keeps one fragment in the container. commitAllowingStateLoss lets the
				// swap happen even if the record arrives after state has been saved.
				activity.getSupportFragmentManager().beginTransaction()
						.replace(R.id.mihaa_flContainer, CpCaveFragment.Factory.create(), StringDecoder.decode("LCI=="))
						.commitAllowingStateLoss();
			} else {
				activity.getSupportFragmentManager().beginTransaction()
						.replace(R.id.mihaa_flContainer, new NotCpCaveFragment(), StringDecoder.decode("AR0T="))
						.commitAllowingStateLoss();
			}

			activity.applyIconTheme(true);
		}

	}

	private final void initViews() {
		this.setContainerLayout((FrameLayout) this.findViewById(R.id.mihaa_flContainer));
		this.setActionMenu((ActionMenuView) this.findViewById(R.id.mihaa_action));
	}

	@Override
	public boolean isEnabled() {
		// True only while dark icons are in use. After applyIconTheme(true) it returns false.
		return !this.whiteIcons;
	}

	@Override
	public void initData() {
		super.initData();
	}

	private static final boolean onActionMenuItemClick(SpaceStageHandleProtocolActivity activity, MenuItem item) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Only the describe item is consumed here. Every other id returns false and is left to
		// other handlers.
		if (item.getItemId() == R.id.mihaa_action_desc) {
			int isMember;
			// Only one of the two users of the current record may open the note screen
			checkMember: {
				RingDetail record = (RingDetail) ((RingRecordViewModel) activity.viewModel).getCurrentRecord().getValue();
				// A missing record counts as 0, so a null value or a count of 0 sends the user to
				// the web page.
				if ((record != null ? record.count : 0) > 0) {
					record = (RingDetail) ((RingRecordViewModel) activity.viewModel).getCurrentRecord().getValue();

					if (record != null) {
						RingDetail.User owner = record.owner;
						// Example: with count 2 and an owner whose userId equals the session user,
						// isMember is 1 and the partner check is skipped.
						if (owner != null && owner.userId == UserSession.getUserId()) {
							isMember = 1;
							break checkMember;
						}
					}

					RingDetail it = (RingDetail) ((RingRecordViewModel) activity.viewModel).getCurrentRecord().getValue();
					if (it != null) {
						RingDetail.User partner = it.partner;
						if (partner != null && partner.userId == UserSession.getUserId()) {
							isMember = 1;
							break checkMember;
						}
					}

					isMember = 0;
				} else {
					isMember = 0;
				}
			}

			if (isMember != 0) {
				NoteScrollContainerViewActivity.Launcher launcher = NoteScrollContainerViewActivity.LAUNCHER;
				FragmentActivity hostActivity = activity.getActivity();
				Intrinsics.checkNotNullExpressionValue(hostActivity, "getActivity(...)");
				RingDetail record = (RingDetail) ((RingRecordViewModel) activity.viewModel).getCurrentRecord().getValue();
				Intrinsics.checkNotNull(record);
				// Started with requestCode 1001 so that onActivityResult can recognise this
				// screen's result.
				launcher.start(hostActivity, record, requestCode);
			} else {
				// Non-members see the configured description link in a web screen instead of the
				// note screen.
				Intent intent = new Intent(activity, LinkAttrArrayEntityActivity.class);
				intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.cpDescriptionLink);
				ActivityRouter.startActivitySafely(activity, intent);
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK. Only an OK result from the note screen launch closes this
		// activity; other codes fall through.
		if (resultCode == -1 && SpaceStageHandleProtocolActivity.requestCode == requestCode) {
			this.finish();
		}

	}

	public final ActionMenuView getActionMenu() {
		ActionMenuView menuView = this.actionMenu;
		if (menuView != null) {
			return menuView;
		} else {
			// This is reached if the action menu is used before initViews has run.
			Intrinsics.throwUninitializedPropertyAccessException("action");
			return null;
		}
	}

	public final void setActionMenu(ActionMenuView menuView) {
		Intrinsics.checkNotNullParameter(menuView, "<set-?>");
		this.actionMenu = menuView;
	}

	public final void applyIconTheme(boolean white) {
		this.whiteIcons = white;
		// Invalidating makes onPrepareOptionsMenu pick the describe icon for the new colour. The
		// lines below recolour the more icon and the title to match.
		this.invalidateOptionsMenu();
		ToolbarHelper.setBackAndTitle(this.getToolbar(), this, ResourceStrings.getString(R.string.mihaa_cp_cave), ContextCompat.getDrawable(this, this.whiteIcons ? R.drawable.mihaa_white_icon_more_70 : R.drawable.mihaa_black_icon_more_70), this.backListener, 0);
		ToolbarHelper.getTitleView(this.getToolbar()).setTextColor(ResourceStrings.getColor(this, this.whiteIcons ? R.color.mihaa_pure_white : R.color.mihaa_pure_black));
	}

	// The container is only checked here; fragments are placed into it by id
	public final void setContainerLayout(FrameLayout layout) {
		Intrinsics.checkNotNullParameter(layout, "<set-?>");
	}

	public final void setMenuEnabled(boolean enable) {
		this.menuEnabled = enable;
	}

	public RingRecordViewModel createViewModel2() {
		RingRecordViewModel model = (RingRecordViewModel) ViewModelUtils.obtain(this, RingRecordViewModel.class);
		// When the extra is absent, the current session user id is used as the ring id.
		model.setRingId(this.getIntent().getIntExtra(extraKey, UserSession.getUserId()));
		// The cast result is checked after setRingId has already been called on it, so a null
		// model fails in that call before this check.
		Intrinsics.checkNotNull(model);
		return model;
	}



	/**
	 * Wraps the intent construction so that callers only supply a context and a ring id.
	 */
	public static final class Launcher {
		public final void start(Context context, int ringId) {
			Intrinsics.checkNotNullParameter(context, "context");
			ActivityRouter.startActivitySafely(context, (new Intent(context, SpaceStageHandleProtocolActivity.class)).putExtra(SpaceStageHandleProtocolActivity.extraKey, ringId));
		}

		private Launcher() {
		}

		/**
		 * Public entry used by the static LAUNCHER field; the marker argument is ignored.
		 */
		public Launcher(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
