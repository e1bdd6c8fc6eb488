package unnamed;

/**
 * One cell of a TableSection row: a face and the type of the group it belongs to.
 */
public class TableCell {
    /** Group type, handed to the panel's filter and select listener with the face. */
    public String type;

    public FaceItem item;

    public TableCell(String type, FaceItem item) {
        this.type = type;
        this.item = item;
    }
}
