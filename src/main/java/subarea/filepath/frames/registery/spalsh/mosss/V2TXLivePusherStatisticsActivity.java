/*
 * Shows a list of media files in a full-screen pager, one page per file, with the current position
 * as a one-based "n/total" counter in the toolbar. Callers go through openPreview, which hands the
 * list over in a static field rather than in the intent. onCreate takes the list and clears the
 * field, and across configuration changes the list is kept as the retained non-configuration
 * instance. onClick toggles low-profile mode together with the toolbar and divider line.
 */
package subarea.filepath.frames.registery.spalsh.mosss;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ASMPolicyMessage;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;

import unnamed.ActivityRouter;
import unnamed.MediaFile;
import unnamed.PagerFragmentAdapter;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;

public class V2TXLivePusherStatisticsActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Intent key for the page index to open first; onCreate reads a missing value as -1.
     */
    public static final String EXTRA_POSITION = StringDecoder.decode("HxoIWgEwBwFdCh0MCR8==");
    /**
     * Holds one list at a time, so a second openPreview call before the activity is created
     * replaces the first list.
     */
    public static ArrayList<MediaFile> pendingMedia;

    public static void openPreview(Context context, List<MediaFile> mediaFiles, int position) {
        // A null or empty list starts nothing, so this path never opens a pager with zero pages.
        if (mediaFiles == null || mediaFiles.isEmpty()) return;
        // The copy lets the caller change its own list without affecting the preview.
        pendingMedia = new ArrayList<>(mediaFiles);
        Intent intent = new Intent(context, V2TXLivePusherStatisticsActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        ActivityRouter.startActivitySafely(context, intent);
    }

    public ArrayList<MediaFile> mediaList;
    public PagerFragmentAdapter adapter;
    public ASMPolicyMessage pager;
    public View viewLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_preview_photo_big);
        try {
            // After a configuration change the retained list is used, since pendingMedia was
            // already cleared by the first creation.
            if (getLastCustomNonConfigurationInstance() != null) {
                mediaList = (ArrayList<MediaFile>) getLastCustomNonConfigurationInstance();
            } else {
                mediaList = pendingMedia;
                // Cleared so a later start without openPreview finds null and finishes instead of
                // showing old media.
                pendingMedia = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the activity starts without openPreview having set the list and with
        // nothing retained.
        if (mediaList == null) {
            finish();
            return;
        }

        LinearLayout toolbar = (LinearLayout) findViewById(R.id.mihaa_tool_bar);
        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), mediaList);
        pager = (ASMPolicyMessage) findViewById(R.id.mihaa_pager);
        pager.setAdapter(adapter);
        int pageMargin = (int) getResources().getDimension(R.dimen.mihaa_horizontal_page_margin);
        pager.setPageMargin(pageMargin);
        // Keeps two pages on each side of the current one alive, so nearby items are not rebuilt
        // while swiping.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(this);
        viewLine = findViewById(R.id.mihaa_view_line);

        pager.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The low-profile flag set means full-screen mode, so the action bar is shown only
                // while the flag is clear.
                boolean visible = (visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0;
                setActionBarVisible(visible);
            }
        });

        pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Without a position the pager stays on page 0 and the back button text is not set here.
        int position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        // Example: position 2 with five files opens the third page and shows 3/5, since the pager
        // index is zero-based and the counter is one-based.
        if (position != -1) {
            pager.setCurrentItem(position, false);
            ToolbarHelper.setBackButtonText(
                    getToolbar(),
                    this,
                    (position + 1) + "/" + mediaList.size(),
                    backListener
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returning the list here is what lets onCreate find it through
        // getLastCustomNonConfigurationInstance after a rotation.
        return mediaList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter in step with swipes, in the same one-based form that onCreate uses.
        ToolbarHelper.setTitleText(getToolbar(), (position + 1) + "/" + mediaList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // 切换全屏预览：同时隐藏/显示工具栏与分割线
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View view) {
        // The flag is read from the pager each time rather than kept in a field, so the toggle
        // matches the view's current state; the listener set in onCreate also reacts to the
        // change.
        if ((pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getToolbar().setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            getToolbar().setVisibility(View.INVISIBLE);
            viewLine.setVisibility(View.INVISIBLE);
        }
    }
}
