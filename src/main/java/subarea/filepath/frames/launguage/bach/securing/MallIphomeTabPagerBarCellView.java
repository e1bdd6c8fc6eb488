/*
 * A ConstraintLayout cell that stacks several children: a full-size content view, a 10dp progress
 * bar pinned to the bottom, a percentage label centred on the bar, and a pair of level labels at
 * the bar's start. initViews builds and constrains all of them once per constructor; afterwards
 * only setProgress and setLevel change what is shown. setProgress chooses between the bar's
 * primary and secondary progress by comparing against progressThreshold, which initViews derives
 * from the progress drawable's proportions.
 */
package subarea.filepath.frames.launguage.bach.securing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;
import unnamed.ResourceStrings;
import androidx.core.content.res.ResourcesCompat;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;

public class MallIphomeTabPagerBarCellView extends ConstraintLayout {
    public TextView levelLabel;
    public TextView levelOutlineLabel;
    public AppCompatTextView percentLabel;
    /**
     * Percent below which progress is drawn as secondary progress. It is computed once in
     * initViews and stays 0 if the drawable is null, in which case every non-negative value goes
     * to primary progress.
     */
    public int progressThreshold;
    public transient int flags;
    public transient float scale;

    public VSVoiceBusinessUIDataSourceView contentView;
    public ProgressBar progressBar;

    public MallIphomeTabPagerBarCellView(Context context) {
        super(context);
        initViews();
    }

