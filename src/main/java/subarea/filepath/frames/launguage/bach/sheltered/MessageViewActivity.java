package subarea.filepath.frames.launguage.bach.sheltered;

import android.os.Bundle;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;

import unnamed.ThemeMoreFragment;

/**
 * The room theme page that the room settings and the room's more menu open: the room's themes (ThemeMoreFragment)
 * over the whole window. The extras' keys are also the argument keys of the theme fragments.
 */
public class MessageViewActivity extends NewDiscoveryViewControllerActivity {
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_THEME_ID = "themeId";
    public static final String EXTRA_OWNER_ID = "ownerId";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_INDEX = "index";
    /** ThemeMoreFragment's argument keys: the room id and the room type. */
    public static final String w = EXTRA_ROOM_ID;
    public static final String v = EXTRA_TYPE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ThemeMoreFragment.newInstance(getIntent().getIntExtra(EXTRA_ROOM_ID, 0), getIntent().getIntExtra(EXTRA_TYPE, 0)))
                    .commit();
        }
    }
}
