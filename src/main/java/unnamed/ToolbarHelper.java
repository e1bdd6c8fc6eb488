/*
 * Builds and updates custom toolbar content for AppCompat activities: a back view (id mihaa_back),
 * a centered title view (id mihaa_toolbar_title), an intimacy header and search bars, plus
 * status-bar and background styling. The builders first call setupToolbar, which blanks the
 * toolbar's own title and installs the toolbar as the support action bar. The center view is
 * marked with viewTag. setBackAndTitle, setTitleOnly and setIntimateView each remove the tagged
 * view before adding their own, so successive calls replace it instead of stacking. The other
 * helpers find views by id and mostly ignore absent ones.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ToolbarHelper {

    /**
     * Marks the toolbar's current center view (title or intimacy header), so that the next builder
     * can find and remove it with findViewWithTag. The value comes from StringDecoder at class
     * load.
     */
    public static final String viewTag = StringDecoder.decode("GxMAcRoGAwJLPB8MAwY==");

    /**
     * Returns null when no back view has been added. The cast assumes that the view with this id
     * is a TextView, as every back view built here is.
     */
    public static TextView getBackView(Toolbar toolbar) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (TextView) toolbar.findViewById(R.id.mihaa_back);
    }

    /**
     * Returns null until a title view from createTitleView, or another view with the same id, is
     * in the toolbar.
     */
    public static TextView getTitleView(Toolbar toolbar) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (TextView) toolbar.findViewById(R.id.mihaa_toolbar_title);
    }

    /**
     * Searches the whole activity layout, not one toolbar, so it hides the first view with the
     * back id. It does nothing when there is none.
     */
    public static void hideBackButton(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View backView = activity.findViewById(R.id.mihaa_back);
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * The line view is never created here; it must come from the activity's layout, and its
     * absence is ignored.
     */
    public static void hideViewLine(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View viewLine = activity.findViewById(R.id.mihaa_view_line);
        if (viewLine != null) {
            viewLine.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the inflated header with the other user's avatar from item, the current user's avatar
     * from ProfileCacheManager's current record, the intimacy value and an optional level icon.
     * Tapping either avatar starts AudioKit6AKDripActivity with that user's id. The view is
     * returned unattached; setIntimateView adds and tags it.
     */
    public static View addIntimateView(final Toolbar toolbar, final FeedItem item, long intimateValue, int cpLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActionBar.LayoutParams layoutParams;
        LayoutInflater layoutInflater = LayoutInflater.from(toolbar.getContext());
        // Inflating with a null parent drops the XML root's layout params, so the next lines give
        // the view wrap-content, centered params instead.
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.mihaa_actionbar_intimate, null);
        layoutParams = new Toolbar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        relativeLayout.setLayoutParams(layoutParams);

        // Read once when the header is built, so the self avatar and its click target stay tied to
        // this record even if the current record changes later.
        FeedItem currentItem = ProfileCacheManager.getInstance().getCurrentRecord();
        UIBaseSetPswRichViewControllerView mIvOpposite = (UIBaseSetPswRichViewControllerView) relativeLayout.findViewById(R.id.mihaa_riv_opposite);
        mIvOpposite.setBorder(1f, -1);
        mIvOpposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (item != null) {
                    AudioKit6AKDripActivity.start(toolbar.getContext(), item.getUserId());
                }
            }
        });

        UIBaseSetPswRichViewControllerView mIvSelf = (UIBaseSetPswRichViewControllerView) relativeLayout.findViewById(R.id.mihaa_riv_self);
        mIvSelf.setBorder(1f, -1);
        mIvSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (currentItem != null) {
                    AudioKit6AKDripActivity.start(toolbar.getContext(), currentItem.getUserId());
                }
            }
        });

        // item must be non-null, because its avatarUrl is read here without a check.
        ImageLoaderProxy.getInstance().displayInImageView(item.avatarUrl, mIvOpposite);
        // Without a current record, the self avatar keeps whatever image the layout gives it.
        if (currentItem != null) {
            ImageLoaderProxy.getInstance().displayInImageView(currentItem.avatarUrl, mIvSelf);
        }
        TextView mTvValue = (TextView) relativeLayout.findViewById(R.id.mihaa_tv_intimate_value);
        // Concatenating with an empty string gives the decimal form, for example 1200 becomes
        // "1200".
        mTvValue.setText(intimateValue + "");
        int cpIconId = UserBadgeUtils.getCpLevelIcon(cpLevel);
        ImageView mIvIcon = (ImageView) relativeLayout.findViewById(R.id.mihaa_iv_intimate_icon);
        // An icon id of 0 means no icon for this level, and the image view is left as inflated.
        // Otherwise the drawable is bounded to a 15dp square.
        if (cpIconId != 0) {
            Drawable drawable = toolbar.getContext().getResources().getDrawable(cpIconId);
            drawable.setBounds(0, 0, Dimens2.dpToPx(15), Dimens2.dpToPx(15));
            mIvIcon.setImageDrawable(drawable);
        }
        return relativeLayout;
    }




    /**
     * Builds a single-line, centered title that ellipsizes at its end. resId 0 selects the default
     * style R.style.mihaa_MihaaTitleTextStyle. The id set below lets setTitleText, getTitleView
     * and setBackAndTitle find the view later.
     */
    public static TextView createTitleView(Toolbar toolbar, String str, int resId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActionBar.LayoutParams aVar;
        TextView textView = new TextView(toolbar.getContext());
        aVar = new Toolbar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        aVar.gravity = Gravity.CENTER;
        textView.setLayoutParams(aVar);
        textView.setText(str);
        textView.setId(R.id.mihaa_toolbar_title);
        textView.setSingleLine(true);
        // The 17 dip size is set before the text appearance, so a textSize defined in the applied
        // style overrides it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (resId != 0) {
            textView.setTextAppearance(toolbar.getContext(), resId);
        } else {
            textView.setTextAppearance(toolbar.getContext(), R.style.mihaa_MihaaTitleTextStyle);
        }
        return textView;
    }

    /**
     * Every builder calls this first. It clears the toolbar's own title, leaving any visible text
     * to the custom views, then makes the toolbar the activity's support action bar.
     */
    private static void setupToolbar(Toolbar toolbar, AppCompatActivity appCompatActivity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        toolbar.setTitle("");
        appCompatActivity.setSupportActionBar(toolbar);
    }

    /**
     * Adds a search bar that spans the toolbar and returns its EditText so the caller can read the
     * query or listen to it. The delete button and the selected state of the field's container
     * follow the text.
     */
    public static EditText addSearchRoomBar(Toolbar toolbar, AppCompatActivity appCompatActivity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setupToolbar(toolbar, appCompatActivity);
        View actionBar = (RelativeLayout) appCompatActivity.getLayoutInflater().inflate(R.layout.mihaa_search_room_layout, null);
        actionBar.setBackground(null);
        final LinearLayout llSearch = (LinearLayout) actionBar.findViewById(R.id.mihaa_ll_editText);
        final EditText editText = (EditText) actionBar.findViewById(R.id.mihaa_editText);
        editText.setHint(ResourceStrings.getString(R.string.mihaa_input_search_room));
        final Button btnSearch = (Button) actionBar.findViewById(R.id.mihaa_delete_btn);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Clearing the text fires onTextChanged with empty text, which hides this button
                // again.
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The text is trimmed before the test, so whitespace-only input such as "  "
                // counts as empty: the button is gone and the container unselected. Typing "a"
                // shows the button and selects the container.
                if (s.toString().trim().length() > 0) {
                    btnSearch.setVisibility(View.VISIBLE);
                    llSearch.setSelected(true);
                } else {
                    btnSearch.setVisibility(View.GONE);
                    llSearch.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        // MATCH_PARENT in both directions makes the bar fill the toolbar's content area instead of
        // wrapping its content.
        toolbar.addView(actionBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        return editText;
    }

    /**
     * Follows the same flow as addSearchRoomBar, but with the user search layout. The hint reuses
     * the string resource R.string.mihaa_input_search_room.
     */
    public static EditText addSearchUserBar(Toolbar toolbar, AppCompatActivity appCompatActivity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setupToolbar(toolbar, appCompatActivity);
        View actionBar = (RelativeLayout) appCompatActivity.getLayoutInflater().inflate(R.layout.mihaa_search_user_layout, null);
        actionBar.setBackground(null);
        final LinearLayout llSearch = (LinearLayout) actionBar.findViewById(R.id.mihaa_ll_editText);
        final EditText editText = (EditText) actionBar.findViewById(R.id.mihaa_editText);
        editText.setHint(ResourceStrings.getString(R.string.mihaa_input_search_room));
        final Button btnSearch = (Button) actionBar.findViewById(R.id.mihaa_delete_btn);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (s.toString().trim().length() > 0) {
                    btnSearch.setVisibility(View.VISIBLE);
                    llSearch.setSelected(true);
                } else {
                    btnSearch.setVisibility(View.GONE);
                    llSearch.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        toolbar.addView(actionBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        return editText;
    }





    /**
     * Takes an ARGB color int, not a resource id. Window.setStatusBarColor exists from API 21.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Dark status bar icons, for the light page style. */
    public static void applyDefaultStatusBar(Activity activity) {
        new androidx.core.view.WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(true);
    }

    /** Light status bar icons, for the dark page style. */
    public static void applyAlternateStatusBar(Activity activity) {
        new androidx.core.view.WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);
    }

    /** A null toolbar is ignored. */
    public static void applyTransparentToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /** A null toolbar is ignored. */
    public static void applyOpaqueToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            // The color is resolved from R.color.mihaa_pure_white through the SnsCapaAlbumExport
            // instance, not through the toolbar's context.
            toolbar.setBackgroundColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_pure_white));
        }
    }

    /**
     * getSupportActionBar returns null until an action bar is installed, for example by
     * setupToolbar, so call a builder before this.
     */
    public static void setActionBarColor(AppCompatActivity context, int color) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        context.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }


    /**
     * Installs the toolbar, swaps the tagged center view for a fresh intimacy header and makes
     * sure a back view exists. It then points the back view's click at listener. A back view that
     * already exists keeps its icon and text; only its listener changes.
     */
    public static void setIntimateView(final Toolbar toolbar, AppCompatActivity context, FeedItem item, long intimateValue, int cpLevel, View.OnClickListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setupToolbar(toolbar, context);
        // Removing the tagged view first means a title from setBackAndTitle or setTitleOnly, or an
        // earlier header, is replaced rather than stacked.
        toolbar.removeView(toolbar.findViewWithTag(viewTag));
        View view = addIntimateView(toolbar, item, intimateValue, cpLevel);
        if (view != null) {
            view.setTag(viewTag);
            toolbar.addView(view);
            // The cast relies on addIntimateView having given the view Toolbar.LayoutParams, which
            // addView keeps. Gravity is set again and a layout is requested after adding.
            ActionBar.LayoutParams p = (Toolbar.LayoutParams) view.getLayoutParams();
            p.gravity = Gravity.CENTER;
            view.setLayoutParams(p);
            view.requestLayout();
        }

        TextView backView = (TextView) toolbar.findViewById(R.id.mihaa_back);
        if (backView == null) {
            // A back view created here uses the black icon at its intrinsic size and is vertically
            // centered by its layout params. This differs from the full-height back view that
            // setBackAndTitle creates.
            backView = new TextView(context);
            backView.setCompoundDrawablesRelativeWithIntrinsicBounds(toolbar.getContext().getResources().getDrawable(R.drawable.mihaa_black_icon_more_70), null, null, null);
            backView.setId(R.id.mihaa_back);
            ActionBar.LayoutParams layoutParams = new Toolbar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            toolbar.addView(backView, layoutParams);
        }
        backView.setOnClickListener(listener);
    }


    /**
     * Changes only an existing title; with no title view it does nothing.
     */
    public static void setTitleText(Toolbar toolbar, String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView titleView = (TextView) toolbar.findViewById(R.id.mihaa_toolbar_title);
        if (titleView != null) {
            titleView.setText(text);
        }
    }






    /**
     * Resolves the string resource and passes through setBackButtonIcon with textAppearance 0,
     * which gives the default title style.
     */
    public static void setBackButtonRes(Toolbar toolbar, AppCompatActivity appCompatActivity, int backButtonTextRes, View.OnClickListener buttonClickListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setBackButtonIcon(toolbar, appCompatActivity, ResourceStrings.getString(backButtonTextRes), buttonClickListener, 0);
    }




    public static void setBackButtonText(Toolbar toolbar, AppCompatActivity appCompatActivity, String backButtonText, View.OnClickListener buttonClickListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setBackButtonIcon(toolbar, appCompatActivity, backButtonText, buttonClickListener, 0);
    }

    /**
     * The text reaches setBackAndTitle as titleText, so the title view shows it. The back view
     * itself shows only the black icon.
     */
    public static void setBackButtonIcon(Toolbar toolbar, AppCompatActivity appCompatActivity, String backButtonText, View.OnClickListener buttonClickListener, int textAppearance) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setBackAndTitle(toolbar, appCompatActivity, backButtonText,
                SnsCapaAlbumExport.requireInstance().getResources().getDrawable(R.drawable.mihaa_black_icon_more_70), buttonClickListener, textAppearance);
    }

    /**
     * Both lookups must find their view, otherwise these calls throw NullPointerException.
     * setBackAndTitle creates both views. This method applies black text and the black icon at its
     * intrinsic size.
     */
    public static void setDarkTheme(Toolbar toolbar) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView backView = (TextView) toolbar.findViewById(R.id.mihaa_back);
        backView.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(),
                R.color.mihaa_black));
        backView.setCompoundDrawablesRelativeWithIntrinsicBounds(toolbar.getContext().getResources().getDrawable(R.drawable.mihaa_black_icon_more_70), null, null, null);
        TextView titleView = (TextView) toolbar.findViewById(R.id.mihaa_toolbar_title);
        titleView.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(),
                R.color.mihaa_black));
    }

    /**
     * Has the same requirement as setDarkTheme, but applies white text and the white icon variant.
     */
    public static void setLightTheme(Toolbar toolbar) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView backView = (TextView) toolbar.findViewById(R.id.mihaa_back);
        backView.setTextColor(Color.WHITE);
        backView.setCompoundDrawablesRelativeWithIntrinsicBounds(toolbar.getContext().getResources().getDrawable(R.drawable.mihaa_white_icon_more_70), null, null, null);
        TextView titleView = (TextView) toolbar.findViewById(R.id.mihaa_toolbar_title);
        titleView.setTextColor(Color.WHITE);
    }










    /**
     * Sets up the back view and the title in one pass. A null toolbar returns at once. A missing
     * back view is created, the tagged center view is removed, and a title view is created if none
     * remains.
     */
    public static void setBackAndTitle(Toolbar toolbar, AppCompatActivity context, String titleText, Drawable checked, View.OnClickListener clickListener, int textAppearance) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (toolbar == null) {
            return;
        }
        setupToolbar(toolbar, context);

        TextView backView = (TextView) toolbar.findViewById(R.id.mihaa_back);
        if (backView == null) {
            backView = new TextView(context);
            // The new back view takes the full toolbar height and centers its content through the
            // TextView's own gravity.
            ActionBar.LayoutParams p = new Toolbar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
            backView.setGravity(Gravity.CENTER_VERTICAL);
            toolbar.addView(backView, p);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to a 23dp
        // square first; checked must be non-null.
        checked.setBounds(0, 0, Dimens2.dpToPx(23), Dimens2.dpToPx(23));
        backView.setCompoundDrawables(checked, null, null, null);
        backView.setOnClickListener(clickListener);
        backView.setIncludeFontPadding(false);
        // The id is set on both new and existing views, so lookups by id in getBackView,
        // setDarkTheme and the next call find this view.
        backView.setId(R.id.mihaa_back);
        // The decoded string is parsed on every call. Color.parseColor throws
        // IllegalArgumentException if the string is not a valid color.
        backView.setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRA===")));
        backView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

        // Removal comes after the back view is ready and before the title lookup. A tagged title
        // from an earlier call is therefore gone and gets rebuilt below, while an untagged view
        // with the title id is reused. For example, a second call removes the first title and
        // creates another one carrying the new text.
        toolbar.removeView(toolbar.findViewWithTag(viewTag));

        TextView titleView = (TextView) toolbar.findViewById(R.id.mihaa_toolbar_title);
        if (titleView == null) {
            titleView = createTitleView(toolbar, titleText, textAppearance);
            titleView.setTag(viewTag);
            toolbar.addView(titleView);
        }
        // Bold is applied after createTitleView's text appearance, so it overrides the style's
        // typeface. The text is set again so that a reused view is updated too.
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setText(titleText);
    }

    /**
     * Swaps the tagged center view for a fresh title, clears the navigation icon and returns the
     * title for further styling. Any view with id mihaa_back is left untouched.
     */
    public static View setTitleOnly(Toolbar toolbar, AppCompatActivity context, String titleText, int textAppearance) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setupToolbar(toolbar, context);
        toolbar.removeView(toolbar.findViewWithTag(viewTag));
        View titleView = createTitleView(toolbar, titleText, textAppearance);
        titleView.setTag(viewTag);
        toolbar.addView(titleView);
        toolbar.setNavigationIcon(null);
        return titleView;
    }

    /**
     * Resolves the string resource and goes through setTitle to setTitleOnly with appearance 0.
     */
    public static void setTitleRes(Toolbar toolbar, AppCompatActivity appCompatActivity, int titleRes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setTitle(toolbar, appCompatActivity, ResourceStrings.getString(titleRes));
    }

    public static void setTitle(Toolbar toolbar, AppCompatActivity appCompatActivity, String title) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setTitleOnly(toolbar, appCompatActivity, title, 0);
    }

    /**
     * Counterpart of hideBackButton: searches the whole activity and ignores a missing view.
     */
    public static void showBackButton(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View backView = activity.findViewById(R.id.mihaa_back);
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counterpart of hideViewLine; a missing line view is ignored.
     */
    public static void showViewLine(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View viewLine = activity.findViewById(R.id.mihaa_view_line);
        if (viewLine != null) {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
