/*
 * Lays out a user's nickname row with an online icon, a medal, a courting tag, a room-role icon
 * and a CP badge. The constructor inflates the row and binds the children that are always present.
 * The courting tag, role icon and CP views sit in ViewStubs and are inflated only the first time a
 * setter needs them. All the nickname setters write to one text view, and setNickStyle,
 * setNickColor and setNickTextColored recolour it.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.DisplayOptions;
import unnamed.Dimens2;
import unnamed.MedalViews;
import unnamed.ResourceStrings;

/**
 * <pre>
 *     desc   : 昵称+勋章+CP+等级的布局
 * </pre>
 */
public class SFLayerVideoCollectionViewCellLayout extends RelativeLayout {
    public ImageView onlineIcon;
    public AdDetailADViewDelegateView nickView;// 昵称
    public TVSSharePanelManagerDelegateLayout shimmerContainer;
    public TextView courtingTag;//有人追标志
    public ImageView cpIcon;// cp图标
    public TextView cpText;// cp内容
    public ViewStub courtingStub, roleStub, cpStub;
    public ImageView roleIcon;

    public SFLayerVideoCollectionViewCellLayout(Context context) {
        this(context, null);
    }


    public SFLayerVideoCollectionViewCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new DisplayOptions.Builder().loadingImage(R.drawable.mihaa_default_diagram_logo).emptyImage(R.drawable.mihaa_default_diagram_logo).failImage(R.drawable.mihaa_default_diagram_logo).build();
        // Child fields are bound right after the children are inflated, so an instance created in
        // code has them as well as one inflated from XML.
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_layout_nick, this);
        bindViews();
    }

    @Override
    public void onFinishInflate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onFinishInflate();
    }

    private void bindViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onlineIcon = findViewById(R.id.mihaa_iv_online);
        nickView = findViewById(R.id.mihaa_nick);
        shimmerContainer = findViewById(R.id.mihaa_shimmer_view_container);
        // setup is called once here for the medal container, before setMedalLevel hands it to
        // MedalViews.bind.
        shimmerContainer.setup();
        ViewStub medalStub = findViewById(R.id.mihaa_viewStubMedal);// 勋章
        courtingStub = findViewById(R.id.mihaa_viewStubCourting);//有人追标志
        cpStub = findViewById(R.id.mihaa_viewStubCp);
        ViewStub genderStub = findViewById(R.id.mihaa_viewStubGender);//性别
        roleStub = findViewById(R.id.mihaa_viewStubRole);
    }

    public transient int lastFlag;


    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public transient float avatarScale;

    public void setAvatarScale(float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public AdDetailADViewDelegateView getNickView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return nickView;
    }

    /**
     * getNameView and getTextView both return the same nickname view as getNickView, typed as a
     * plain TextView.
     */
    public TextView getNameView() {
        return getNickView();
    }

    public TextView getTextView() {
        return getNickView();
    }

    /**
     * setName, setNickname and setNick are aliases of setNickText, which does nothing when the
     * nickname view is missing.
     */
    public void setName(CharSequence name) {
        setNickText(name);
    }

    public void setNickname(CharSequence nickname) {
        setNickText(nickname);
    }

    public void setNick(CharSequence nick) {
        setNickText(nick);
    }

    public void setLevel(int level) {
        setMedalLevel(level);
    }

    public void setCourtingVisible(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // ViewStub.inflate takes the stub out of its parent, so a non-null parent means this is
        // the first call. Later calls reuse courtingTag and keep the text set here.
        if (courtingStub.getParent() != null) {
            courtingTag = (TextView) courtingStub.inflate();
            courtingTag.setText(ResourceStrings.getString(R.string.mihaa_nick_courting_tag));
        }
        // The tag shows only when visible is true and SnsCapaAlbumExport.isEnabled() is false; for
        // example, visible true with isEnabled true still hides it.
        courtingTag.setVisibility(visible && !SnsCapaAlbumExport.isEnabled() ? VISIBLE : GONE);
        // Padding is reapplied on every call: Dimens2.dpToPx(6.0F) on the left and right, and the
        // negative of Dimens2.dpToPx(4.0F) at the top and bottom.
        courtingTag.setPadding(Dimens2.dpToPx(6.0F), -Dimens2.dpToPx(4.0F), Dimens2.dpToPx(6.0F), -Dimens2.dpToPx(4.0F));
    }

    /**
     * avatarWidth is in px and sets both width and height, so the icon is square. Its params are
     * this RelativeLayout's. Hiding the icon leaves the last size in place.
     */
    public void setOnlineVisible(boolean show, int avatarWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (show) {
            onlineIcon.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) onlineIcon.getLayoutParams();
            layoutParams.width = avatarWidth;
            layoutParams.height = avatarWidth;
        } else {
            onlineIcon.setVisibility(GONE);
        }
    }

    public void setNickMaxWidth(int nickWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (nickView != null) {
            nickView.setMaxWidth(nickWidth);
        }
    }

    /**
     * Looks up the string and hands it to setNickTextColored, so the colour follows enabled.
     */
    public void setNickTextRes(int res, boolean enabled) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setNickTextColored(ResourceStrings.getString(res), enabled);
    }

    public void setNickText(CharSequence text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (nickView != null) {
            nickView.setText(text);
        }
    }

    public void setNickTextColored(CharSequence text, boolean enabled) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unlike setNickText, this method and setNickColor use nickView without a null check.
        nickView.setText(text);
        // enabled picks the red colour resource and otherwise the black one;
        // Resources.getColor(int) resolves the colour without any theme.
        if (enabled) {
            nickView.setTextColor(SnsCapaAlbumExport.requireInstance().getResources().getColor(R.color.mihaa_red));
        } else {
            nickView.setTextColor(SnsCapaAlbumExport.requireInstance().getResources().getColor(R.color.mihaa_black));
        }
    }

    /** The nickname's style: its colour ("#rrggbb"); an empty or unreadable style keeps the current colour. */
    public void setNickStyle(String style) {
        if (!TextUtils.isEmpty(style)) {
            try {
                setNickColor(android.graphics.Color.parseColor(style));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public void setNickColor(int color) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        nickView.setTextColor(color);
    }

    public void setRoleLevel(int leve) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (roleStub.getParent() != null) {
            roleIcon = (ImageView) roleStub.inflate();
        }
        // Role codes map to icons: 500 shows the owner icon, 200 the admin icon, and any other
        // value, such as 100 or 0, hides it. The stub is inflated even when the result is hidden.
        if (leve == 500) {
            roleIcon.setVisibility(VISIBLE);
            roleIcon.setImageResource(R.drawable.mihaa_room_owner);
        } else if (leve == 200) {
            roleIcon.setVisibility(VISIBLE);
            roleIcon.setImageResource(R.drawable.mihaa_room_admin);
        } else {
            roleIcon.setVisibility(GONE);
        }
    }

    public void setMedalLevel(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MedalViews.bind(level, shimmerContainer);
    }

    public void setCpVisible(boolean show) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // setCpVisible and setCpText both inflate the CP stub on first use and fill cpText and
        // cpIcon together, so either may be called first.
        if (cpStub.getParent() != null) {
            View view = cpStub.inflate();
            cpText = view.findViewById(R.id.mihaa_tv_cp);
            cpIcon = view.findViewById(R.id.mihaa_iv_cp);
        }
        // Only the icon's visibility follows show; the text's visibility is set by setCpText.
        cpIcon.setVisibility(show ? VISIBLE : GONE);
    }


    public void setCpText(String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (cpStub.getParent() != null) {
            View view = cpStub.inflate();
            cpText = view.findViewById(R.id.mihaa_tv_cp);
            cpIcon = view.findViewById(R.id.mihaa_iv_cp);
        }
        // Null or empty text hides the CP text and keeps its old contents; any other text is set
        // and shown.
        if (TextUtils.isEmpty(text)) {
            cpText.setVisibility(View.GONE);
        } else {
            cpText.setText(text);
            cpText.setVisibility(View.VISIBLE);
        }
    }
}
