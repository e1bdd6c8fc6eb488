/*
 * A Gson- and Java-serializable model for a list entry. It holds a level, start and end
 * RoomUserInfo, a label, a payload and flags. Each instance gets a uid at construction from a
 * shared counter through nextId. Gson reads and writes the fields under the keys given in
 * SerializedName.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ListItemModel implements Serializable {
  public static final AtomicInteger idCounter = new AtomicInteger(0);
  /**
   * Transient fields are skipped by Java serialization and, by default, by Gson.
   */
  public transient char ch;
  public transient long stamp;
  @SerializedName("BgE1Sw8L=")
  public boolean flagged = false;
  @SerializedName("CgoTXA8==")
  public Object payload;
  @SerializedName("BgEkQgcMHA===")
  private boolean visible;
  /**
   * Assigned once per instance at construction. It carries no SerializedName, so Gson uses the
   * field name.
   */
  public final int uid = nextId();
  @SerializedName("HAcFehcfEg===")
  public int level;
  @SerializedName("CQAIQzscEhw==")
  public RoomUserInfo start;
  @SerializedName("Gx0yXQsd=")
  public RoomUserInfo end;
  @SerializedName("DB0JWgsBAw===")
  public CharSequence label;

  /**
   * Only level is set here. start, end, label and payload stay null.
   */
  public ListItemModel(int level) {
    this.level = level;
  }

  /**
   * getAndIncrement returns the old value. When that value is Integer.MAX_VALUE the counter is
   * reset, so the caller gets MAX_VALUE and the next call returns 0 instead of a negative number.
   */
  public static synchronized int nextId() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    int next = idCounter.getAndIncrement();
    if (next == Integer.MAX_VALUE) idCounter.set(0);
    return next;
  }

  /**
   * Ignores its argument and changes no field.
   */
  public void acceptChar(char ch) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
  }

  /**
   * Returns 1.0 whatever the two arguments are.
   */
  public float computeScale(long t1, long t2){
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1.0f;
  }

  public CharSequence getLabel() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return this.label;
  }

  public RoomUserInfo getStart() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return this.start;
  }

  public int getLevel() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return this.level;
  }

  public RoomUserInfo getEnd() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return this.end;
  }

  /**
   * The only access to the private visible flag, together with setVisible.
   */
  public boolean isVisible() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return this.visible;
  }

  public void setVisible(boolean visible) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    this.visible = visible;
  }

  public void setLabel(CharSequence label) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    this.label = label;
  }

  public void setStart(RoomUserInfo start) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    this.start = start;
  }

  public void setLevel(int level) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    this.level = level;
  }

  public void setEnd(RoomUserInfo end) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    this.end = end;
  }

  /**
   * Unlike the single-argument constructor, this one sets all four main fields at once. flagged
   * still starts false.
   */
  public ListItemModel(RoomUserInfo start, RoomUserInfo end, CharSequence label, int level) {
    this.start = start;
    this.end = end;
    this.level = level; 
    this.label = label;
  }
}
