/*
 * Shows a reward banner that slides in, plays a background animation, and shows the sender's
 * avatar, a row of digit icons and a rebate line. `init` inflates the binding and attaches its
 * root. `show` starts the slide-in and then suspends in `bindContent`, which builds the spans on
 * `Dispatchers.Default` and writes them to the views on `Dispatchers.Main`. `hide` stops the
 * background player and fades the view out. Each `AnimationSet` is built lazily on first use and
 * then reused by every later `show` or `hide`.
 */
package subarea.filepath.frames.launguage.bach.securing

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.frames.launguage.bach.securing.gamelivecore.VfxModel
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.DimensionUtils
import unnamed.ImageLoader
import unnamed.ImageSpanFactory
import unnamed.ResourceUtils
import unnamed.RewardItemBinding
import unnamed.RoomUserInfo
import unnamed.ShowConfig
import unnamed.StringDecoder
import unnamed.UserBadgeUtils
import unnamed.ViewVisibility

class PanImageStoryComboBoxViewDelegateItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * `init` reads this value, so every later `getBinding` call returns that same inflated
     * instance.
     */
    private val binding: Lazy<RewardItemBinding> = lazy { createBinding(context) }
    private val inAnimation: Lazy<AnimationSet> = lazy { createSlideInAnimation() }
    private val outAnimation: Lazy<AnimationSet> = lazy { createFadeOutAnimation() }

    companion object {

        private fun createBinding(context: Context): RewardItemBinding {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val result = RewardItemBinding.inflate(LayoutInflater.from(context)).also { allocation ->
                allocation.root.clipChildren = false

                // The root fills the width, is 69dp tall and sits 580dp below the top of this
                // layout; the other margins are zero.
                allocation.root.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    DimensionUtils.dp(69f)
                ).apply {
                    marginStart = 0
                    topMargin = DimensionUtils.dp(580f)
                    marginEnd = 0
                    bottomMargin = 0
                }
            }
            return result
        }

        private fun createSlideInAnimation(): AnimationSet {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val result:AnimationSet
            // The X start is one full parent width off-screen and the end is 0. That start is +1
            // (the right side) when `isRtlLayout` is true and -1 (the left side) otherwise. Y does
            // not move.
            val translate = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, if (UserBadgeUtils.isRtlLayout()) 1f else -1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f
            )

            // The 200ms duration is set on the set. `fillAfter` holds the last frame, fully opaque
            // and in place, once the animation ends.
            result =  AnimationSet(true).apply {
                addAnimation(translate)
                addAnimation(AlphaAnimation(0f, 1f))
                duration = 200
                interpolator = LinearInterpolator()
                fillAfter = true
            }
            return result
        }

        private fun createFadeOutAnimation(): AnimationSet {

            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val result: AnimationSet
            // `fillAfter` keeps the view at alpha 0 after the fade, so it stays invisible until
            // the next `show` replays the slide-in.
            result = AnimationSet(true).apply {
                addAnimation(AlphaAnimation(1f, 0f))
                duration = 200
                interpolator = LinearInterpolator()
                fillAfter = true
            }
            return result
        }

    }

    init {
        // `clipChildren` is false here and on the inflated root, so children are not clipped to
        // their bounds.
        clipChildren = false
        addView(binding.value.root)
        ViewVisibility.show(this)
    }

    private fun getBinding(): RewardItemBinding {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val result = binding.value
        return result
    }

    private fun getInAnimation(): AnimationSet {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val result= inAnimation.value
        return result
    }

    private fun getOutAnimation(): AnimationSet {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val result =  outAnimation.value
        return result
    }

    suspend fun show(
        userInfo: RoomUserInfo?,
        room: ShowConfig?,
        item: VfxModel.VfxItem?
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The slide-in starts before `bindContent` suspends, so the view moves while content is
        // still being built. The view calls made before the first `withContext` run on the
        // caller's dispatcher.
        startAnimation(getInAnimation())
        bindContent(userInfo, room, item)

    }

    fun hide() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The background player is stopped before the fade starts, so it does not keep playing
        // under the fading view.
        getBinding().imageBg.stopPlay()
        startAnimation(getOutAnimation())
    }

    private suspend fun bindContent(
        userInfo: RoomUserInfo?,
        room: ShowConfig?,
        item: VfxModel.VfxItem?
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A null item, or a null field on it, falls back to 0 for both values.
        val times = item?.timesPro?.toInt() ?: 0
        val coins = item?.coinsPro ?: 0
        // The loop count is set before `startPlay`, so it applies to this playback.
        getBinding().imageBg.setLoop(1)
        getBinding().imageBg.startPlay(
            context.assets,
            StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERDAcHBQotF1wBQBoHRgIIOhQUDRMTSzEcAh5LETYXAwYOAAMAAx9D=")
        )
        getBinding().imageBg.setBackgroundResource(R.drawable.mihaa_kroom_rebate_super_reward_bg)
        ImageLoader.getInstance().displayInImageView(userInfo?.profile?.avatarUrl,getBinding().showerIcon)
        // The span building runs off the main thread. Only the two `text` assignments switch back
        // to `Main`.
        withContext(Dispatchers.Default) {
            val digitSpans = buildDigitSpans(times)
            val rebateText = buildRebateText(coins)

            withContext(Dispatchers.Main) {
                // When times is 0 or less there are no digit spans, so coinsView is cleared.
                getBinding().coinsView.text = digitSpans ?: ""
                getBinding().itemContent.text = rebateText
            }
        }
    }


    private fun buildDigitSpans(times: Int): SpannableStringBuilder? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val result: SpannableStringBuilder
        // Zero or negative `times` returns null, and `bindContent` turns null into an empty text.
        if (times <= 0) return null
        result = SpannableStringBuilder()
        // Each character of the formatted count gets its own `ImageSpan`, with the drawable chosen
        // by `getRebateSuperIcon` for that character. A formatted string of three characters
        // therefore becomes three icons in order.
        StringDecoder.decodeFormat("Fx8ORg8OKE0fRVg==", times).forEach { digitChar ->
            val digitSpan = SpannableStringBuilder(digitChar.toString()).apply {
                setSpan(
                    ImageSpan(context, UserBadgeUtils.getRebateSuperIcon(digitChar)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            result.append(digitSpan)
        }
        return result
    }

    private fun buildRebateText(coins: Int): SpannableStringBuilder {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val template = ResourceUtils.getString(R.string.mihaa_coins_rebate_super_reward_coin)
        val result: SpannableStringBuilder
        // `formatSafe` puts `coins` into the string resource, and `Html.fromHtml` then parses the
        // result. Any img tags in it become `ImageSpan`s whose `source` the loop below checks.
        result = SpannableStringBuilder.valueOf(Html.fromHtml(UserBadgeUtils.formatSafe(template, coins)))
        result.getSpans(0, result.length, ImageSpan::class.java)?.let { spans ->
            // Only the first matching placeholder span is replaced.
            for (span in spans) {
                // The span's bounds are read before the replace, because replacing the text
                // changes the builder.
                val start = result.getSpanStart(span)
                val end = result.getSpanEnd(span)
                // The match ignores case. Spans with any other `source` are left in place.
                if (StringDecoder.decode("CB0LSg===").equals(span.source, ignoreCase = true)) {
                    // The span's covered text is replaced with the icon `CharSequence` from
                    // `ImageSpanFactory`, drawn with `mihaa_gold` at `iconSize` by `iconSize`.
                    result.replace(
                        start,
                        end,
                        ImageSpanFactory.create(
                            R.drawable.mihaa_gold,
                            DimensionUtils.iconSize,
                            DimensionUtils.iconSize,
                            R.drawable.mihaa_gold
                        )
                    )
                    // The old span is removed so that only the inserted icon stays attached to
                    // that range.
                    result.removeSpan(span)
                    break
                }
            }
        }
        // The builder is returned even when no span matched. In that case it holds the parsed HTML
        // unchanged.
        return result
    }

}
