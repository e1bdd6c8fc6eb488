package unnamed;

/**
 * A party's dress-up as the server answers it: the entry in use in each slot (wall, scene,
 * frame, table); a slot with none is null.
 */
public class PartyDressUpInfo {
    private EntryCollection.Entry wallItem;
    private EntryCollection.Entry sceneItem;
    private EntryCollection.Entry frameItem;
    private EntryCollection.Entry tableItem;

    public EntryCollection.Entry getWallItem() {
        return wallItem;
    }

    public EntryCollection.Entry getSceneItem() {
        return sceneItem;
    }

    public EntryCollection.Entry getFrameItem() {
        return frameItem;
    }

    public EntryCollection.Entry getTableItem() {
        return tableItem;
    }
}
