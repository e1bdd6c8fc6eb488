package unnamed;

/** What a tap on an item of CentralPanelFragment's grid asks of the page: preview the item, or choose it. */
public interface ItemListener {
    void onItemSelected(int position);

    void onItemPreviewed(int position);
}
