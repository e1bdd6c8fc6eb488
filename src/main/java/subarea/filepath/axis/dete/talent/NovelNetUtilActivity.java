/*
 * Shows a pageable gallery of images. onCreate reads an ArrayList of AlbumItem from the launching
 * Intent, creates one ImageDetailFragment per item url, and hands the fragments to the pager
 * through TabPagerAdapter. The starting page comes from EXTRA_INDEX, and the toolbar shows a
 * "current/total" counter that onPageSelected rewrites on each page change. onClick toggles
 * low-profile system UI together with the toolbar and the divider line, and the pager's system-UI
 * listener passes the resulting visibility to setActionBarVisible.
 */
package subarea.filepath.axis.dete.talent;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ASMPolicyMessage;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AlbumItem;
import unnamed.BaseFragment2;
import unnamed.ImageDetailFragment;
import unnamed.StringDecoder;
import unnamed.TabPagerAdapter;
import unnamed.ToolbarHelper;

/**
 * 大图显示图片的窗口
 */
public class NovelNetUtilActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Intent key for the serialized item list. EXTRA_IMAGES is the same key under a second name,
     * so callers using either constant fill the same extra.
     */
    public static final String EXTRA_ITEMS = StringDecoder.decode("HxoIWgEwGwddFw===");
    public static final String EXTRA_IMAGES = EXTRA_ITEMS;
    /**
     * Intent key for the starting page; when the extra is missing, the index defaults to 0.
     */
    public static final String EXTRA_INDEX = StringDecoder.decode("HxoIWgEwBwFdCh0MCR8==");

    public transient long lastTime;
    public transient int count;
    public transient float ratio;

    public ASMPolicyMessage pager;
    public TabPagerAdapter pagerAdapter;
    public ArrayList<AlbumItem> albums;

    public View viewLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_user_album);
        // The cast is unchecked. A value that is not an ArrayList throws ClassCastException here,
        // which is caught and leaves albums null, so the following check finishes the activity.
        try {
            albums = (ArrayList<AlbumItem>) getIntent().getSerializableExtra(EXTRA_ITEMS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning right after finish() keeps the rest of onCreate from touching the null list.
        // An empty list passes this check and produces a pager with no pages.
        if (albums == null) {
            finish();
            return;
        }

        ArrayList<BaseFragment2> fragments = new ArrayList<>();
        for (int i = 0; i < albums.size(); i++) {
            fragments.add(ImageDetailFragment.newInstance(albums.get(i).url));
        }

        LinearLayout toolLayout = findViewById(R.id.mihaa_tool_bar);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        pager = (ASMPolicyMessage) findViewById(R.id.mihaa_pager);
        pager.setAdapter(pagerAdapter);
        // getDimension returns pixels as a float, and the cast truncates them, so for example 16.7
        // becomes a margin of 16.
        int pageMargin = (int) getResources().getDimension(R.dimen.mihaa_horizontal_page_margin);
        pager.setPageMargin(pageMargin);
        // Keeps one page on each side of the current one loaded, so neighbouring images are
        // already in place during a swipe.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(this);

        viewLine = findViewById(R.id.mihaa_view_line);

        pager.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            public transient int count;
            public transient float ratio;

            public float getRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float scale(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The bars count as visible while the low-profile bit is clear. For example, a
                // visibility of 0 gives true and SYSTEM_UI_FLAG_LOW_PROFILE gives false.
                boolean isVisible = (visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0;
                setActionBarVisible(isVisible);
            }
        });


        pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        int initIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        pager.setCurrentItem(initIndex);

        // The counter is 1-based: initIndex 0 with 3 items reads "1/3". A single image gets an
        // empty label instead of "1/1".
        ToolbarHelper.setBackButtonText(getToolbar(), this, (albums.size() > 1 ? ((initIndex + 1) + "/" + albums.size()) : ""), backListener);

        ToolbarHelper.setLightTheme(getToolbar());
        ToolbarHelper.hideViewLine(this);
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
    }

    public void onPageIndexChanged(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onScaleChanged(float v0, float v1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }


    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The toggle reads its current state from the pager's own system-UI flags, so each click
        // flips between low-profile mode (toolbar and line INVISIBLE) and normal mode (both
        // VISIBLE).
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onPageSelected(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Rewrites the counter from the new position, so selecting position 2 of 5 items shows
        // "3/5". The light theme and the hidden view line are applied again after the back button
        // text is replaced.
        ToolbarHelper.setBackButtonText(getToolbar(), this, ((position + 1) + "/" + albums.size()), backListener);

        ToolbarHelper.setLightTheme(getToolbar());
        ToolbarHelper.hideViewLine(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
