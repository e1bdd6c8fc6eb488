package subarea.filepath.frames.insur.sroll.extend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.DispatchingFunction;
import unnamed.ForwardingCallback;
import unnamed.ResourceStrings;
import unnamed.StoresBackpackBinding;
import unnamed.VehicleStoreFragment;

/**
 * The user's items (the backpack), opened from the store's pack icon and bought-item dialog and from the custom gift
 * centre for a prop (start(context, tab)): a tab per item level (the VehicleStoreFragment list of the user's items of
 * that level), over the StoresBackpackBinding layout, built as the store's tabs are.
 */
public class NearbyAlbumEditViewActivity extends NewDiscoveryViewControllerActivity {
    private static final String EXTRA_TAB = "tab";
    /** The store's item levels that VehicleStoreFragment lists (0 avatar frames, 1 cars, 5, 6, 8). */
    private static final int[] TAB_LEVELS = {0, 1, 5, 6, 8};

    private final Lazy binding = LazyKt.lazy(new DispatchingFunction(this, -1));

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, NearbyAlbumEditViewActivity.class).putExtra(EXTRA_TAB, tab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static StoresBackpackBinding inflateBinding(NearbyAlbumEditViewActivity activity) {
        return StoresBackpackBinding.inflate(activity.getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        StoresBackpackBinding binding = (StoresBackpackBinding) this.binding.getValue();
        setContentView(binding.getRoot());
        binding.titleText.setText(ResourceStrings.getString(R.string.mihaa_kroom_backpack));
        binding.backImage.setOnClickListener(v -> finish());

        List<Integer> levels = new ArrayList<>();
        for (int level : TAB_LEVELS) levels.add(level);
        QzoneSettingShimmeringNickViewControllerActivity.NavAdapter navAdapter = new QzoneSettingShimmeringNickViewControllerActivity.NavAdapter();
        navAdapter.setOnItemClickListener(new ForwardingCallback(binding, this, 21));
        navAdapter.setNewData(levels);
        binding.navRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.navRecycler.setAdapter(navAdapter);
        binding.contentPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return VehicleStoreFragment.newInstance(TAB_LEVELS[position]);
            }

            @Override
            public int getItemCount() {
                return TAB_LEVELS.length;
            }
        });
        binding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                navAdapter.setSelectedItem(navAdapter.getItem(position));
                navAdapter.notifyDataSetChanged();
                binding.navRecycler.scrollToPosition(position);
            }
        });
        // The list has no first load of its own: each page loads once its view stands.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof VehicleStoreFragment) VehicleStoreFragment.refresh((VehicleStoreFragment) f);
            }
        }, false);
        int tab = getIntent().getIntExtra(EXTRA_TAB, 0);
        for (int i = 0; i < TAB_LEVELS.length; i++) {
            if (TAB_LEVELS[i] == tab) binding.contentPager.setCurrentItem(i, false);
        }
    }

    public static void onTabClicked(StoresBackpackBinding binding, NearbyAlbumEditViewActivity activity,
                                    BaseRecyclerAdapter adapter, View view, int i) {
        binding.contentPager.setCurrentItem(i);
    }
}
