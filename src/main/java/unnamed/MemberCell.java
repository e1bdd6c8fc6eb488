package unnamed;

/** One slot of the family admin grid: type 0 locked, 1 vacant, 2 held by member. */
public final class MemberCell {
    public int type;
    public HistoryItem member;

    public MemberCell(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public HistoryItem getMember() {
        return member;
    }
}
