/*
 * Produces the text entries for an AnimationPlayer.PlayDynamicInfo by reading the current date
 * twice, once as is and once moved forward a day. The two day numbers go into a HashMap under two
 * fixed keys, and that map is set as the info's texts. invoke returns the info once both entries
 * are filled.
 */
package subarea.filepath.axis.dete.talent

import java.util.Calendar
import java.util.HashMap
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.DimensionUtils
import unnamed.ResourceUtils
import unnamed.StringDecoder

/**
 * Builds the dynamic info that shows today's and tomorrow's day of month.
 */
class DynamicInfoBuilder {
    suspend operator fun invoke(): AnimationPlayer.PlayDynamicInfo {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return AnimationPlayer.PlayDynamicInfo().also { info ->
            val texts = HashMap<String, AnimationPlayer.TextInfo>()
            info.texts = texts

            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            // Tomorrow is today plus one calendar day. On the 31st of a 31-day month
            // this gives day 1.
            calendar2.timeInMillis = calendar.timeInMillis
            calendar2.add(Calendar.DAY_OF_MONTH, 1)

            // Both are 1-based day-of-month values, so at the end of February in a non-leap year
            // they are 28 and 1.
            val todayDay = calendar.get(Calendar.DAY_OF_MONTH)
            val tomorrowDay = calendar2.get(Calendar.DAY_OF_MONTH)

            // The two TextInfo entries differ only in key and text. Color, the three dp sizes and
            // the final flag are passed identically, so a style change must be made in both
            // places.
            texts[StringDecoder.decode("HBoSVAc==")] = AnimationPlayer.TextInfo(
                "$todayDay",
                ResourceUtils.getColor(SnsCapaAlbumExport.getInstance(), R.color.mihaa_black),
                DimensionUtils.dp(25f),
                DimensionUtils.dp(25f),
                DimensionUtils.dp(17f),
                true
            )

            texts[StringDecoder.decode("HBoSVAdd=")] = AnimationPlayer.TextInfo(
                "$tomorrowDay",
                ResourceUtils.getColor(SnsCapaAlbumExport.getInstance(), R.color.mihaa_black),
                DimensionUtils.dp(25f),
                DimensionUtils.dp(25f),
                DimensionUtils.dp(17f),
                true
            )
        }
    }
}
