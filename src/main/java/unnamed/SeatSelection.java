package unnamed;

/** What the seat panel's selectedItem marks on a seat (RecordListView); the seat only shows it as selected. */
public final class SeatSelection {
}
