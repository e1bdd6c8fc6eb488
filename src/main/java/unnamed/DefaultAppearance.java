package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * The standard look that AppearanceProxy hands on to when the server turns the material style off:
 * every view keeps what its layout and style give it, and getCount is null, so callers fall back to
 * their standard icon.
 */
public final class DefaultAppearance implements ProtocolViewBinder {

    @Override
    public void applyAvatar(ImageView imageView) {
    }

    @Override
    public void applyTitle(TextView textView) {
    }

    @Override
    public Integer getCount() {
        return null;
    }

    @Override
    public void applyTabs(TabLayout tabLayout) {
    }

    @Override
    public void applyIcon(ImageView imageView) {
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
    }

    @Override
    public void applyOverlay(View view, ImageView imageView) {
    }

    @Override
    public void applyCaption(TextView textView) {
    }

    @Override
    public void applyBadge(ImageView imageView) {
    }
}
