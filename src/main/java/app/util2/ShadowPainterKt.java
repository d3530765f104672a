/*
 * Composable functions that show content in a popup placed by a ShadowPositionProvider, plus a
 * helper that draws a square-and-circle shape into a cached bitmap. ShadowBoxWithDirection
 * resolves defaults and layout direction into a horizontal flip, builds a semantics modifier and
 * calls ShadowBox, which caches the provider and shows the content through PopupLauncher. Each
 * composable opens a composer group and records per-parameter change bits. It skips when nothing
 * changed, caches objects with cachedValue and updateCachedValue, and on endGroup registers a
 * restart block that replays the call.
 */
package app.util2;

import app.barcode.CodeWriter;
import app.chain.AlignmentSpec;
import app.chain.BiasAlignmentSpec;
import app.chain.Modifier;
import app.chain.ModifierLayout;
import app.compose.InspectorDefaults;
import app.compose.LayoutNodeRef;
import app.compose.PropertyKeys;
import app.compose.lambdas.ComposableDispatchPairLambda;
import app.compose.lambdas.ComposableLambdas;
import app.drawcache.PointerEventData;
import app.drawing.DrawDefaults;
import app.drawing.DrawParameters;
import app.drawing.DrawingScope;
import app.gesture.ClickableKt;
import app.graphics.ArcDefaults;
import app.graphics.BitmapHandle;
import app.graphics.CanvasHandle;
import app.graphics.Color2;
import app.layout.DividerKt;
import app.notify.CenterOffsetKt;
import app.notify.SizeUtil;
import androidx.compose.runtime.Composer;
import app.runtime.EmptyMarker;
import app.runtime.ScopeUpdate;
import app.shadow.ClickableBoxFactory;
import app.shadow.ClickableBoxRestart;
import app.shadow.ShadowAnchor;
import app.shadow.ShadowBoxRestart;
import app.shadow.ShadowContent;
import app.shadow.ShadowPositionProvider;
import app.shadow.ShadowSemantics;
import app.shadow.ShadowSizes;
import app.text.style.ResolvedDirection;
import app.ui.popup.PopupLauncher;
import app.ui.popup.PopupParams;
import app.unit.DensityHolder;
import app.unit.ScreenDensity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ShadowPainterKt {
    public static final void ShadowBox(
        ShadowAnchor shape,
        AlignmentSpec shadowParameters,
        Function2 content,
        Composer composer,
        int flags
    ) {
        // The integer is the group key. flags holds three bits per parameter (shape at 0x0E,
        // shadowParameters at 0x70, content at 0x380), and a zero slot means the composer must be
        // asked.
        composer.beginGroup(476043083);
        int modifiedFlags = flags;

        // Record which parameters changed since the last composition
        if ((flags & 6) == 0) {
            // Bit 8 selects identity comparison through hasChangedInstance over equality for
            // shape. A changed value sets 4 in its slot and an unchanged one sets 2.
            modifiedFlags |= ((flags & 8) == 0 ? composer.hasChanged(shape) : composer.hasChangedInstance(shape)) ? 4 : 2;
        }

        if ((flags & 48) == 0) {
            modifiedFlags |= composer.hasChanged(shadowParameters) ? 32 : 16;
        }

        if ((flags & 384) == 0) {
            modifiedFlags |= composer.hasChangedInstance(content) ? 256 : 128;
        }

        // With no bits from the caller, three unchanged parameters give 2 | 16 | 128 = 146, and
        // 146 & 147 = 146, so the group is skipped when the composer allows it. Any changed
        // parameter, or bit 1 set, fails the test.
        if ((modifiedFlags & 147) == 146 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            int changedShape = modifiedFlags & 0x0E;
            // The provider is rebuilt when the shadowParameters slot reads 32 or the shape slot
            // reads 4. It is also rebuilt when bit 8 is set and hasChanged(shape) reports a
            // change.
            boolean recreateFactory = ((modifiedFlags & 0x70) == 32) |
                                       (changedShape == 4 || (modifiedFlags & 8) != 0 && composer.hasChanged(shape));

            // cachedValue returns EmptyMarker.empty on the first composition, so the provider is
            // also built then and stored for later passes.
            Object factory = composer.cachedValue();
            if (recreateFactory || factory == EmptyMarker.empty) {
                factory = new ShadowPositionProvider(shadowParameters, shape);
                composer.updateCachedValue(factory);
            }

            // Shifting left by 3 moves content's bits from 0x380 to 0x1C00, its slot as the fourth
            // argument of show. 0x180 fills the slot of the third argument.
            PopupLauncher.show((ShadowPositionProvider) factory, null, new PopupParams(false, true, true, 1, true, false), content, composer,
                    ((modifiedFlags << 3) & 0x1C00) | 0x180, 2);
        }

        // endGroup returns null when no restart is needed. Otherwise the restart block calls
        // ShadowBox again with the original flags, not the computed ones.
        ScopeUpdate scopeUpdate = composer.endGroup();
        if (scopeUpdate != null) {
            scopeUpdate.restartBlock = new ComposableDispatchPairLambda(shape, shadowParameters, content, flags, 6);
        }
    }

    public static final void ShadowBoxWithDirection(
        ShadowAnchor shape,
        boolean expandHorizontal,
        ResolvedDirection direction,
        boolean invertLayout,
        long shadowColor,
        Modifier modifier,
        Composer composer,
        int flags,
        int defaultFlags
    ) {
        composer.beginGroup(-843755800);
        int flags1 = flags;

        // A set bit in defaultFlags means the caller left that parameter at its default. Its slot
        // is then filled with both bits (6, 48, 384, 3072, 196608) without asking the composer.
        if ((defaultFlags & 1) != 0) {
            flags1 = flags | 6;
        } else if ((flags & 6) == 0) {
            flags1 |= ((flags & 8) == 0 ? composer.hasChanged(shape) : composer.hasChangedInstance(shape)) ? 4 : 2;
        }

        if ((defaultFlags & 2) != 0) {
            flags1 |= 48;
        } else if ((flags & 48) == 0) {
            flags1 |= composer.hasChangedBoolean(expandHorizontal) ? 32 : 16;
        }

        if ((defaultFlags & 4) != 0) {
            flags1 |= 384;
        } else if ((flags & 384) == 0) {
            flags1 |= composer.hasChanged(direction) ? 256 : 128;
        }

        if ((defaultFlags & 8) != 0) {
            flags1 |= 3072;
        } else if ((flags & 3072) == 0) {
            flags1 |= composer.hasChangedBoolean(invertLayout) ? 2048 : 1024;
        }

        if ((flags & 0x6000) == 0) {
            // shadowColor's slot has no forced value. When it is defaulted (defaultFlags bit 16),
            // the long is not compared and the slot is marked unchanged with 8192.
            flags1 |= ((defaultFlags & 16) == 0 && composer.hasChangedLong(shadowColor)) ? 16384 : 8192;
        }

        if ((defaultFlags & 32) != 0) {
            flags1 |= 196608;
        } else if ((flags & 196608) == 0) {
            flags1 |= composer.hasChanged(modifier) ? 131072 : 65536;
        }

        // 74899 is 65536 + 8192 + 1024 + 128 + 16 + 2 + 1, the unchanged bit of each of the six
        // parameter slots plus bit 1. Skipping therefore needs all six parameters unchanged and
        // bit 1 clear.
        if ((flags1 & 74899) == 74898 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            composer.beginDefaults();

            // When bit 1 of flags is clear or the defaults are invalid, a defaulted shadowColor
            // gets its default value; otherwise the defaults group is skipped. In both branches a
            // defaulted shadowColor has its 0xE000 slot cleared by & -57345, which is ~0xE000.
            if ((flags & 1) == 0 || composer.defaultsInvalid()) {
                if ((defaultFlags & 16) != 0) {
                    shadowColor = 9205357640488583168L;
                    flags1 &= -57345;
                }
            } else {
                composer.skipGroup();

                if ((defaultFlags & 16) != 0) {
                    flags1 &= -57345;
                }
            }

            composer.endDefaults();

            ResolvedDirection rtl = ResolvedDirection.Rtl;
            ResolvedDirection ltr = ResolvedDirection.Ltr;

            boolean horizontalFlip;
            // Worked example: expandHorizontal true, Ltr and invertLayout false give
            // horizontalFlip true, while Rtl with invertLayout false gives false. With
            // expandHorizontal false the same inputs give the opposite.
            if (expandHorizontal) {
                float cornerRadius = ShadowSizes.width;

                // (Ltr + !invertLayout) || (Rtl + invertLayout)
                boolean condition1 = direction == ltr && !invertLayout;
                boolean condition2 = direction == rtl && invertLayout;
                horizontalFlip = condition1 || condition2;
            } else {
                float cornerRadius = ShadowSizes.width;

                // !((Ltr + !invertLayout) || (Rtl + invertLayout))
                boolean condition1 = direction == ltr && !invertLayout;
                boolean condition2 = direction == rtl && invertLayout;
                horizontalFlip = condition1 || condition2;
                horizontalFlip = !horizontalFlip;
            }

            // horizontalFlip picks between the flipped and the default alignment, which ShadowBox
            // receives as its shadowParameters.
            BiasAlignmentSpec horizontalArrangement = horizontalFlip ? ModifierLayout.flippedAlignment : ModifierLayout.defaultAlignment;

            boolean selectionChanged = (flags1 & 14) == 4 ||
                                    ((flags1 & 8) != 0 && composer.hasChangedInstance(shape));

            // The non-short-circuit | makes composer.hasChangedBoolean(horizontalFlip) run on
            // every pass, even when an earlier term is already true. A change to shape, to
            // expandHorizontal (slot 32) or to the computed flip rebuilds the ShadowSemantics
            // object.
            boolean shouldRecreate = selectionChanged |
                                      ((flags1 & 112) == 32) |
                                      composer.hasChangedBoolean(horizontalFlip);

            Object boxAction = composer.cachedValue();
            if (shouldRecreate || boxAction == EmptyMarker.empty) {
                boxAction = new ShadowSemantics(shape, expandHorizontal, horizontalFlip);
                composer.updateCachedValue(boxAction);
            }

            // The cached ShadowSemantics is passed as the Function1 block to ClickableKt.withBlock
            // together with false, extending the caller's modifier.
            Modifier semanticsModifier = ClickableKt.withBlock(modifier, false, (Function1) boxAction);

            // The LayoutNodeRef is read from the composition local keyed by
            // PropertyKeys.layoutNodeRef and handed to ShadowContent.
            LayoutNodeRef popupAnchor = (LayoutNodeRef) composer.readLocal(PropertyKeys.layoutNodeRef);

            // Passes the shape slot through as (flags1 & 14) and sets 384 in the content slot. The
            // content is a ComposableLambdas wrapper around ShadowContent, built from the anchor,
            // colour, flip and modifier.
            ShadowBox(
                    shape,
                    horizontalArrangement,
                    ComposableLambdas.create(
                            280174801,
                            new ShadowContent(
                                    popupAnchor,
                                    shadowColor,
                                    horizontalFlip,
                                    semanticsModifier,
                                    shape
                            ),
                            composer
                    ),
                    composer,
                    (flags1 & 14) | 384
            );
        }

        ScopeUpdate scopeUpdate = composer.endGroup();
        if (scopeUpdate != null) {
            // The restart block keeps the original flags and defaultFlags, so a restarted call
            // resolves its defaults again.
            scopeUpdate.restartBlock = new ShadowBoxRestart(
                    shape,
                    expandHorizontal,
                    direction,
                    invertLayout,
                    shadowColor,
                    modifier,
                    flags,
                    defaultFlags
            );
        }
    }

    public static final void ClickableBox(
        Modifier modifier,
        Function0 onClick,
        boolean holderParam,
        Composer composer,
        int flags
    ) {
        // Uses the same change-bit protocol as ShadowBox: modifier at 0x0E, onClick at 0x70
        // compared by identity, and holderParam at 0x380.
        composer.beginGroup(2111672474);
        int flags1 = flags;

        if ((flags & 6) == 0) {
            flags1 |= composer.hasChanged(modifier) ? 4 : 2;
        }

        if ((flags & 48) == 0) {
            flags1 |= composer.hasChangedInstance(onClick) ? 32 : 16;
        }

        if ((flags & 384) == 0) {
            flags1 |= composer.hasChangedBoolean(holderParam) ? 256 : 128;
        }

        // 146 again means all three parameters were reported unchanged, with bit 1 clear.
        if ((flags1 & 147) == 146 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            // The modifier is extended with ShadowSizes.width and ShadowSizes.height, composed
            // with a ClickableBoxFactory built from 0, onClick and holderParam, and rendered by
            // DividerKt.render.
            Modifier paddedModifier = androidx.compose.foundation.layout.c_2.m(modifier, ShadowSizes.width, ShadowSizes.height);

            ClickableBoxFactory lambda = new ClickableBoxFactory(0, onClick, holderParam);

            Modifier finalModifier = ModifierLayout.composedWith(paddedModifier, InspectorDefaults.none, lambda);

            DividerKt.render(finalModifier, composer);
        }

        ScopeUpdate scopeUpdate = composer.endGroup();
        if (scopeUpdate != null) {
            // The restart block replays ClickableBox with the original flags.
            scopeUpdate.restartBlock = new ClickableBoxRestart(
                    modifier,
                    onClick,
                    holderParam,
                    flags
            );
        }
    }

    /**
     * Draws into a shared square bitmap at least 2 * ceil(shadowRadius) pixels wide. The bitmap,
     * canvas and DrawingScope in ShadowCache are reused when large enough, so later calls can
     * return the same bitmap object, redrawn each time.
     */
    public static final BitmapHandle createShadowBitmap(PointerEventData shadowDrawScope, float shadowRadius) {
        // Required bitmap size: twice the rounded-up radius
        int diameter = (int) (float) Math.ceil(shadowRadius) * 2;

        // Get or create cached bitmap
        BitmapHandle bitmap = ShadowCache.cachedBitmap;
        CanvasHandle canvas = ShadowCache.cachedCanvas;
        DrawingScope drawScope = ShadowCache.cachedDrawScope;

        boolean needsNewBitmap = bitmap == null || canvas == null;
        if (!needsNewBitmap) {
            // Check if current bitmap is large enough
            needsNewBitmap = diameter > bitmap.androidBitmap.getWidth() ||
                             diameter > bitmap.androidBitmap.getHeight();
        }

        // A cached bitmap is never shrunk. After a radius-10 call leaves a 20x20 bitmap, a
        // radius-3 call reuses it and draws the shape only in its top-left part.
        if (needsNewBitmap) {
            // Bitmap and canvas are replaced together, so the cached canvas always draws into the
            // cached bitmap.
            bitmap = Color2.createBitmap(diameter, diameter, 1);
            ShadowCache.cachedBitmap = bitmap;
            canvas = Color2.canvasFor(bitmap);
            ShadowCache.cachedCanvas = canvas;
        }

        if (drawScope == null) {
            drawScope = new DrawingScope();
            ShadowCache.cachedDrawScope = drawScope;
        }

        // Prepare the draw scope: density, layout direction, canvas and size
        DensityHolder layoutDirection = shadowDrawScope.params.getLayoutDirection();
        // The size comes from the bitmap's actual dimensions, which can exceed the diameter, so
        // the background fill covers the whole reused bitmap.
        long size = SizeUtil.sizeOf(bitmap.androidBitmap.getWidth(), bitmap.androidBitmap.getHeight());
        DrawParameters parameters = drawScope.drawParams;

        // Save previous state
        ScreenDensity previousDensity = parameters.density;
        DensityHolder previousLayoutDirection = parameters.layoutDirection;
        CanvasHandle previousCanvas = parameters.canvas;
        long previousSize = parameters.size;

        // Set new state
        parameters.density = shadowDrawScope;
        parameters.layoutDirection = layoutDirection;
        parameters.canvas = canvas;
        parameters.size = size;

        canvas.save();

        // Fill the whole bitmap first
        DrawDefaults.fillRect(drawScope, ArcDefaults.background, 0L, drawScope.getSize(), 58);

        // Square corner plus a circle of the given radius
        DrawDefaults.fillRect(drawScope, Color2.colorOf(4278190080L), 0L, SizeUtil.sizeOf(shadowRadius, shadowRadius), 120);
        // Together with the rectangle above, this draws a shadowRadius by shadowRadius rectangle
        // from the origin and a circle of that radius centred at (shadowRadius, shadowRadius),
        // both in the same colour.
        DrawDefaults.fillCircle(drawScope, Color2.colorOf(4278190080L), shadowRadius, CenterOffsetKt.offsetOf(shadowRadius, shadowRadius), 120);

        // This restore pairs with the canvas.save call above.
        canvas.restore();

        // Restore previous state
        parameters.density = previousDensity;
        parameters.layoutDirection = previousLayoutDirection;
        parameters.canvas = previousCanvas;
        parameters.size = previousSize;

        return bitmap;
    }
}
