/*
 * Shows car parameters for one car inside a single fragment, with a toolbar title built from the
 * car name. start packs the name and a position into the intent; onCreate formats the title from
 * the name and passes the position to CarParamsFragment.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.nown.ciefq.R;

import unnamed.ToolbarHelper;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.CarParamsFragment;
import unnamed.UserBadgeUtils;

public class YodaParamsModelActivity extends NewDiscoveryViewControllerActivity {
    public static final String EXTRA_CAR_NAME = StringDecoder.decode("BBcecQAGFAU==");
    public static final String EXTRA_POSITION = StringDecoder.decode("BBcecRsGEw===");

    /**
     * Callers should open this screen through start so that both extras are set under the keys
     * that onCreate reads.
     */
    public static void start(Context context, String carName, int position) {
        Intent intent = new Intent(context, YodaParamsModelActivity.class);
        intent.putExtra(EXTRA_CAR_NAME, carName);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_fragment);
        ToolbarHelper.setBackButtonText(getToolbar(), YodaParamsModelActivity.this, UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_the_car), getIntent().getStringExtra(EXTRA_CAR_NAME)), backListener);
        Fragment fragment = new CarParamsFragment();
        Bundle args = new Bundle();
        // A missing position extra defaults to 0 and is passed on to the fragment under its own
        // key.
        args.putInt(CarParamsFragment.KEY_POSITION, getIntent().getIntExtra(EXTRA_POSITION, 0));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mihaa_fl_fragment, fragment)
                .commit();
    }
}
