package unnamed

class SelectionListener(
    val measurer: ConstraintMeasurer,
    val items: List<*>,
) : (PlacedElement.PlacementBuilder) -> Unit {
    /**
     * Runs on each placement pass and hands layout of items to measurer.
     */
    override fun invoke(placement: PlacedElement.PlacementBuilder) {
        return measurer.performLayout(placement, items)
    }
}
