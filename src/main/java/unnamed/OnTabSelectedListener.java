package unnamed;

/** Told when a tab of a tab strip is selected, or tapped again while selected. */
public interface OnTabSelectedListener {
    void onTabSelected(int position);

    void onTabReselected(int position);
}
