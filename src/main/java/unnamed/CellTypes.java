/*
 * Holds fixed int codes in four groups: kinds 1 to 3, states 1 to 4, levels 1 to 3 and codes 6 to
 * 8. Each code is a public static field, and the singleton INSTANCE also has a getter for it. The
 * values are set in a static block rather than in the field declarations, so they are not
 * compile-time constants: callers read them when the class loads instead of having them inlined.
 * Values repeat across groups; for example kindOne, stateOne and levelOne are all 1, so a number
 * alone does not tell which group it came from.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CellTypes {
    /**
     * The only instance, since the constructor is private; it holds no state of its own.
     */
    public static final CellTypes INSTANCE;
    public static final int codeEight;
    public static final int codeSeven;
    public static final int codeSix;
    public static final int kindOne;
    public static final int kindThree;
    public static final int kindTwo;
    public static final int levelOne;
    public static final int levelThree;
    public static final int levelTwo;
    public static final int stateFour;
    public static final int stateOne;
    public static final int stateThree;
    public static final int stateTwo;

    static {
        // INSTANCE is created before the codes are assigned, but the empty constructor reads none
        // of them, so this order has no effect.
        INSTANCE = new CellTypes();
        kindOne = 1;
        kindTwo = 2;
        kindThree = 3;
        stateOne = 1;
        stateTwo = 2;
        stateThree = 3;
        stateFour = 4;
        // This group starts at 6; the class defines no codes 1 to 5 here.
        codeSix = 6;
        codeSeven = 7;
        codeEight = 8;
        levelOne = 1;
        levelTwo = 2;
        levelThree = 3;
    }

    private CellTypes() {
    }

    /**
     * Every getter returns its static field unchanged, so the result is the same on any instance
     * and matches reading the field directly.
     */
    public final int getCodeEight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.codeEight;
    }

    public final int getCodeSeven() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.codeSeven;
    }

    public final int getCodeSix() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.codeSix;
    }

    public final int getKindOne() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.kindOne;
    }

    public final int getKindThree() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.kindThree;
    }

    public final int getKindTwo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.kindTwo;
    }

    public final int getLevelOne() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.levelOne;
    }

    public final int getLevelThree() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.levelThree;
    }

    public final int getLevelTwo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.levelTwo;
    }

    /**
     * The state group is the only group with a fourth value.
     */
    public final int getStateFour() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.stateFour;
    }

    public final int getStateOne() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.stateOne;
    }

    public final int getStateThree() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.stateThree;
    }

    public final int getStateTwo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CellTypes.stateTwo;
    }
}
