/*
 * Models a ranking payload: a list of Player plus one separate Player, with JSON keys set by
 * @SerializedName for Gson. Player and its nested UserInfo and Reward implement Parcelable so they
 * can travel in a Bundle or Intent. Profile implements Serializable and is carried inside Player's
 * parcel through writeSerializable. Each CREATOR's createFromParcel calls a helper that invokes
 * the type's Parcel constructor, and newArray calls a helper that allocates a typed array. Every
 * writeToParcel must write fields in exactly the order its matching Parcel constructor reads them.
 */
package subarea.filepath.frames.apng.asisitant;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class WKPushServiceProtocol {
    /**
     * Gson maps this field under the annotated key rather than the Java name, so the field can be
     * renamed freely but changing the key stops it matching JSON that uses the old one.
     */
    @SerializedName("HRMJRQIGBBo==")
    @Keep
    public List<Player> ranklist;

    @SerializedName("AgsUSwIJ=")
    @Keep
    public Player myself;

    /**
     * Gson skips transient fields by default, so these never appear in the JSON and keep their
     * defaults after parsing.
     */
    public transient long timestamp;
    public transient float ratio;
    public transient char marker;

    /**
     * Returns 1.0f for any factor; getDelay and compareChars below likewise return 1 whatever
     * their inputs.
     */
    public float scaleBy(float factor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public long getDelay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int compareChars(char a, char b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public static final class Player implements Parcelable {
        /**
         * Android finds this public static CREATOR by name when unparcelling a Player. The
         * anonymous class implements the raw Creator type, so its overrides return Object and
         * Object[]; of its helpers, only readPlayer and arrayOf are reached from those overrides.
         */
        public static final Creator<Player> CREATOR = new Creator() {
            public transient float scale;
            public transient char marker;
            public transient long stamp;

            // Allocates an array of nulls of the requested length; a negative size throws
            // NegativeArraySizeException.
            public Player[] arrayOf(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Player[size];
            }

            // total returns 1, reset ignores its seed, and span returns 1 for any range.
            public long total() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void reset(long seed) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long span(float from, float to) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            // Reads from the parcel's current position, which must be the first int that
            // writeToParcel wrote.
            public WKPushServiceProtocol.Player readPlayer(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new WKPushServiceProtocol.Player(in);
            }

            @Override
            public Object createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.readPlayer(in);
            }

            @Override
            public Object[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.arrayOf(size);
            }
        };
        /**
         * Profile is the one field here written with Java serialization rather than as a
         * Parcelable, and it is written last.
         */
        @SerializedName("BxsDSgsBKAdABQY==")
        public Profile profile;
        @SerializedName("HBEIXAs==")
        public long lastSeen;
        @SerializedName("DAI4Rwo==")
        public int coins;
        @SerializedName("HRMJRQ===")
        public int rank;
        @SerializedName("GhsJSAEwRw===")
        public WKPushServiceProtocol.Player.UserInfo owner;
        @SerializedName("GhsJSAEwRg===")
        public WKPushServiceProtocol.Player.UserInfo partner;
        @SerializedName("HRsJSTEGGQhB=")
        public WKPushServiceProtocol.Player.Reward reward;
        /**
         * Neither parcelled nor mapped by Gson, so after either route slot is 0 and weight is
         * 0.0f.
         */
        public transient int slot;
        public transient float weight;

        public long elapsed(int multiplier, int offset) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int count() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is coins, rank, lastSeen, owner, partner, reward, profile, matching
            // Player(Parcel). Example: inserting a writeInt between rank and lastSeen without the
            // matching read makes lastSeen and every later field read from the wrong position.
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(this.coins);
            dest.writeInt(this.rank);
            dest.writeLong(this.lastSeen);
            // writeParcelable accepts null and records it, so a null owner, partner or reward
            // comes back as null.
            dest.writeParcelable(this.owner, flags);
            dest.writeParcelable(this.partner, flags);
            dest.writeParcelable(this.reward, flags);
            // Profile and its non-transient fields must stay serializable for this call to
            // succeed.
            dest.writeSerializable(this.profile);
        }

        public Player(Parcel in) {
            this.coins = in.readInt();
            this.rank = in.readInt();
            this.lastSeen = in.readLong();
            // Each readParcelable gets the expected type's class loader so that class can be
            // loaded while unparcelling; the cast throws ClassCastException if another type sits
            // at this position.
            this.owner = (WKPushServiceProtocol.Player.UserInfo) in.readParcelable(WKPushServiceProtocol.Player.UserInfo.class.getClassLoader());
            this.partner = (WKPushServiceProtocol.Player.UserInfo) in.readParcelable(WKPushServiceProtocol.Player.UserInfo.class.getClassLoader());
            this.reward = (WKPushServiceProtocol.Player.Reward) in.readParcelable(WKPushServiceProtocol.Player.Reward.class.getClassLoader());
            // readSerializable returns null when null was written, so a missing profile survives
            // the round trip.
            this.profile = (WKPushServiceProtocol.Player.Profile) in.readSerializable();
        }

        public static final class UserInfo implements Parcelable {
            /**
             * Same pattern as Player.CREATOR: createFromParcel goes through readUserInfo and
             * newArray through newUserInfoArray, and count and setWeight are reached by neither.
             */
            public static final android.os.Parcelable.Creator<WKPushServiceProtocol.Player.UserInfo> CREATOR = new Creator() {
                public transient int counter;
                public transient float weight;

                public UserInfo[] newUserInfoArray(int size) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return new UserInfo[size];
                }

                public int count() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public WKPushServiceProtocol.Player.UserInfo readUserInfo(Parcel in) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return new WKPushServiceProtocol.Player.UserInfo(in);
                }

                public void setWeight(float weight) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public Object createFromParcel(Parcel in) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return this.readUserInfo(in);
                }

                @Override
                public Object[] newArray(int size) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return this.newUserInfoArray(size);
                }
            };
            /**
             * Declaration order differs from parcel order; only writeToParcel and UserInfo(Parcel)
             * must agree.
             */
            @SerializedName("AR0FQgswGwtYBgU==")
            public int badgeId;
            @SerializedName("GhsD=")
            public int age;
            @SerializedName("ARsERQ===")
            public String name;
            @SerializedName("DgQGWg8d=")
            public String avatarUrl;
            @SerializedName("HBcf=")
            public int level;
            public transient float alpha;
            public transient long offset;
            public transient int flags;

            /**
             * No-argument constructor, which Gson uses when present to create the object before
             * filling its fields.
             */
            public UserInfo() {}

            /**
             * compare, delay and size each return 1 without reading their inputs.
             */
            public int compare(long a, long b) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long delay(float seed) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int size() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public int describeContents() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Parcel order is age, name, avatarUrl, level, badgeId; writeString accepts null,
                // so a null name or avatarUrl is preserved.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dest.writeInt(this.age);
                dest.writeString(this.name);
                dest.writeString(this.avatarUrl);
                dest.writeInt(this.level);
                dest.writeInt(this.badgeId);
            }

            public UserInfo(Parcel in) {
                // Example of why order matters: swapping the level and badgeId reads would
                // silently exchange their values, since both are ints and no error is raised.
                this.age = in.readInt();
                this.name = in.readString();
                this.avatarUrl = in.readString();
                this.level = in.readInt();
                this.badgeId = in.readInt();
            }
        }

        /**
         * With no serialVersionUID declared, Java computes one from the class's shape, so changing
         * its members can make previously serialized bytes fail to deserialize.
         */
        public static final class Profile implements Serializable {
            @SerializedName("DgQGWg8d=")
            private String nickname;
            @SerializedName("ARsERQ===")
            private String email;
            @SerializedName("DgQGWg8dMRxPDgw==")
            private String signature;
            /**
             * Transient fields are left out of Java serialization and Gson, so a Profile read back
             * has startTime 0, retries 0 and progress 0.0f.
             */
            public transient long startTime;
            public transient int retries;
            public transient float progress;

            /**
             * lastUpdated, adjust and diff each return 1 regardless of arguments.
             */
            public long lastUpdated() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int adjust(float factor) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int diff(long a, long b) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        }

        public static final class Reward implements Parcelable {
            /**
             * createFromParcel delegates to readReward and newArray to newRewardArray; available,
             * indexFor and setRange are not called by them.
             */
            public static final android.os.Parcelable.Creator<WKPushServiceProtocol.Player.Reward> CREATOR = new Creator() {
                public transient long tick;
                public transient int index;
                public transient float factor;

                public Reward readReward(Parcel in) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return new Reward(in);
                }

                public int available() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public int indexFor(long tick) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public Reward[] newRewardArray(int size) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return new Reward[size];
                }

                public void setRange(int min, int max) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public Object createFromParcel(Parcel in) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return this.readReward(in);
                }

                @Override
                public Object[] newArray(int size) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return this.newRewardArray(size);
                }
            };
            @SerializedName("CBsD=")
            public int amount;
            @SerializedName("GgALcQgdGABa=")
            public String title;
            @SerializedName("BgE4SAIOBAY==")
            public int quantity;
            /**
             * Not parcelled, so after a round trip grade is the zero char and expiry is 0.
             */
            public transient char grade;
            public transient long expiry;

            public Reward() {}

            /**
             * priority and multiplier return 1 for any input.
             */
            public int priority() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int multiplier(long factor) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public int describeContents() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes amount, title, quantity in the order Reward(Parcel) reads them; a null
                // title survives because writeString accepts null.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dest.writeInt(this.amount);
                dest.writeString(this.title);
                dest.writeInt(this.quantity);
            }

            public Reward(Parcel in) {
                this.amount = in.readInt();
                this.title = in.readString();
                this.quantity = in.readInt();
            }
        }
    }
}
