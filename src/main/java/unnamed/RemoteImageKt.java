/*
 * Composable image that loads imageModel through Glide's GlideImage, or, in inspection mode, draws
 * a local resource with Image. It follows the Compose calling convention: defaultMask marks
 * omitted arguments, while changed and the local dirty hold a 3-bit slot per parameter saying
 * whether its value is the same, different or static. A call in which every argument is the same
 * is skipped. The caller's transform is wrapped in a DispatchFunction4 that is remembered and
 * rebuilt only when the transform changes. The restart scope re-enters through updateRemoteImage
 * with the resolved values.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.compose.GlideImageKt;
import com.bumptech.glide.integration.compose.Placeholder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteImageKt {
    /**
     * Public forwarder to the private identity transform.
     */
    public static RequestBuilder callDefaultTransform(RequestBuilder builder) {
        return defaultTransform(builder);
    }

    /**
     * Public forwarder to cacheAwareTransform.
     */
    public static RequestBuilder callCacheAwareTransform(Function1 transform, RequestBuilder builder) {
        return cacheAwareTransform(transform, builder);
    }

    /**
     * changed carries caller-known state for each parameter, with slot i at bits 3i+1 to 3i+3, and
     * defaultMask bit i means parameter i was omitted; bit 0 of changed marks a restart.
     */
    public static final void RemoteImage(Object imageModel, androidx.compose.ui.Modifier modifier, String contentDescription,
            Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter,
            Function1<? super RequestBuilder<Drawable>, ? extends RequestBuilder<Drawable>> transform, int loadingRes,
            int errorRes, Composer composer, int changed, int defaultMask) {
        int dirty = changed;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The integer key stays fixed so this call's group matches between compositions.
        Composer restartGroup = composer.startRestartGroup(-459326320);
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Slot 0 gets 4 when imageModel differs from the stored value and 2 when it is the
            // same; an omitted argument gets 6, the static pattern.
            dirty = (restartGroup.changedInstance(imageModel) ? 4 : 2) | changed;
        }
        int modifierDefault = defaultMask & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // Example for slot 1: a new modifier ORs in 32, an equal one 16, and a defaulted one
            // 0x30.
            dirty |= restartGroup.changed(modifier) ? 32 : 16;
        }
        int descriptionDefault = defaultMask & 4;
        if (descriptionDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartGroup.changed(contentDescription) ? 256 : 128;
        }
        int alignmentDefault = defaultMask & 8;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.changed(alignment) ? 2048 : 1024;
        }
        int scaleDefault = defaultMask & 0x10;
        ContentScale currentScale;
        if (scaleDefault != 0) {
            dirty |= 0x6000;
            // currentScale is assigned on every branch so it can be used after the defaults block.
            currentScale = contentScale;
        } else if ((changed & 0x6000) == 0) {
            currentScale = contentScale;
            dirty |= restartGroup.changed(contentScale) ? 16384 : 8192;
        } else {
            currentScale = contentScale;
        }
        int alphaDefault = defaultMask & 0x20;
        if (alphaDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= restartGroup.changed(alpha) ? 131072 : 65536;
        }
        int colorFilterDefault = defaultMask & 0x40;
        if (colorFilterDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartGroup.changed(colorFilter) ? 1048576 : 524288;
        }
        int transformDefault = defaultMask & 0x80;
        if (transformDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartGroup.changedInstance(transform) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // Unlike the other parameters, a defaulted loadingRes is reported as same (1 << 25),
            // not static; otherwise it is compared with changed().
            dirty |= (defaultMask & 0x100) == 0 && restartGroup.changed(loadingRes) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= (defaultMask & 0x200) == 0 && restartGroup.changed(errorRes) ? 536870912 : 268435456;
        }
        androidx.compose.ui.Modifier currentModifier;
        String currentDescription;
        Alignment currentAlignment;
        ColorFilter currentColorFilter;
        Function1 currentTransform;
        // Nothing changed: skip and keep the previous composition
        if ((dirty & 0x12492493) == 306783378 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
            currentModifier = modifier;
            currentDescription = contentDescription;
            currentAlignment = alignment;
            currentColorFilter = colorFilter;
            currentTransform = transform;
        } else {
            restartGroup.startDefaults();
            // A restart with valid defaults keeps the values it was called with, which already
            // carry the resolved defaults.
            if ((changed & 1) != 0 && !restartGroup.getDefaultsInvalid()) {
                restartGroup.skipToGroupEnd();
                if ((defaultMask & 0x100) != 0) {
                    // Clears the loadingRes slot, bits 25 to 27, when that argument was defaulted;
                    // 0x8fffffff below does the same for errorRes, bits 28 to 30.
                    dirty &= 0xf1ffffff;
                }
                if ((defaultMask & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                currentModifier = modifier;
                currentDescription = contentDescription;
                currentAlignment = alignment;
                currentColorFilter = colorFilter;
                currentTransform = transform;
            } else {
                // On a first call or with invalid defaults, each omitted argument takes its
                // default: Modifier, null description, centered, Crop, alpha 1, no filter, the
                // default transform, and the default logo drawable for both resources.
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion;
                } else {
                    currentModifier = modifier;
                }
                if (descriptionDefault != 0) {
                    currentDescription = null;
                } else {
                    currentDescription = contentDescription;
                }
                if (alignmentDefault != 0) {
                    currentAlignment = Alignment.Companion.getCenter();
                } else {
                    currentAlignment = alignment;
                }
                if (scaleDefault != 0) {
                    currentScale = ContentScale.Companion.getCrop();
                }
                if (alphaDefault != 0) {
                    alpha = 1.0F;
                }
                if (colorFilterDefault != 0) {
                    currentColorFilter = null;
                } else {
                    currentColorFilter = colorFilter;
                }
                if (transformDefault != 0) {
                    currentTransform = new DispatchLambda(19);
                } else {
                    currentTransform = transform;
                }
                if ((defaultMask & 0x100) != 0) {
                    dirty &= 0xf1ffffff;
                    loadingRes = R.drawable.mihaa_default_diagram_logo;
                }
                if ((defaultMask & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                    errorRes = R.drawable.mihaa_default_diagram_logo;
                }
            }
            restartGroup.endDefaults();
            // In inspection mode a local drawable is shown instead of loading through Glide
            if (restartGroup.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                restartGroup.startReplaceGroup(-2015572865);
                // An Integer model is drawn as that drawable resource; any other model shows the
                // loadingRes drawable.
                if (imageModel instanceof Integer) {
                    restartGroup.startReplaceGroup(-2015557272);
                    // The flags remap dirty into Image's parameter order: description moves from
                    // slot 2 to slot 1 (>> 3), modifier moves from slot 1 to slot 2 (<< 3),
                    // alignment through colorFilter keep their slots, and the painter slot stays
                    // 0.
                    androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(((Number) imageModel).intValue(), restartGroup, 0), currentDescription, currentModifier,
                            currentAlignment, currentScale, alpha, currentColorFilter, restartGroup,
                            dirty & 0x380000
                            | (0x70000 & dirty | (0xe000 & dirty | (dirty >> 3 & 0x70 | dirty << 3 & 0x380 | dirty & 0x1c00))), 0);
                    restartGroup.endReplaceGroup();
                } else {
                    restartGroup.startReplaceGroup(-2015203066);
                    // dirty >> 24 & 0xe moves the loadingRes slot into the first slot for painterResource.
                    androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(loadingRes, restartGroup, dirty >> 24 & 0xe), currentDescription, currentModifier,
                            currentAlignment, currentScale, alpha, currentColorFilter, restartGroup,
                            dirty & 0x380000
                            | (0x70000 & dirty | (0xe000 & dirty | (dirty >> 3 & 0x70 | dirty << 3 & 0x380 | dirty & 0x1c00))), 0);
                    restartGroup.endReplaceGroup();
                }
                restartGroup.endReplaceGroup();
            } else {
                restartGroup.startReplaceGroup(-2014828896);
                boolean isResource = imageModel instanceof Integer;
                // Integer models get no Glide placeholders.
                Placeholder loadingPlaceholder = isResource ? null : GlideImageKt.placeholder(loadingRes);
                Placeholder failurePlaceholder = isResource ? null : GlideImageKt.placeholder(errorRes);
                restartGroup.startReplaceGroup(-1589005529);
                // Non-zero only when the transform slot, bits 22 to 24, holds exactly 1 << 23, the
                // different value.
                int transformChanged = (0x1c00000 & dirty) == 8388608 ? 1 : 0;
                Object remembered = restartGroup.rememberedValue();
                // A new wrapper is built when the transform changed or nothing is remembered yet;
                // otherwise the same instance is reused, so GlideImage receives the same transform
                // object across recompositions.
                if (transformChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                    remembered = new DispatchFunction4(currentTransform, 15);
                    restartGroup.updateRememberedValue(remembered);
                }
                Function1 rememberedTransform = (Function1) remembered;
                restartGroup.endReplaceGroup();
                int placeholderStable = Placeholder.$stable;
                // The flags copy slots 0 and 3 to 6 straight through, swap description and
                // modifier as for Image, and add Placeholder.$stable for the two placeholders. The
                // default mask 512 marks the tenth argument, passed as null, as omitted.
                GlideImageKt.GlideImage(imageModel, currentDescription, currentModifier, currentAlignment, currentScale,
                        alpha, currentColorFilter, loadingPlaceholder, failurePlaceholder, null, rememberedTransform,
                        restartGroup,
                        dirty & 0x380000
                        | (dirty & 0xe | dirty >> 3 & 0x70 | dirty << 3 & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty)
                        | placeholderStable << 21 | placeholderStable << 24, 0, 512);
                restartGroup.endReplaceGroup();
            }
        }
        // Non-null only when Compose may need to re-run this call; the lambda then replays it with
        // the resolved values.
        ScopeUpdateScope updateScope = restartGroup.endRestartGroup();
        if (updateScope != null) {
            // Copies the values into effectively final locals so the lambda can capture them.
            androidx.compose.ui.Modifier finalModifier = currentModifier;
            String finalDescription = currentDescription;
            Alignment finalAlignment = currentAlignment;
            ContentScale finalScale = currentScale;
            float finalAlpha = alpha;
            ColorFilter finalColorFilter = currentColorFilter;
            Function1 finalTransform = currentTransform;
            int finalLoadingRes = loadingRes;
            int finalErrorRes = errorRes;
            // The lambda passes the original changed and defaultMask, not dirty.
            updateScope.updateScope((nextComposer, flags) -> updateRemoteImage(imageModel, finalModifier, finalDescription,
                    finalAlignment, finalScale, finalAlpha, finalColorFilter, finalTransform, finalLoadingRes,
                    finalErrorRes, changed, defaultMask, nextComposer, (int) flags));
        }
    }

    private static final RequestBuilder defaultTransform(RequestBuilder builder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(builder, "it");
        // Returns the builder unchanged; checkNotNullParameter throws NullPointerException on
        // null.
        return builder;
    }

    private static final RequestBuilder cacheAwareTransform(Function1 transform, RequestBuilder builder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(builder, "it");
        // The caller's transform runs first, so the DiskCacheStrategy.NONE below overrides any
        // disk cache setting it made.
        RequestBuilder transformed = (RequestBuilder) transform.invoke(builder);
        // When skipDiskCache() is true, the request uses DiskCacheStrategy.NONE, so Glide neither
        // reads nor writes its disk cache.
        if (SnsCapaAlbumExport.shared.skipDiskCache()) {
            transformed.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return transformed;
    }

    /**
     * Restart entry point. updateChangedFlags(changed | 1) marks the call as a restart so that stored defaults
     * are reused.
     */
    private static final Unit updateRemoteImage(Object imageModel, androidx.compose.ui.Modifier modifier,
            String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, Function1 transform,
            int loadingRes, int errorRes, int changed, int defaultMask, Composer composer, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Restart calls replay the stored defaultMask, so omitted arguments are treated as omitted
        // again.
        RemoteImage(imageModel, modifier, contentDescription, alignment, contentScale, alpha, colorFilter, transform,
                loadingRes, errorRes, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
