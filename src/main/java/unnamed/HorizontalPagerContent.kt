/*
 * Draws one HorizontalPager page: page 0 renders the state of usedUiDelegate and every other page
 * renders the state of unusedUiDelegate, both through renderCustomGiftCenterState. For the chosen
 * branch it reads the delegate's state and builds seven callbacks (refresh, load more, page
 * select, item click, submit, dismiss, back), each wrapped once and cached in the Composer slot
 * table so that recomposition passes the same object until its source changes. Refresh and
 * load-more wrappers are keyed on the delegate instance, the other five on the lambdas given to
 * the constructor. invoke unpacks the untyped Function4 arguments, and the companion holds static
 * helpers that forward to a delegate or a callback.
 */
package unnamed

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

/**
 * The page content of a HorizontalPager (PagerScope.(page) -> Unit, lowered): draws the pager page contents.
 */
class HorizontalPagerContent(
    val usedUiDelegate: CustomCenterViewModel,
    val onPageSelect: (Int) -> Unit,
    val onItemClick: (GiftItem) -> Unit,
    val onItemSubmit: (GiftItem) -> Unit,
    val onItemDismiss: (GiftItem) -> Unit,
    val onBack: () -> Unit,
    val unusedUiDelegate: CustomCenterViewModel
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The page is chosen only by comparing index with 0; with three pages, page 0 shows
     * usedUiDelegate while pages 1 and 2 both show unusedUiDelegate with identical callbacks.
     */
    fun drawHorizontalPage(marker: PagerScope, index: Int, composer: Composer, changed: Int) {
        if (index == 0) {
            // Each branch opens its own replace group with a distinct key, so slots remembered for
            // page 0 are never matched against those of the other branch.
            composer.startReplaceGroup(787936677)
            // The state is read on every call and passed on directly; only the callbacks are
            // cached.
            val state = usedUiDelegate.state
            composer.startReplaceGroup(995251545)
            // The callback is rebuilt only on first composition, when the slot holds
            // Composer.Empty, or when the delegate is a different instance. Otherwise
            // the stored wrapper is reused, so the renderer receives the same lambda object across
            // recompositions.
            val refreshChanged = composer.changedInstance(usedUiDelegate)
            var refreshRemembered = composer.rememberedValue()
            // A true flag or an empty slot builds a new SwitchSupplier and stores it; otherwise
            // the stored object is reused as is.
            if (refreshChanged || refreshRemembered === Composer.Empty) {
                refreshRemembered = SwitchSupplier(usedUiDelegate, 0)
                composer.updateRememberedValue(refreshRemembered)
            }
            val refreshAction = refreshRemembered as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995255418)
            // changedInstance compares the delegate by identity, so a new delegate object rebuilds
            // the wrapper even if it equals the old one.
            val loadMoreChanged = composer.changedInstance(usedUiDelegate)
            var loadMoreRemembered = composer.rememberedValue()
            if (loadMoreChanged || loadMoreRemembered === Composer.Empty) {
                // SwitchSupplier gets 3 here, while the other branch uses 2 for load more and the
                // refresh wrappers use 0 and 1, so all four values differ.
                loadMoreRemembered = SwitchSupplier(usedUiDelegate, 3)
                composer.updateRememberedValue(loadMoreRemembered)
            }
            // rememberedValue returns Any?, so this cast depends on this group having stored the
            // SwitchSupplier itself; storing something else under the same group would make it
            // fail at run time.
            val loadMoreAction = loadMoreRemembered as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995259381)
            // Unlike the delegate checks, changed compares by equality, so an equal onPageSelect
            // keeps the cached wrapper and a non-equal one rebuilds it.
            val pageSelectChanged = composer.changed(onPageSelect)
            var pageSelectRemembered = composer.rememberedValue()
            if (pageSelectChanged || pageSelectRemembered === Composer.Empty) {
                // DispatchFunction4 gets onPageSelect with 9; in this branch the item callbacks
                // use 10, 11 and 12, and the other branch uses 5 through 8.
                pageSelectRemembered = DispatchFunction4(onPageSelect, 9)
                composer.updateRememberedValue(pageSelectRemembered)
            }
            val pageSelectAction = pageSelectRemembered as (Int) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995263094)
            // Same equality check as page select, applied to onItemClick; only a change in this
            // one lambda rebuilds this wrapper.
            val itemClickChanged = composer.changed(onItemClick)
            var itemClickRemembered = composer.rememberedValue()
            if (itemClickChanged || itemClickRemembered === Composer.Empty) {
                itemClickRemembered = DispatchFunction4(onItemClick, 10)
                composer.updateRememberedValue(itemClickRemembered)
            }
            val itemClickAction = itemClickRemembered as (GiftItem) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995266772)
            // Each callback has its own group and slot, so changing onItemSubmit leaves the other
            // six cached wrappers untouched.
            val itemSubmitChanged = composer.changed(onItemSubmit)
            var itemSubmitRemembered = composer.rememberedValue()
            if (itemSubmitChanged || itemSubmitRemembered === Composer.Empty) {
                itemSubmitRemembered = DispatchFunction4(onItemSubmit, 11)
                composer.updateRememberedValue(itemSubmitRemembered)
            }
            val itemSubmitAction = itemSubmitRemembered as (GiftItem) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995270652)
            // Same pattern for onItemDismiss; the remembered slots are read in a fixed order, so
            // groups must not be reordered or made conditional.
            val itemDismissChanged = composer.changed(onItemDismiss)
            var itemDismissRemembered = composer.rememberedValue()
            if (itemDismissChanged || itemDismissRemembered === Composer.Empty) {
                itemDismissRemembered = DispatchFunction4(onItemDismiss, 12)
                composer.updateRememberedValue(itemDismissRemembered)
            }
            val itemDismissAction = itemDismissRemembered as (GiftItem) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995274637)
            // The back wrapper is an IndexedThunk over onBack, built with 3 here and 4 in the
            // other branch.
            val backChanged = composer.changed(onBack)
            var backRemembered = composer.rememberedValue()
            if (backChanged || backRemembered === Composer.Empty) {
                backRemembered = IndexedThunk(onBack, 3)
                composer.updateRememberedValue(backRemembered)
            }
            val backAction = backRemembered as () -> Unit
            composer.endReplaceGroup()
            // The seven callbacks are passed by position in the order refresh, load more, page
            // select, click, submit, dismiss, back; the three GiftItem callbacks share a type, so
            // swapping them still compiles but routes events to the wrong handler.
            GiftCustomScreenKt.renderCustomGiftCenterState(
                state,
                refreshAction,
                loadMoreAction,
                pageSelectAction,
                itemClickAction,
                itemSubmitAction,
                itemDismissAction,
                backAction,
                composer,
                0,
                0
            )
            // Closes the branch's outer group after all inner groups have closed, keeping the
            // start and end calls paired.
            composer.endReplaceGroup()
        } else {
            // Mirrors the first branch step for step, using unusedUiDelegate, its own group keys
            // and different wrapper values.
            composer.startReplaceGroup(788884843)
            val state = unusedUiDelegate.state
            composer.startReplaceGroup(995282071)
            // The delegate is compared by identity as in the first branch; the refresh wrapper
            // here is SwitchSupplier with 1.
            val refreshChanged = composer.changedInstance(unusedUiDelegate)
            var refreshRemembered = composer.rememberedValue()
            if (refreshChanged || refreshRemembered === Composer.Empty) {
                refreshRemembered = SwitchSupplier(unusedUiDelegate, 1)
                composer.updateRememberedValue(refreshRemembered)
            }
            val refreshAction = refreshRemembered as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995285880)
            val loadMoreChanged = composer.changedInstance(unusedUiDelegate)
            var loadMoreRemembered = composer.rememberedValue()
            if (loadMoreChanged || loadMoreRemembered === Composer.Empty) {
                loadMoreRemembered = SwitchSupplier(unusedUiDelegate, 2)
                composer.updateRememberedValue(loadMoreRemembered)
            }
            val loadMoreAction = loadMoreRemembered as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995289781)
            // From here the same five lambdas as in the first branch are checked again, but under
            // different keys, so each branch caches its own wrappers.
            val pageSelectChanged = composer.changed(onPageSelect)
            var pageSelectRemembered = composer.rememberedValue()
            if (pageSelectChanged || pageSelectRemembered === Composer.Empty) {
                pageSelectRemembered = DispatchFunction4(onPageSelect, 5)
                composer.updateRememberedValue(pageSelectRemembered)
            }
            val pageSelectAction = pageSelectRemembered as (Int) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995293494)
            val itemClickChanged = composer.changed(onItemClick)
            var itemClickRemembered = composer.rememberedValue()
            if (itemClickChanged || itemClickRemembered === Composer.Empty) {
                itemClickRemembered = DispatchFunction4(onItemClick, 6)
                composer.updateRememberedValue(itemClickRemembered)
            }
            val itemClickAction = itemClickRemembered as (GiftItem) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995297172)
            val itemSubmitChanged = composer.changed(onItemSubmit)
            var itemSubmitRemembered = composer.rememberedValue()
            if (itemSubmitChanged || itemSubmitRemembered === Composer.Empty) {
                itemSubmitRemembered = DispatchFunction4(onItemSubmit, 7)
                composer.updateRememberedValue(itemSubmitRemembered)
            }
            val itemSubmitAction = itemSubmitRemembered as (GiftItem) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995301052)
            val itemDismissChanged = composer.changed(onItemDismiss)
            var itemDismissRemembered = composer.rememberedValue()
            if (itemDismissChanged || itemDismissRemembered === Composer.Empty) {
                itemDismissRemembered = DispatchFunction4(onItemDismiss, 8)
                composer.updateRememberedValue(itemDismissRemembered)
            }
            val itemDismissAction = itemDismissRemembered as (GiftItem) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(995305037)
            val backChanged = composer.changed(onBack)
            var backRemembered = composer.rememberedValue()
            if (backChanged || backRemembered === Composer.Empty) {
                backRemembered = IndexedThunk(onBack, 4)
                composer.updateRememberedValue(backRemembered)
            }
            val backAction = backRemembered as () -> Unit
            composer.endReplaceGroup()
            // Same positional order as the first branch, with this branch's state and wrappers.
            GiftCustomScreenKt.renderCustomGiftCenterState(
                state,
                refreshAction,
                loadMoreAction,
                pageSelectAction,
                itemClickAction,
                itemSubmitAction,
                itemDismissAction,
                backAction,
                composer,
                0,
                0
            )
            composer.endReplaceGroup()
        }
    }

    /**
     * o2 and o4 must be Number and o1 a PagerScope, or the casts throw; the result is always Unit.
     */
    override fun invoke(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        drawHorizontalPage(o as PagerScope, (o2 as Number).toInt(), o3 as Composer, (o4 as Number).toInt())
        return Unit
    }

    /**
     * The helpers come in used/unused pairs with identical bodies: each public one calls its
     * private body, refresh calls reload, load more calls loadNextPage, and the rest pass their
     * argument straight to the callback.
     */
    companion object {
        private fun dismissItemUsedBody(callback: (GiftItem) -> Unit, item: GiftItem) {
            callback(item)
        }

        private fun backUsedBody(callback: () -> Unit) {
            callback()
        }

        /**
         * Calls loadNextPage on whichever view model it is given.
         */
        private fun loadMoreUnusedBody(unusedUiDelegate: CustomCenterViewModel) {
            unusedUiDelegate.loadNextPage()
        }

        private fun selectPageUnusedBody(callback: (Int) -> Unit, page: Int) {
            callback(page)
        }

        private fun submitItemUnusedBody(callback: (GiftItem) -> Unit, item: GiftItem) {
            callback(item)
        }

        private fun dismissItemUnusedBody(callback: (GiftItem) -> Unit, item: GiftItem) {
            callback(item)
        }

        /**
         * refreshUsed and refreshUnused both call reload; they differ only in which view model the
         * caller supplies.
         */
        @JvmStatic
        fun refreshUsed(usedUiDelegate: CustomCenterViewModel) = refreshUsedBody(usedUiDelegate)

        @JvmStatic
        fun selectPageUnused(callback: (Int) -> Unit, page: Int) = selectPageUnusedBody(callback, page)

        @JvmStatic
        fun refreshUnused(unusedUiDelegate: CustomCenterViewModel) = refreshUnusedBody(unusedUiDelegate)

        @JvmStatic
        fun clickItemUnused(callback: (GiftItem) -> Unit, item: GiftItem) =
            clickItemUnusedBody(callback, item)

        /**
         * Both back variants simply invoke the callback with no arguments.
         */
        @JvmStatic
        fun backUnused(callback: () -> Unit) = backUnusedBody(callback)

        @JvmStatic
        fun loadMoreUnused(unusedUiDelegate: CustomCenterViewModel) = loadMoreUnusedBody(unusedUiDelegate)

        @JvmStatic
        fun selectPageUsed(callback: (Int) -> Unit, page: Int) = selectPageUsedBody(callback, page)

        @JvmStatic
        fun loadMoreUsed(usedUiDelegate: CustomCenterViewModel) = loadMoreUsedBody(usedUiDelegate)

        @JvmStatic
        fun backUsed(callback: () -> Unit) = backUsedBody(callback)

        @JvmStatic
        fun clickItemUsed(callback: (GiftItem) -> Unit, item: GiftItem) =
            clickItemUsedBody(callback, item)

        @JvmStatic
        fun submitItemUsed(callback: (GiftItem) -> Unit, item: GiftItem) =
            submitItemUsedBody(callback, item)

        @JvmStatic
        fun submitItemUnused(callback: (GiftItem) -> Unit, item: GiftItem) =
            submitItemUnusedBody(callback, item)

        @JvmStatic
        fun dismissItemUsed(callback: (GiftItem) -> Unit, item: GiftItem) =
            dismissItemUsedBody(callback, item)

        @JvmStatic
        fun dismissItemUnused(callback: (GiftItem) -> Unit, item: GiftItem) =
            dismissItemUnusedBody(callback, item)

        private fun refreshUnusedBody(unusedUiDelegate: CustomCenterViewModel) {
            unusedUiDelegate.reload()
        }

        private fun clickItemUnusedBody(callback: (GiftItem) -> Unit, item: GiftItem) {
            callback(item)
        }

        private fun backUnusedBody(callback: () -> Unit) {
            callback()
        }

        private fun refreshUsedBody(usedUiDelegate: CustomCenterViewModel) {
            usedUiDelegate.reload()
        }

        private fun loadMoreUsedBody(usedUiDelegate: CustomCenterViewModel) {
            usedUiDelegate.loadNextPage()
        }

        private fun selectPageUsedBody(callback: (Int) -> Unit, page: Int) {
            callback(page)
        }

        private fun clickItemUsedBody(callback: (GiftItem) -> Unit, item: GiftItem) {
            callback(item)
        }

        private fun submitItemUsedBody(callback: (GiftItem) -> Unit, item: GiftItem) {
            callback(item)
        }
    }
}
