/*
 * Binds the views of the mihaa_fragment_kroom_info layout into typed final fields so callers reach
 * them without repeated lookups. inflate and inflateWithGroup inflate the layout and pass the
 * result to bind. bind looks up each required child by ID, wraps each setting row in its own
 * MihaaSettingBinding and hands them all to the private constructor. If a required child is
 * absent, bind throws instead of returning a partly filled binding. getRoot returns the root
 * layout under which the other views were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.H5NativePublishConfigView;
import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to this type, so a root of any other
     * type fails with ClassCastException.
     */
    public final MimeTypeSpecLayout rootView;

    /**
     * Nested binding for the row found under mihaa_room_andim_layout, received as constructor
     * parameter privateSwitchLayout3.
     */
    public final MihaaSettingBinding adminRow;

    /**
     * Nested binding for the row under mihaa_room_announcement_layout.
     */
    public final MihaaSettingBinding announcementRow;

    /**
     * Nested binding for mihaa_room_black_list_layout, received as privateSwitchLayout4.
     */
    public final MihaaSettingBinding blackListRow;

    /**
     * Nested binding for mihaa_room_country_layout, received as privateSwitchLayout5.
     */
    public final MihaaSettingBinding countryRow;

    /**
     * The ImageView with ID mihaa_full_iamge; the constructor fills it from its parameter named
     * privateSwitch, not privateSwitch1.
     */
    public final ImageView fullImage;

    /**
     * The view with ID mihaa_full_image_layout.
     */
    public final DownloadModelTransferLayout fullImageLayout;

    /**
     * Nested binding for mihaa_room_label_layout, received as privateSwitchLayout6.
     */
    public final MihaaSettingBinding labelRow;

    /**
     * Nested binding for mihaa_room_password_layout, received as privateSwitchLayout7.
     */
    public final MihaaSettingBinding passwordRow;

    /**
     * The ImageView mihaa_iv_private_switch, received as constructor parameter privateSwitch1.
     */
    public final ImageView privateSwitch;

    /**
     * The view mihaa_rl_private_switch, received as privateSwitchLayout1.
     */
    public final MimeTypeSpecLayout privateSwitchLayout;

    /**
     * The view mihaa_room_room_avater_layout, received as privateSwitchLayout9.
     */
    public final MimeTypeSpecLayout avatarLayout;

    /**
     * The view mihaa_rl_room_experience, received as privateSwitchLayout2.
     */
    public final XCDeviceUtilLayout roomExperienceLayout;

    /**
     * Nested binding for mihaa_room_room_id_layout, received as privateSwitchLayout10.
     */
    public final MihaaSettingBinding idRow;

    /**
     * Nested binding for mihaa_room_rname_layout, received as privateSwitchLayout8.
     */
    public final MihaaSettingBinding nameRow;

    /**
     * Holds the view found under mihaa_room_bg_iv, passed in as constructor parameter
     * tvSettingItem2.
     */
    public final ActionCardLiveRelatedConversationModel roomAvatar;

    /**
     * The ImageView mihaa_ivRoomLevel, received as roomLevelIcon.
     */
    public final ImageView levelIcon;

    /**
     * The TextView mihaa_setting_name_tv, received as tvSettingItem3.
     */
    public final TextView avatarTitle;

    /**
     * Nested binding for mihaa_room_theme_layout, received as privateSwitchLayout11.
     */
    public final MihaaSettingBinding themeRow;

    /**
     * Nested binding for mihaa_room_type_layout, received as privateSwitchLayout12.
     */
    public final MihaaSettingBinding typeRow;

    /**
     * The TextView mihaa_tv_private_room, received as privateRoomText.
     */
    public final TextView privateRoomTitle;

    /**
     * The TextView mihaa_tv_room_level, received as tvSettingItem4.
     */
    public final TextView levelText;

    /**
     * The TextView mihaa_tv_room_level_title, received as privateRoomText1.
     */
    public final TextView levelTitle;
    /**
     * Unlike the other fields, bind does not check this one; the constructor looks it up itself,
     * and it is null when the layout has no mihaa_divider view.
     */
    public final View kickoutDivider;

    /**
     * Parameter names do not match the fields they fill, so the assignments below decide where
     * each view goes, not the names. bind must pass its arguments in exactly this order; swapping
     * two of the same type would still compile but would bind the wrong views.
     */
    private RoomInfoBinding(MimeTypeSpecLayout rootView, ImageView privateSwitch,
                            DownloadModelTransferLayout fullImageLayout, ImageView privateSwitch1,
                            ImageView roomLevelIcon,
                            H5NativePublishConfigView tvSettingItem, H5NativePublishConfigView tvSettingItem1,
                            MimeTypeSpecLayout privateSwitchLayout1, XCDeviceUtilLayout privateSwitchLayout2,
                            MihaaSettingBinding privateSwitchLayout3, MihaaSettingBinding announcementLayout,
                            ActionCardLiveRelatedConversationModel tvSettingItem2, MihaaSettingBinding privateSwitchLayout4,
                            MihaaSettingBinding privateSwitchLayout5, MihaaSettingBinding privateSwitchLayout6,
                            MihaaSettingBinding privateSwitchLayout7, MihaaSettingBinding privateSwitchLayout8,
                            MimeTypeSpecLayout privateSwitchLayout9, MihaaSettingBinding privateSwitchLayout10,
                            MihaaSettingBinding privateSwitchLayout11, MihaaSettingBinding privateSwitchLayout12,
                            TextView tvSettingItem3, TextView privateRoomText,
                            TextView tvSettingItem4, TextView privateRoomText1) {
        this.rootView = rootView;
        this.fullImage = privateSwitch;
        this.fullImageLayout = fullImageLayout;
        this.privateSwitch = privateSwitch1;
        this.levelIcon = roomLevelIcon;
        this.privateSwitchLayout = privateSwitchLayout1;
        this.roomExperienceLayout = privateSwitchLayout2;
        this.adminRow = privateSwitchLayout3;
        this.announcementRow = announcementLayout;
        this.roomAvatar = tvSettingItem2;
        this.blackListRow = privateSwitchLayout4;
        this.countryRow = privateSwitchLayout5;
        this.labelRow = privateSwitchLayout6;
        this.passwordRow = privateSwitchLayout7;
        this.nameRow = privateSwitchLayout8;
        this.avatarLayout = privateSwitchLayout9;
        this.idRow = privateSwitchLayout10;
        this.themeRow = privateSwitchLayout11;
        this.typeRow = privateSwitchLayout12;
        this.avatarTitle = tvSettingItem3;
        this.privateRoomTitle = privateRoomText;
        this.levelText = tvSettingItem4;
        this.levelTitle = privateRoomText1;
        // findViewById returns null rather than throwing when no view in the tree carries
        // mihaa_divider.
        this.kickoutDivider = rootView.findViewById(R.id.mihaa_divider);
    }

    @Override
    public MimeTypeSpecLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static RoomInfoBinding inflate(LayoutInflater inflater) {
        return RoomInfoBinding.inflateWithGroup(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates the layout against root, optionally adds it to root, and binds the result.
     */
    public static RoomInfoBinding inflateWithGroup(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        // attachToRoot is always false here; passing root still lets the inflater build layout
        // params for the root, and attaching is done by hand below.
        View view = inflater.inflate(R.layout.mihaa_fragment_kroom_info, root, false);
        // root must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            root.addView(view);
        }
        return RoomInfoBinding.bind(view);
    }

    /**
     * Looks up the children in a fixed order; the first missing one ends the search, so only that
     * ID is reported even if later ones are also absent.
     */
    public static RoomInfoBinding bind(View rootView) {
        int id;
// Each lookup stores its ID in id before searching, so on break id names exactly the view that was
// not found. For example, if mihaa_full_iamge exists but mihaa_full_image_layout does not, the
// second check breaks with id set to mihaa_full_image_layout.
missingId: {
            id = R.id.mihaa_full_iamge;
            ImageView fullImage = ViewBindings.findChildViewById(rootView, id);
            if (fullImage == null) {
                break missingId;
            }

            id = R.id.mihaa_full_image_layout;
            DownloadModelTransferLayout fullImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (fullImageLayout == null) {
                break missingId;
            }

            id = R.id.mihaa_iv_private_switch;
            ImageView privateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (privateSwitch == null) {
                break missingId;
            }

            id = R.id.mihaa_ivRoomLevel;
            ImageView ivRoomLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomLevel == null) {
                break missingId;
            }

            id = R.id.mihaa_next;
            H5NativePublishConfigView tvSettingItem = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingItem == null) {
                break missingId;
            }

            id = R.id.mihaa_next_iv;
            H5NativePublishConfigView tvSettingItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingItem1 == null) {
                break missingId;
            }

            id = R.id.mihaa_rl_private_switch;
            MimeTypeSpecLayout privateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (privateSwitchLayout == null) {
                break missingId;
            }

            id = R.id.mihaa_rl_room_experience;
            XCDeviceUtilLayout roomExperienceLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomExperienceLayout == null) {
                break missingId;
            }

            id = R.id.mihaa_room_andim_layout;
            View andimLayout = ViewBindings.findChildViewById(rootView, id);
            if (andimLayout == null) {
                break missingId;
            }
            // Setting rows are found as plain Views and then bound into their own
            // MihaaSettingBinding, which resolves each row's inner views.
            MihaaSettingBinding andimLayout1 = MihaaSettingBinding.bind(andimLayout);

            id = R.id.mihaa_room_announcement_layout;
            View announcementLayout = ViewBindings.findChildViewById(rootView, id);
            if (announcementLayout == null) {
                break missingId;
            }
            MihaaSettingBinding announcementLayout1 = MihaaSettingBinding.bind(announcementLayout);

            id = R.id.mihaa_room_bg_iv;
            ActionCardLiveRelatedConversationModel ivRoomBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomBg == null) {
                break missingId;
            }

            id = R.id.mihaa_room_black_list_layout;
            View blackListLayout = ViewBindings.findChildViewById(rootView, id);
            if (blackListLayout == null) {
                break missingId;
            }
            MihaaSettingBinding blackListLayout1 = MihaaSettingBinding.bind(blackListLayout);

            id = R.id.mihaa_room_country_layout;
            View countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }
            MihaaSettingBinding countryLayout1 = MihaaSettingBinding.bind(countryLayout);

            id = R.id.mihaa_room_label_layout;
            View labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }
            MihaaSettingBinding labelLayout1 = MihaaSettingBinding.bind(labelLayout);

            id = R.id.mihaa_room_password_layout;
            View passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            MihaaSettingBinding passwordLayout1 = MihaaSettingBinding.bind(passwordLayout);

            id = R.id.mihaa_room_rname_layout;
            View roomNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomNameLayout == null) {
                break missingId;
            }
            MihaaSettingBinding roomNameLayout1 = MihaaSettingBinding.bind(roomNameLayout);

            id = R.id.mihaa_room_room_avater_layout;
            // This layout is stored directly rather than wrapped in a nested binding, unlike the
            // other rows.
            MimeTypeSpecLayout roomAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomAvatarLayout == null) {
                break missingId;
            }

            id = R.id.mihaa_room_room_id_layout;
            View roomIdLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomIdLayout == null) {
                break missingId;
            }
            MihaaSettingBinding roomIdLayout1 = MihaaSettingBinding.bind(roomIdLayout);

            id = R.id.mihaa_room_theme_layout;
            View themeLayout = ViewBindings.findChildViewById(rootView, id);
            if (themeLayout == null) {
                break missingId;
            }
            MihaaSettingBinding themeLayout1 = MihaaSettingBinding.bind(themeLayout);

            id = R.id.mihaa_room_type_layout;
            View typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }
            MihaaSettingBinding typeLayout1 = MihaaSettingBinding.bind(typeLayout);

            id = R.id.mihaa_setting_name_tv;
            TextView tvSettingItem2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingItem2 == null) {
                break missingId;
            }

            id = R.id.mihaa_tv_private_room;
            TextView tvPrivateRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateRoom == null) {
                break missingId;
            }

            id = R.id.mihaa_tv_room_level;
            TextView tvRoomLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomLevel == null) {
                break missingId;
            }

            id = R.id.mihaa_tv_room_level_title;
            TextView tvRoomLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomLevelTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's positional order; for example, ivRoomBg lands in
            // roomAvatar and tvSettingItem2 in avatarTitle.
            return new RoomInfoBinding((MimeTypeSpecLayout) rootView, fullImage, fullImageLayout, privateSwitch,
                    ivRoomLevel, tvSettingItem, tvSettingItem1, privateSwitchLayout,
                    roomExperienceLayout, andimLayout1, announcementLayout1, ivRoomBg, blackListLayout1,
                    countryLayout1, labelLayout1, passwordLayout1, roomNameLayout1, roomAvatarLayout, roomIdLayout1,
                    themeLayout1, typeLayout1, tvSettingItem2, tvPrivateRoom, tvRoomLevel, tvRoomLevelTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