    public MallIphomeTabPagerBarCellView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public MallIphomeTabPagerBarCellView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        VSVoiceBusinessUIDataSourceView dataSourceView = new VSVoiceBusinessUIDataSourceView(getContext());
        this.contentView = dataSourceView;
        dataSourceView.setActive(false);
        addView(this.contentView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        // Inflated with no parent, so its layout params are supplied by barParams when it is added
        // below.
        ProgressBar progressBar = (ProgressBar) View.inflate(getContext(), R.layout.mihaa_layout_progress_bar_horizontal, null);
        this.progressBar = progressBar;
        // The drawable is replaced before its size is read, so the threshold below follows this
        // drawable rather than the one from the layout.
        progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mihaa_kroom_rocket_progress, null));
        Drawable progressDrawable = this.progressBar.getProgressDrawable();
        if (progressDrawable != null) {
            int intrinsicWidth = progressDrawable.getIntrinsicWidth();
            int intrinsicHeight = progressDrawable.getIntrinsicHeight();
            // Drawables without an intrinsic size report -1, so the bounds are tried next. If
            // those are empty too, a size of 100 by 15 is assumed.
            if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                Rect bounds = progressDrawable.getBounds();
                intrinsicWidth = bounds.width();
                intrinsicHeight = bounds.height();
            }
            if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                intrinsicWidth = 100;
                intrinsicHeight = 15;
            }
            // The threshold is the height as a percent of 1.5 times the width, truncated. With the
            // fallback 100 by 15: 15*100 / (100*1.5) = 1500 / 150 = 10. With 300 by 30: 3000 / 450
            // = 6.67, stored as 6.
            this.progressThreshold = (int) ((intrinsicHeight * 100) / (intrinsicWidth * 1.5d));
        }
        // A max of 100 lets progress values read directly as percentages.
        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
        int barHeight = Dimens2.dp(10.0f);
        ConstraintLayout.LayoutParams barParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, barHeight);
        // 0 is the parent id, so the bar sits on the cell's bottom edge; its left and right
        // margins equal the bar height.
        barParams.bottomToBottom = 0;
        barParams.setMargins(barHeight, 0, barHeight, 0);
        addView(this.progressBar, barParams);
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
        this.percentLabel = appCompatTextView;
        appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.33f);
        this.percentLabel.setGravity(Gravity.CENTER);
        this.percentLabel.setTextColor(Color.WHITE);
        this.percentLabel.setText(StringDecoder.decode("X1c=="));
        this.percentLabel.getPaint().setFakeBoldText(true);
        ConstraintLayout.LayoutParams percentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The label is pinned on all four sides to the bar, which centres it on the bar. These
        // constraints use the id the inflated layout gave the bar.
        percentParams.bottomToBottom = this.progressBar.getId();
        percentParams.startToStart = this.progressBar.getId();
        percentParams.endToEnd = this.progressBar.getId();
        percentParams.topToTop = this.progressBar.getId();
        addView(this.percentLabel, percentParams);
        TextView textView = new TextView(getContext());
        this.levelLabel = textView;
        // Both level labels start GONE. setLevel only sets text, so they stay hidden until
        // something else changes their visibility.
        textView.setVisibility(View.GONE);
        this.levelLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
        this.levelLabel.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_pure_white));
        this.levelLabel.getPaint().setFakeBoldText(true);
        this.levelLabel.setId(R.id.mihaa_level);
        TextView textView2 = new TextView(getContext());
        this.levelOutlineLabel = textView2;
        textView2.setVisibility(View.GONE);
        this.levelOutlineLabel.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_pure_white));
        this.levelOutlineLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
        this.levelOutlineLabel.getPaint().setFakeBoldText(true);
        // Fill plus stroke thickens each glyph by the stroke width, so this copy shows as a border
        // around the plain level text drawn over it.
        this.levelOutlineLabel.getPaint().setStrokeWidth(Dimens2.levelStrokeWidth);
        this.levelOutlineLabel.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // This later call overrides the colour set above, so the outline is drawn in mihaa_white.
        this.levelOutlineLabel.setTextColor(getResources().getColor(R.color.mihaa_white));
        this.levelOutlineLabel.setGravity(this.levelLabel.getGravity());
        ConstraintLayout.LayoutParams outlineParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Constrained on all sides to the level label's id, which was set above, so the outline
        // copy is centred on the same spot.
        outlineParams.startToStart = R.id.mihaa_level;
        outlineParams.endToEnd = R.id.mihaa_level;
        outlineParams.topToTop = R.id.mihaa_level;
        outlineParams.bottomToBottom = R.id.mihaa_level;
        // Added before levelLabel, so it is drawn underneath it.
        addView(this.levelOutlineLabel, outlineParams);
        ConstraintLayout.LayoutParams levelParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The level label's end meets the bar's start and it is vertically centred on the bar,
        // with levelMarginEnd as the gap.
        levelParams.endToStart = this.progressBar.getId();
        levelParams.topToTop = this.progressBar.getId();
        levelParams.setMarginEnd(Dimens2.levelMarginEnd);
        levelParams.bottomToBottom = this.progressBar.getId();
        addView(this.levelLabel, levelParams);
    }

    public VSVoiceBusinessUIDataSourceView getContentView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.contentView;
    }

    /**
     * Returns 1 for any pair of arguments.
     */
    public long getDelay(int i, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void onAttachedToWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDetachedFromWindow();
    }

    public void reset() {
        // Does nothing, so the text and progress set earlier stay as they are.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void setLevel(int level, long j) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The number is formatted into the localised level string. Both labels get identical text,
        // so the outline stays aligned with the fill.
        String levelText = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_lv_num), level);
        this.levelOutlineLabel.setText(levelText);
        this.levelLabel.setText(levelText);
    }

    public void setProgress(int progress) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The text uses progress as given. ProgressBar clamps to 0..100, so the label can show values the
        // bar does not.
        this.percentLabel.setText(UserBadgeUtils.formatSafe(StringDecoder.decode("SgFCCw==="), Integer.valueOf(progress)));
        int threshold = this.progressThreshold;
        // Example with threshold 10: progress 25 fills primary to 25 and clears secondary, while
        // progress 4 clears primary and shows 4 as secondary. Each branch zeroes the other value,
        // so no stale bar remains from an earlier call.
        if (progress >= threshold) {
            this.progressBar.setProgress(progress);
            this.progressBar.setSecondaryProgress(0);
        } else {
            this.progressBar.setProgress(0);
            this.progressBar.setSecondaryProgress(progress);
        }
    }
}
