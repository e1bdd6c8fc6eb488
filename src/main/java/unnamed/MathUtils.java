package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared arithmetic steps, and the node set-up step of the Compose layouts written in Java.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Where value lies inside segment index (segments step wide): 0 at its start, 1 at its end.
     */
    public static float segmentFraction(int index, float step, float value, float segmentWidth) {
        return (value - index * step) / segmentWidth;
    }

    /**
     * The grown capacity of an array: size * numerator / denominator + extra (3/2 + 1 for lists).
     */
    public static int newCapacity(int size, int numerator, int denominator, int extra) {
        return size * numerator / denominator + extra;
    }

    /**
     * (end - start) * fraction + base: with base = start, the value fraction of the way from start
     * to end.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /**
     * value * numerator / denominator + offset.
     */
    public static float scaleAndAdd(float value, int numerator, int denominator, float offset) {
        return value * numerator / denominator + offset;
    }

    /**
     * Sets the measure policy and the composition locals of the layout node being built, as
     * Compose's Updater.set does, and returns the setter of its composite key hash, which the caller
     * applies when the hash changed.
     */
    public static Function2<ComposeUiNode, Integer, Unit> applyMeasurePolicyAndLocals(
            ComposeUiNode.Companion node, Composer policyUpdater, MeasurePolicy policy,
            Composer localsUpdater, CompositionLocalMap locals) {
        set(policyUpdater, policy, node.getSetMeasurePolicy());
        set(localsUpdater, locals, node.getSetResolvedCompositionLocals());
        return node.getSetCompositeKeyHash();
    }

    /**
     * Stores the composite key hash of the layout node being built and applies it with block (the
     * setter applyMeasurePolicyAndLocals returned). The caller calls it when the hash changed.
     */
    public static void applyCompositeKeyHash(int hash, Composer updater, int sameHash,
            Function2<ComposeUiNode, Integer, Unit> block) {
        updater.updateRememberedValue(hash);
        updater.apply(sameHash, (Function2) block);
    }

    private static <V> void set(Composer updater, V value, Function2<ComposeUiNode, V, Unit> block) {
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), value)) {
            updater.updateRememberedValue(value);
            updater.apply(value, (Function2) block);
        }
    }
}
