package subarea.filepath.axis.deadline.hugging.limited;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FaceItem;
import unnamed.TableCell;
import unnamed.TableSection;

/**
 * The face panel: one page per TableSection (its rows of faces), swiped sideways, with a row of page
 * dots (Lottie22DictionaryTextProviderView) and a row of group tabs (TIMMessageORM, the section titles).
 * A tapped face goes to the OnFaceSelectListener with its group type; a face the FaceFilter refuses
 * is dimmed, and nothing is picked while the panel is disabled (setFaceEnabled(false)).
 */
public class KSearchDistrictByUIDParserLayout extends LinearLayout {

    /** Picks a face of a group type; returns whether it was sent. */
    public interface OnFaceSelectListener {
        boolean onFaceSelected(String type, FaceItem item);
    }

    /** The listener a face sheet hands its picks to. */
    public interface ResultListener extends OnFaceSelectListener {
    }

    /** The room screen that sends the picked faces. */
    public interface Callback extends ResultListener {
    }

    /** Whether a face of a group type may be used; it may also mark the cell's views. */
    public interface FaceFilter {
        boolean checkAccess(String key, ImageView ringView, TextView labelView, TextView pinyinView);
    }

    public final ArrayList<TableSection> sections = new ArrayList<>();
    public final RecyclerView pager;
    public final Lottie22DictionaryTextProviderView dots;
    public final LinearLayout tabs;
    public OnFaceSelectListener onFaceSelectListener;
    public FaceFilter faceFilter;
    public boolean faceEnabled = true;
    public int currentPage = 0;

    public KSearchDistrictByUIDParserLayout(Context context) {
        this(context, null);
    }

    public KSearchDistrictByUIDParserLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KSearchDistrictByUIDParserLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new PageAdapter());
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int page = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (page != RecyclerView.NO_POSITION) {
                        selectPage(page);
                    }
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        dots = new Lottie22DictionaryTextProviderView(context);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabs = new LinearLayout(context);
        tabScroll.addView(tabs);
        addView(tabScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnFaceSelectListener(OnFaceSelectListener listener) {
        this.onFaceSelectListener = listener;
    }

    public void setFaceFilter(FaceFilter filter) {
        this.faceFilter = filter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setFaceEnabled(boolean enabled) {
        this.faceEnabled = enabled;
        pager.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Shows these sections from the first page on. */
    public void setSections(List<TableSection> newSections) {
        sections.clear();
        if (newSections != null) {
            sections.addAll(newSections);
        }
        tabs.removeAllViews();
        for (int i = 0; i < sections.size(); i++) {
            final int page = i;
            TIMMessageORM tab = new TIMMessageORM(getContext());
            tab.setTitle(sections.get(i).title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.scrollToPosition(page);
                    selectPage(page);
                }
            });
            tabs.addView(tab);
        }
        dots.setPageCount(sections.size());
        pager.getAdapter().notifyDataSetChanged();
        currentPage = 0;
        pager.scrollToPosition(0);
        selectPage(0);
    }

    public void selectPage(int page) {
        currentPage = page;
        dots.selectPage(page);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == page);
        }
    }

    /** One cell: the face's text over a ring, and its group type below. */
    public View createCell(final TableCell cell, int width, int height) {
        Context context = getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        FrameLayout face = new FrameLayout(context);
        ImageView ringView = new ImageView(context);
        face.addView(ringView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        labelView.setTextSize(24);
        face.addView(labelView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.addView(face, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        TextView pinyinView = new TextView(context);
        pinyinView.setGravity(Gravity.CENTER);
        pinyinView.setTextSize(10);
        pinyinView.setTextColor(0xCCFFFFFF);
        view.addView(pinyinView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setLayoutParams(new LayoutParams(width, height));
        if (cell == null || cell.item == null) {
            return view;
        }
        labelView.setText(cell.item.name);
        boolean allowed = faceFilter == null || faceFilter.checkAccess(cell.type, ringView, labelView, pinyinView);
        view.setAlpha(allowed ? 1f : 0.4f);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (faceEnabled && onFaceSelectListener != null) {
                    onFaceSelectListener.onFaceSelected(cell.type, cell.item);
                }
            }
        });
        return view;
    }

    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ScrollView page = new ScrollView(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT));
            LinearLayout rows = new LinearLayout(parent.getContext());
            rows.setOrientation(VERTICAL);
            page.addView(rows);
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TableSection section = sections.get(position);
            LinearLayout rows = (LinearLayout) ((ScrollView) holder.itemView).getChildAt(0);
            rows.removeAllViews();
            for (List<TableCell> row : section.rows) {
                LinearLayout line = new LinearLayout(getContext());
                line.setGravity(Gravity.CENTER_HORIZONTAL);
                for (TableCell cell : row) {
                    line.addView(createCell(cell, section.cellSize, section.itemSize));
                }
                rows.addView(line);
            }
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }
    }
}
