/*
 * Calls the constraint layout Measurer's performLayout on items inside the given PlacementScope;
 * the file-level suppressions let it reach that internal Measurer API.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer as ConstraintMeasurer

class SelectionListener(
    val measurer: ConstraintMeasurer,
    val items: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) {
        return with(measurer) { placement.performLayout(items) }
    }
}
