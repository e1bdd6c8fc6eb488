/*
 * An empty-state panel: a RelativeLayout that inflates a layout with an icon, a title and a
 * sub-text. It stays hidden until one of the show methods makes it visible with a chosen icon and
 * text, and hide makes it GONE again. initViews must run before those methods, because they use
 * the child views without null checks; the code-only constructor calls it directly, and views
 * inflated from XML get it in onFinishInflate. emptyText is the shared text used by showNoData and
 * showNoFriend, and setTitle keeps it in step with the title shown.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ResourceStrings;

public class SBJson5StreamParserStateObjectGotKey extends RelativeLayout {
    public transient char mark;
    public transient long lastShowTime;
    public LinearLayout contentLayout;
    public String emptyText;
    public ImageView iconView;
    public TextView titleView;
    public TextView subTextView;

    /**
     * Inflates into this view and binds the children. The title starts as the no-network string
     * while emptyText starts as the no-data string, and the panel ends up hidden.
     */
    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_layout_no_data_view, this);
        contentLayout = findViewById(R.id.mihaa_no_data_root_layout);
        titleView = findViewById(R.id.mihaa_layout_no_data_text);
        subTextView = findViewById(R.id.mihaa_no_data_sub_text);
        titleView.setText(ResourceStrings.getString(R.string.mihaa_no_net));
        iconView = findViewById(R.id.mihaa_layout_no_data_iv);
        emptyText = ResourceStrings.getString(R.string.mihaa_no_data);
        hide();
    }

    public SBJson5StreamParserStateObjectGotKey(Context context) {
        super(context);
        initViews();
    }

    /**
     * Does not call initViews; an XML-inflated instance gets it from onFinishInflate once its
     * children are built.
     */
    public SBJson5StreamParserStateObjectGotKey(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getAlphaAt(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public TextView getSubTextView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return subTextView;
    }

    public void hide() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setVisibility(View.GONE);
    }

    public void setIconLayoutParams(LinearLayout.LayoutParams params) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (iconView != null) iconView.setLayoutParams(params);
    }

    public void centerContent() {
        // The centring rule is added to the existing params object in place, and it applies when
        // the layout next runs.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ((RelativeLayout.LayoutParams) contentLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    public void setTitleRes(int title) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setTitle(ResourceStrings.getString(title));
    }

    public void setTitle(String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Storing the text in emptyText as well means later showNoData and showNoFriend calls show
        // this text instead of the default no-data string.
        emptyText = text;
        titleView.setText(text);
    }

    public void setTitleColor(int color) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (titleView != null) titleView.setTextColor(color);
    }

    public void setTitleGravity(int gravity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The cast assumes the title sits in a LinearLayout. Any exception, including a failed
        // cast, is swallowed and the gravity is left as it was.
        try {
            if (titleView != null) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                param.gravity = gravity;
                titleView.setLayoutParams(param);
            }
        } catch (Exception e) {

        }
    }

    public void setTitleSize(float sp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // setTextSize with one argument uses scaled sp units, the same unit setTitleSizeSp passes
        // explicitly for an int.
        if (titleView != null) titleView.setTextSize(sp);
    }

    public void setTitleSizeSp(int sp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (titleView != null) titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void showNoData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setVisibility(View.VISIBLE);
        // Icons are set as the icon view's background rather than its image, so they are drawn
        // stretched to the view's bounds.
        iconView.setBackgroundResource(R.drawable.mihaa_load_no_data);
        titleView.setText(emptyText);
    }

    public void showIconAndText(int iconId, int text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setVisibility(View.VISIBLE);
        iconView.setBackgroundResource(iconId);
        // A text id of 0 clears the title instead of looking up a string.
        if (text != 0) {
            titleView.setText(ResourceStrings.getString(text));
        } else {
            titleView.setText("");
        }
    }

    @Override
    public void onFinishInflate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onFinishInflate();
        initViews();
    }

    public void showCustomState(int iconId, String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setVisibility(View.VISIBLE);
        iconView.setBackgroundResource(iconId);
        titleView.setText(text);
        // Any click listener set on the panel is removed in this state.
        setOnClickListener(null);
    }

    public void hideNoData() {
        hide();
    }

    public void setEmptyText(String text) {
        setTitle(text);
    }

    public void showMessage(int iconId, String text) {
        showCustomState(iconId, text);
    }

    public void showNoNetwork() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setVisibility(View.VISIBLE);
        iconView.setBackgroundResource(R.drawable.mihaa_no_network);
        titleView.setText(ResourceStrings.getString(R.string.mihaa_no_net));

    }

    public void showNoFriend() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setVisibility(View.VISIBLE);
        iconView.setBackgroundResource(R.drawable.mihaa_no_friend);
        titleView.setText(emptyText);

    }

    @Override
    public void setBackgroundColor(int color) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Colours the inner content layout rather than this view itself, so the panel's own
        // background is unchanged.
        contentLayout.setBackgroundColor(color);
    }
}
