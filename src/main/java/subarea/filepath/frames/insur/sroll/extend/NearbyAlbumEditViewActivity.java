package subarea.filepath.frames.insur.sroll.extend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.nown.ciefq.R;

import unnamed.CentralPanelFragment;
import unnamed.DispatchingFunction;

/**
 * The user's items of one kind, opened from the custom gift centre for a prop (start(context, tab)): the
 * CentralPanelFragment page of that level (0 avatar frames, 1 cars) under a toolbar.
 */
public class NearbyAlbumEditViewActivity extends AppCompatActivity {
    private static final String EXTRA_TAB = "tab";

    private final Lazy binding = LazyKt.lazy(new DispatchingFunction(this, -1));

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, NearbyAlbumEditViewActivity.class).putExtra(EXTRA_TAB, tab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The page's view: mihaa_activity_fragment (a toolbar above the fragment container). */
    public static View inflateBinding(NearbyAlbumEditViewActivity activity) {
        return activity.getLayoutInflater().inflate(R.layout.mihaa_activity_fragment, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((View) binding.getValue());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mihaa_fl_fragment, CentralPanelFragment.Companion.newInstance(getIntent().getIntExtra(EXTRA_TAB, 0)))
                    .commit();
        }
    }
}
