/*
 * Holds direct references to the child views of one card layout so callers need no further
 * lookups. bind looks up each required child by id in a fixed order, and the first one that is not
 * found makes it throw. Only when every lookup succeeds does it build a holder. The root is cast
 * to XCDeviceUtilLayout, and each child is cast to its expected type. The arrow view must be
 * present for bind to succeed, but it is not kept in any field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.H5NativePublishConfigView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import androidx.viewbinding.ViewBinding;

public final class CpBindingHolder implements ViewBinding {
  public final XCDeviceUtilLayout rootView;
  public final ImageView bg;
  public final DownloadModelTransferLayout category;
  public final UIBaseSetPswRichViewControllerView cpAvatar;
  public final UIBaseSetPswRichViewControllerView myAvatar;
  public final RMSquareBtnManagerView ringView;
  public final TextView cpDay;
  public final TextView cpDays;
  public final TextView cpDaysText;
  public final TextView cpLevel;
  public final TextView cpLevelText;
  public final TextView cpNick;
  public final TextView myNick;
  public final TextView title;

  /**
   * Private, so bind is the only way to create a holder and every field is non-null.
   */
  private CpBindingHolder(
      XCDeviceUtilLayout rootView,
      H5NativePublishConfigView arrow,
      ImageView layoutCpBg,
      DownloadModelTransferLayout category,
      UIBaseSetPswRichViewControllerView cpAvatar,
      UIBaseSetPswRichViewControllerView myAvatar,
      RMSquareBtnManagerView ringView,
      TextView cpDay,
      TextView cpDays,
      TextView cpDaysText,
      TextView cpLevel,
      TextView cpLevelText,
      TextView cpNick,
      TextView myNick,
      TextView title) {
    this.rootView = rootView;
    // bg holds the view found under the mihaa_layout_cp_bg id.
    this.bg = layoutCpBg;
    this.category = category;
    this.cpAvatar = cpAvatar;
    this.myAvatar = myAvatar;
    this.ringView = ringView;
    this.cpDay = cpDay;
    this.cpDays = cpDays;
    this.cpDaysText = cpDaysText;
    this.cpLevel = cpLevel;
    this.cpLevelText = cpLevelText;
    this.cpNick = cpNick;
    this.myNick = myNick;
    this.title = title;
  }

  @Override
  public XCDeviceUtilLayout getRoot() {
    return rootView;
  }

  public static CpBindingHolder bind(View rootView) {
    // id always holds the id of the lookup in progress, so the exception at the end names exactly
    // the child that was missing; if the cpAvatar lookup returns null, id is still
    // R.id.mihaa_riv_cp_avatar when the throw is reached.
    int id;
    id = R.id.mihaa_iv_arrow;
    // Each cast throws ClassCastException if the view under that id has a different type.
    H5NativePublishConfigView arrow = (H5NativePublishConfigView) ViewFinder.findChildById(rootView, id);
    if (arrow != null) {
      id = R.id.mihaa_layout_cp_bg;
      ImageView layoutCpBg = (ImageView) ViewFinder.findChildById(rootView, id);
      if (layoutCpBg != null) {
        id = R.id.mihaa_ll_category;
        DownloadModelTransferLayout category = (DownloadModelTransferLayout) ViewFinder.findChildById(rootView, id);
        if (category != null) {
          id = R.id.mihaa_riv_cp_avatar;
          UIBaseSetPswRichViewControllerView cpAvatar = (UIBaseSetPswRichViewControllerView) ViewFinder.findChildById(rootView, id);
          if (cpAvatar != null) {
            id = R.id.mihaa_riv_my_avatar;
            UIBaseSetPswRichViewControllerView myAvatar = (UIBaseSetPswRichViewControllerView) ViewFinder.findChildById(rootView, id);
            if (myAvatar != null) {
              id = R.id.mihaa_svga_ring;
              RMSquareBtnManagerView ringView = (RMSquareBtnManagerView) ViewFinder.findChildById(rootView, id);
              if (ringView != null) {
                id = R.id.mihaa_tv_cp_day;
                TextView cpDay = (TextView) ViewFinder.findChildById(rootView, id);
                if (cpDay != null) {
                  id = R.id.mihaa_tv_cp_days;
                  TextView cpDays = (TextView) ViewFinder.findChildById(rootView, id);
                  if (cpDays != null) {
                    id = R.id.mihaa_tv_cp_days_text;
                    TextView cpDaysText = (TextView) ViewFinder.findChildById(rootView, id);
                    if (cpDaysText != null) {
                      id = R.id.mihaa_tv_cp_level;
                      TextView cpLevel = (TextView) ViewFinder.findChildById(rootView, id);
                      if (cpLevel != null) {
                        id = R.id.mihaa_tv_cp_level_text;
                        TextView cpLevelText = (TextView) ViewFinder.findChildById(rootView, id);
                        if (cpLevelText != null) {
                          id = R.id.mihaa_tv_cp_nick;
                          TextView cpNick = (TextView) ViewFinder.findChildById(rootView, id);
                          if (cpNick != null) {
                            id = R.id.mihaa_tv_my_nick;
                            TextView myNick = (TextView) ViewFinder.findChildById(rootView, id);
                            if (myNick != null) {
                              id = R.id.mihaa_tv_title;
                              TextView title = (TextView) ViewFinder.findChildById(rootView, id);
                              if (title != null) {
                                // The root cast throws ClassCastException unless rootView is an
                                // XCDeviceUtilLayout.
                                return new CpBindingHolder((XCDeviceUtilLayout) rootView, arrow, layoutCpBg, category, cpAvatar, myAvatar, ringView, cpDay, cpDays, cpDaysText, cpLevel, cpLevelText, cpNick, myNick, title);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
