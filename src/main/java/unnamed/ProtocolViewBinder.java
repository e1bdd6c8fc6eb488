/*
 * Contract for filling a screen's views: implementations put avatar, title, tabs, icon, banner,
 * logo, subtitle, overlay, caption and badge content into the given widgets, and also report a
 * count and an enabled flag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public interface ProtocolViewBinder {

   void applyAvatar(ImageView imageView);

   void applyTitle(TextView textView);

   Integer getCount();

   void applyTabs(TabLayout tabLayout);

   void applyIcon(ImageView imageView);

   boolean isEnabled();

   void applyBanner(ImageView imageView);

   void applyLogo(ImageView imageView);

   void applySubtitle(TextView textView);

   void applyOverlay(View view, ImageView imageView);

   void applyCaption(TextView textView);

   void applyBadge(ImageView imageView);
}
