/*
 * Coroutine body that plays a gift's animation in the preview fragment after the resource has been
 * preloaded. It looks up the cached path for the key it was given, and when that path is non-blank
 * it builds playback info and starts the animation on the view returned by getAnimViewOf. For
 * animType 3 it also fills three image slots from the comma-separated svgaUrl and one text slot
 * with the gift name. create and invoke follow the SuspendLambda pattern: each launch builds a new
 * instance with the same key, gift and fragment, then runs invokeSuspend once.
 */
package unnamed;

import kotlin.text.StringsKt;
import java.util.Collection;
import java.util.HashMap;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "subarea.filepath.frames.nimbus.commander.pkce.VipCommentBubbleSectionDataFragment$onViewCreated$2$1$1", f = "VipCommentBubbleSectionDataFragment.kt", l = {}, m = "invokeSuspend")
public final class GiftBubbleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftAtlasItem $giftInfo;
    // This is the path reported by the fragment's preload callback. It is used again here as the
    // lookup key in ResourceCache.
    public final String $key;
    public final GiftAtlasPreviewFragment this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The returned marker is not used. The body has no suspension points, so it always runs
        // straight through to Unit.
        CoroutineUtils3.getCoroutineSuspended();
        // Rethrows if the value it was resumed with is a failure, before any view work happens.
        ResultKt.throwOnFailure(obj);
        String cachedPath = ResourceCache.getInstance().getCachedPath(this.$key);
        // A blank cached path skips playback, leaving the view as onViewCreated set it up.
        if (!UserBadgeUtils.isBlank(cachedPath)) {
            AnimationPlayer.PlayDynamicInfo playDynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null, null, null, 15, null);
            GiftAtlasItem giftAtlasItem = this.$giftInfo;
            // Only animType 3 gets custom images and text. Other types play the resource with the
            // default info.
            if (giftAtlasItem.animType == 3) {
                if (!UserBadgeUtils.isBlank(giftAtlasItem.svgaUrl)) {
                    String svgaUrl = giftAtlasItem.svgaUrl;
                    // split with limit 0 keeps every piece, so trailing or doubled commas produce
                    // empty URL entries.
                    Collection collection = StringsKt.split(svgaUrl, new String[]{","}, false, 0);
                    String[] strArr = (String[]) collection.toArray(new String[0]);
                    if (strArr != null) {
                        if (!(strArr.length == 0)) {
                            HashMap<String, AnimationPlayer.ImageInfo> hashMap = new HashMap<>();
                            hashMap.put(StringDecoder.decode("Bh8AHw==="), new AnimationPlayer.ImageInfo(strArr[0], 320, 466));
                            // Fall back to the first image when fewer than three are given
                            int i = 1 >= strArr.length ? 0 : 1;
                            hashMap.put(StringDecoder.decode("Bh8AHA==="), new AnimationPlayer.ImageInfo(strArr[i], 320, 466));
                            // Slot indices by URL count: one URL gives 0, 0, 0; two give 0, 1, 0;
                            // three or more give 0, 1, 2, and any further URLs are ignored.
                            int i2 = 0;
                            if (i + 1 < strArr.length) {
                                i2 = i + 1;
                            }
                            hashMap.put(StringDecoder.decode("Bh8AHQ==="), new AnimationPlayer.ImageInfo(strArr[i2], 320, 466));
                            playDynamicInfo.setImages(hashMap);
                        }
                    }
                }
                // The gift name goes into a single text slot, colored from a color resource read
                // through SnsCapaAlbumExport's context.
                HashMap<String, AnimationPlayer.TextInfo> hashMap2 = new HashMap<>();
                String decode = StringDecoder.decode("ARsERQAOGgs==");
                String name = giftAtlasItem.name;
                hashMap2.put(decode, new AnimationPlayer.TextInfo(name, ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getContext(), org.nown.ciefq.R.color.mihaa_color_f7e506), 350, 46, 56, false, null, 0, 224, null));
                playDynamicInfo.setTexts(hashMap2);
            }
            // onViewCreated already resolved this delegate when it configured the view, so this
            // returns that same view object.
            RMSquareBtnManagerView animViewOf = GiftAtlasPreviewFragment.getAnimViewOf(this.this$0);
            animViewOf.startAnimation(cachedPath, playDynamicInfo);
        }
        return Unit.INSTANCE;
    }

    public GiftBubbleCoroutine(String $key, GiftAtlasItem $giftInfo, GiftAtlasPreviewFragment giftAtlasPreviewFragment, Continuation<? super GiftBubbleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$key = $key;
        this.$giftInfo = $giftInfo;
        this.this$0 = giftAtlasPreviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured key, gift and fragment into a new instance for each launch.
        return (Continuation<Unit>) (Continuation) new GiftBubbleCoroutine(this.$key, this.$giftInfo, this.this$0, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a new instance for the given scope and continuation, then runs its body
        // immediately with Unit as the resume value.
        return ((GiftBubbleCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
