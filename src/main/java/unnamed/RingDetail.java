package unnamed;

/** The CP cave's ring as RingRecordViewModel loads it: the cave's name and the ring worn, with its price flag and animation source. */
public final class RingDetail {
    public String name;
    public RecordParcel ring;
    public int price;
    public String subtitle;
}
