/*
 * Declares what a medal list screen receives: a whole new list, a range inserted into a list with
 * a click item, and its title.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MedalListView extends ViewContract {
    void showItemsRange(@NotNull List<ClickOwner> list, ClickOwner onLvItemClick, int startPosition, int insertedCount);

    void submitList(@NotNull List<ClickOwner> list);

    @NotNull
    String getTitle();
}
