/*
 * Dialog fragment that hosts a face picker layout, fills it with sections for one page type, and
 * checks each pick against the current user record before passing it to an outside listener.
 * newInstance stores the type in the arguments. onViewCreated reads it into pageType, posts
 * loadRunnable, and installs a filter and a select listener on the layout. onResume fills userInfo
 * asynchronously; until then both callbacks fall back to the cached record from
 * ProfileCacheManager. allowRequest and reEnableRunnable form a cooldown that disables the layout
 * for 6 seconds after a successful pick of an item with hasCooldown.
 */
package subarea.filepath.axis.deadline.hugging.limited;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BaseDialogFragment2;
import unnamed.ClickGuard;
import unnamed.FaceItem;
import unnamed.FaceSectionRepository;
import unnamed.ProfileCacheManager;
import unnamed.StringDecoder;
import unnamed.TableSection;
import unnamed.ToastUtil2;
import unnamed.FeedItem;

public class FaceFragment extends BaseDialogFragment2 {

    public transient long stamp;
    public transient int count;
    public transient float ratio;

    /**
     * Set in onViewCreated; both runnables and the callbacks use it without a null check, so they
     * must not run before the view exists.
     */
    public KSearchDistrictByUIDParserLayout layout;
    /**
     * False while a cooldown is active; onFaceSelected rejects picks while it is false, and it is
     * mirrored into the layout's enabled state.
     */
    public boolean allowRequest = true;
    /**
     * Section type passed to FaceSectionRepository, taken from the arguments, and 0 when none were
     * set.
     */
    public int pageType = 0;
    /**
     * Null until the asynchronous profile fetch started in onResume delivers a record.
     */
    public FeedItem userInfo = null;
    public KSearchDistrictByUIDParserLayout.OnFaceSelectListener resultListener;

    public static FaceFragment newInstance(int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle args = new Bundle();
        FaceFragment fragment = new FaceFragment();
        // onViewCreated reads the value back with the same decoded key, so both places must keep
        // using this call.
        args.putInt(StringDecoder.decode("CRMESzEbDh5L="), type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ends a cooldown by allowing requests again and re-enabling the layout.
     */
    public final Runnable reEnableRunnable = new Runnable() {
        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            allowRequest = true;
            layout.setFaceEnabled(true);
        }
    };

    public int getSpanSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getStamp(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1l;
    }

    public int getWeightAt(float x, float y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }


    /**
     * Cancels only a pending end of the cooldown; onDestroy removes loadRunnable.
     */
    public void destroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (layout != null) layout.removeCallbacks(reEnableRunnable);
    }

    public void scheduleEnable() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (layout != null) {
            // Removing first leaves at most one pending copy, so a scheduled 6-second re-enable is
            // replaced by one that runs on the next pass of the layout's message queue.
            layout.removeCallbacks(reEnableRunnable);
            layout.post(reEnableRunnable);
        }
    }

    public void setResultListener(KSearchDistrictByUIDParserLayout.OnFaceSelectListener resultListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.resultListener = resultListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_face_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (layout != null) {
            layout.removeCallbacks(loadRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        // Once userInfo holds a record, later resumes do not fetch again.
        if (userInfo == null) {
            ProfileCacheManager.getInstance().fetchCurrentRecord(new ProfileCacheManager.ProfileListener() {
                @Override
                public void onLoaded(FeedItem user) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    userInfo = user;
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        layout = view.findViewById(R.id.mihaa_faceLayout);
        // Applies the current allowRequest, so a view recreated during a cooldown starts in the
        // matching disabled state.
        layout.setFaceEnabled(allowRequest);
        if (getArguments() != null) {
            pageType = getArguments().getInt(StringDecoder.decode("CRMESzEbDh5L="), 0);
        }
        // Posted rather than run inline, so loading happens later from the layout's queue instead
        // of during view creation.
        layout.post(loadRunnable);
        layout.setFaceFilter(new KSearchDistrictByUIDParserLayout.FaceFilter() {

            public float getLevel(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long getRatio(float x, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1l;
            }

            // Returns false for key "2" unless the cycle start is 1, for "3" unless index is at
            // least 2, and for "4" unless the chart entry weight is at least 4. A missing record
            // or missing nested part fails the check, and every other key passes.
            public boolean checkAccess(String key, ImageView ringView, TextView labelView, TextView pinyinView) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Prefers the asynchronously fetched record and uses the manager's current record
                // if that has not arrived yet.
                FeedItem current = userInfo;
                if (current == null) {
                    current = ProfileCacheManager.getInstance().getCurrentRecord();
                }
                if ("2".equals(key) && (current == null || current.cycle == null || current.cycle.getStart() != 1)) {
                    return false;
                }
                if ("3".equals(key) && (current == null || current.index < 2)) {
                    return false;
                }
                if ("4".equals(key) && (current == null || current.chart == null || current.chart.getEntry() == null || current.chart.getEntry().getWeight() < 4)) {
                    return false;
                }
                return true;
            }
        });
        layout.setOnFaceSelectListener(new KSearchDistrictByUIDParserLayout.OnFaceSelectListener() {

            public void onSearchStart() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int getCount(long time) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long getOffset(float rx, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1l;
            }


            @Override
            public boolean onFaceSelected(String type, FaceItem nearBean) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A missing item, a ClickGuard block on its key, or an active cooldown each reject
                // the pick in that order, without a message.
                if (nearBean == null) {
                    return false;
                }
                if (ClickGuard.isBlocked(nearBean.key)) {
                    return false;
                }

                if (!allowRequest) return false;

                FeedItem user = userInfo;
                if (user == null) user = ProfileCacheManager.getInstance().getCurrentRecord();
                // Type "3" needs an index of at least 2 and type "4" needs a chart entry weight of
                // at least 4; failing either shows that type's toast and rejects the pick.
                if ("3".equals(type) && (user == null || user.index < 2)) {
                    ToastUtil2.show(SnsCapaAlbumExport.getAppContext(), R.string.mihaa_face_noble_desc);
                    return false;
                }
                if ("4".equals(type)) {
                    if (user == null) {
                        ToastUtil2.show(SnsCapaAlbumExport.getAppContext(), R.string.mihaa_face_cp_desc);
                        return false;
                    } else if (user.chart == null || user.chart.getEntry() == null || user.chart.getEntry().getWeight() < 4) {
                        ToastUtil2.show(SnsCapaAlbumExport.getAppContext(), R.string.mihaa_face_cp_desc);
                        return false;
                    }
                }

                boolean success = false;
                // Without a resultListener the pick counts as failed and false is returned.
                if (resultListener != null) {
                    success = resultListener.onFaceSelected(type, nearBean);
                }

                // A cooldown starts only when the outside listener reports success for an item
                // with hasCooldown; reEnableRunnable ends it after 6000 ms unless destroy removes
                // it or scheduleEnable replaces it first.
                if (nearBean.hasCooldown && success) {
                    allowRequest = false;
                    layout.setFaceEnabled(allowRequest);
                    layout.postDelayed(reEnableRunnable, 6000L);
                }

                return success;
            }

        });
    }

    /**
     * Loads the sections for pageType into the layout and tries again every 3000 ms for as long as
     * the result is empty; onDestroy removes any pending retry.
     */
    public final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ArrayList<TableSection> sections = FaceSectionRepository.getSections(pageType);
            layout.setSections(sections);
            if (sections.isEmpty()) {
                layout.postDelayed(loadRunnable, 3000);
            }
        }
    };
}
