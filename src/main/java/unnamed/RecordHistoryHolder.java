/*
 * Serializable model read through Gson: the holder exposes a list of HistoryEntry objects, and
 * each entry maps index, total, label and count under encoded JSON keys. Transient fields are
 * skipped by Java serialization and by Gson's default exclusion. Every method first assigns
 * RecognizedRecordHistoryCellDelegate.mihaaBoo to itself, then returns a constant or reads or
 * writes one field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordHistoryHolder implements Serializable {
  public transient long timestamp;

  public transient char marker;

  public transient float scale;

  /**
   * The JSON key is the SerializedName string exactly as written, so renaming the field leaves the
   * mapping unchanged.
   */
  @SerializedName("DB0JSA===")
  private List<RecordHistoryHolder.HistoryEntry> entries;

  /**
   * Returns 1 whatever the two weights are.
   */
  public int rank(float weightFrom, float weightTo) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1;
  }

  /**
   * Returns 1.0 on every call.
   */
  public float getWeight() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1.0F;
  }

  /**
   * Does not store val, so timestamp keeps its current value.
   */
  public void setTimestamp(long val) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
  }

  /**
   * Returns the list Gson filled in, or null when the JSON had no such key.
   */
  public List<RecordHistoryHolder.HistoryEntry> getEntries() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return entries;
  }

  /**
   * Only its four annotated fields take part in JSON mapping; the transient ones stay at their
   * defaults after parsing.
   */
  public static final class HistoryEntry implements Serializable {
    public transient char symbol;

    public transient long stamp;

    public transient float factor;

    @SerializedName("HAYGWhs==")
    private int index;

    @SerializedName("GwsXSw===")
    private int total;

    @SerializedName("ARMKSw===")
    private String label;

    @SerializedName("CgQCQBomEw===")
    private int count;

    /**
     * Ignores offset and returns 1.0.
     */
    public float adjust(float offset) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
    }

    /**
     * Returns 1 for any pair of characters.
     */
    public long distance(char left, char right) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
    }

    /**
     * Changes no field.
     */
    public void reset() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Null when the parsed JSON had no label key.
     */
    public String getLabel() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return label;
    }

    public int getTotal() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return total;
    }

    public void setCount(int val) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.count = val;
    }

    public void setLabel(String val) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.label = val;
    }

    public void setTotal(int val) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.total = val;
    }

  }
}
