/*
 * Builds item entries by running an optional builder block against a fresh ItemCollector. The
 * collector asks the current controller to create one entry per requested index, using this
 * builder's single ItemScope. The controller is set separately and may be null: collectItem then
 * adds nothing, and resolveItem returns the no-op handle. buildItems returns an empty list when
 * there is no block.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.ui.unit.ConstraintsKt;

public final class ItemListBuilder3 {
    public final Function1<CommandSink, Unit> builderBlock;
    public ItemController controller;
    public final ItemScope scope;
    public final PrefetchScheduler params;

    public interface Cancellable {
        void run();
        void cancel();
    }

    public ItemListBuilder3() {
        // Mask 3 sets both bits, so both arguments become null: no scheduler and no builder block.
        this(null, null, 3, null);
    }

    public ItemListBuilder3(PrefetchScheduler itemRange, Function1<? super CommandSink, Unit> builderBlock) {
        this.params = itemRange;
        this.builderBlock = (Function1<CommandSink, Unit>) builderBlock;
        this.scope = new ItemScope();
    }

    // Bit 0 and bit 1 of the mask replace the matching argument with null.
    public ItemListBuilder3(PrefetchScheduler itemRange, Function1 builderBlock, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : itemRange, (defaultsMask & 2) != 0 ? null : builderBlock);
    }

    public final class ItemCollector implements CommandSink {
        public final ArrayList items = new ArrayList();

        public final List<ItemEntry> getItems() {
            return this.items;
        }

        @Override
        public void addItem(int index) {
            // Index-only requests use Constraints(0, 0, 0, 0) as the constraints value.
            collectItem(index, ConstraintsKt.Constraints(0, 0, 0, 0));
        }

        public void collectItem(int index, long constraints) {
            ItemListBuilder3 itemListBuilder3 = ItemListBuilder3.this;
            ItemController controller = itemListBuilder3.getController();
            // Without a controller the request is dropped, so setController must run before
            // buildItems for entries to appear.
            if (controller == null) {
                return;
            }
            this.items.add(controller.createItem(
                index,
                constraints,
                ItemListBuilder3.getScope(itemListBuilder3)
            ));
        }
    }

    public static final ItemScope getScope(ItemListBuilder3 block) {
        return block.scope;
    }

    public final List<ItemEntry> buildItems() {
        Function1<CommandSink, Unit> block = this.builderBlock;
        if (block == null) {
            return CollectionsKt.emptyList();
        }
        // A new collector is made for each call, so each build starts from an empty list and
        // returns that collector's own list.
        ItemCollector collector = new ItemCollector();
        block.invoke(collector);
        return collector.getItems();
    }

    public final ItemController getController() {
        return this.controller;
    }

    public final PrefetchScheduler getParams() {
        return this.params;
    }

    public final Cancellable resolveItem(int index, long context) {
        ItemController controller = this.controller;
        Cancellable handle;
        if (controller != null) {
            // A null handle from the controller, or a missing controller, falls back to
            // NoOpCancellable.INSTANCE.
            handle = controller.resolve(index, context, this.scope);
            if (handle != null) {
                return handle;
            }
        }

        handle = NoOpCancellable.INSTANCE;
        return handle;
    }

    public final void setController(ItemController controller) {
        this.controller = controller;
    }
}
