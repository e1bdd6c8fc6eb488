/*
 * Models the state of a list load as Idle, Loading or Success, each a nested subclass of this
 * abstract class. Idle and Loading are single shared instances, while Success carries a
 * UserListState and an int load state and compares by value.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoadResult {
    private LoadResult(){}
    /**
     * Subclasses call this with null; the marker is ignored and the call goes on to the private
     * constructor.
     */
    public LoadResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Idle extends LoadResult{
        /**
         * One shared object, so callers can test for this state with == against Idle.instance.
         */
        public static final Idle instance = new Idle();
        private Idle(){
            super(null);
        }
    }

    public static final class Loading extends LoadResult{
        public static final Loading instance = new Loading();
        private Loading(){
            super(null);
        }
    }

    public static final class Success extends LoadResult{
        public final UserListState data;
        public final int loadState;

        public final UserListState getData() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.data;
        }

        public final int getLoadState() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.loadState;
        }

        public Success(UserListState data,int loadState){
            super(null);
            // Null data throws at once, so data is never null afterwards and hashCode can call it
            // without a check.
            Intrinsics.checkNotNullParameter(data,"data");
            this.data = data;
            this.loadState = loadState;
        }


        @Override
        public boolean equals(Object object){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this==object){
                return true;
            }else if (!(object instanceof Success)){
                return false;
            }else{
                Success other = (Success) object;
                // Equal only when data matches by equals and loadState is the same number.
                if (!Intrinsics.areEqual(this.data,other.data)){
                    return false;
                }else return this.loadState==other.loadState;
            }
        }

        @Override
        public int hashCode(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Example: a data hash of 10 and loadState 2 give 10 * 31 + 2 = 312. Equal data and
            // state always give equal hashes, which keeps this consistent with equals.
            return this.data.hashCode()*31+ this.loadState;
        }

        @Override
        public String toString(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // For loadState 2 the text reads "Success(data=" followed by data's own toString, then
            // ", loadState=2)".
            return "Success(data="+this.data+", loadState="+this.loadState+")";
        }
    }
}
