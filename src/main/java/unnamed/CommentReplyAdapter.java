package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The replies under a comment, one text line each ("nickname: text"). A null item is the footer
 * that offers the rest of the replies; tapping a reply answers its author.
 */
public final class CommentReplyAdapter extends BaseRecyclerAdapter<CommentItem, CellViewHolder> {
    public String footerText;
    public CommentCellDelegate.CommentClickListener commentListener;

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setCommentListener(CommentCellDelegate.CommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public CellViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row's own click (the footer's) stays with the adapter's item click listener; a reply's
        // text takes its own click.
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellViewHolder(row);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, final CommentItem item) {
        TextView line = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        if (item == null) {
            line.setText(footerText);
            line.setOnClickListener(null);
            line.setClickable(false);
            return;
        }
        String nickname = item.owner != null ? item.owner.nickname : "";
        line.setText(nickname + ": " + item.title);
        line.setOnClickListener(view -> {
            if (commentListener != null && item.owner != null) {
                commentListener.onCommentSelected(String.valueOf(item.owner.userId), String.valueOf(item.startTime), nickname);
            }
        });
    }
}
