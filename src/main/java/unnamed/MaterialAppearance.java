package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.tabs.TabLayout;

import org.nown.ciefq.R;

/**
 * The material look that AppearanceProxy hands on to when the server turns it on: titles and the
 * selected tab's caption in bold, the other tab titles in the normal weight, the tab indicator and
 * the icons in the primary colour. Pictures (avatar, banner, logo, badge, overlay) keep their own
 * colours, and getCount is null, so callers keep their standard icon.
 */
public final class MaterialAppearance implements ProtocolViewBinder {

    private static void tint(ImageView imageView) {
        if (imageView == null) return;
        int primary = ContextCompat.getColor(imageView.getContext(), R.color.mihaa_primary);
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(primary));
    }

    private static void weight(TextView textView, int style) {
        if (textView != null) textView.setTypeface(Typeface.defaultFromStyle(style));
    }

    @Override
    public void applyAvatar(ImageView imageView) {
    }

    @Override
    public void applyTitle(TextView textView) {
        weight(textView, Typeface.BOLD);
    }

    @Override
    public Integer getCount() {
        return null;
    }

    @Override
    public void applyTabs(TabLayout tabLayout) {
        if (tabLayout == null) return;
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(tabLayout.getContext(), R.color.mihaa_primary));
    }

    @Override
    public void applyIcon(ImageView imageView) {
        tint(imageView);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void applyBanner(ImageView imageView) {
    }

    @Override
    public void applyLogo(ImageView imageView) {
    }

    @Override
    public void applySubtitle(TextView textView) {
        weight(textView, Typeface.NORMAL);
    }

    @Override
    public void applyOverlay(View view, ImageView imageView) {
    }

    @Override
    public void applyCaption(TextView textView) {
        weight(textView, Typeface.BOLD);
    }

    @Override
    public void applyBadge(ImageView imageView) {
    }
}
