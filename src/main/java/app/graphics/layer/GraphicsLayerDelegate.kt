/*
 * Keeps a graphics layer's outline and clipping in step with its geometry or path shape. It also
 * counts how many recordings reference each layer, so layers no longer referenced can drop their
 * display lists. updateGeometry stores a packed offset, size and corner radius, clears any shape
 * and calls updateOutline, which pushes an Outline and a clip flag to the layer. buildShape
 * derives a matching shape lazily and caches it until the next geometry change. record sets the
 * previous children aside and records again, then lowers the count of the old parent and of each
 * set-aside child; releaseLayers frees any that reach zero, recursing up to parents and down to
 * children.
 */
package app.graphics.layer

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import callbacks.DrawCallback
import collections.ObjectLongMap
import app.notify.CornerUtil
import drawing.DrawScope
import drawing.DrawScopeDefaults
import geometry.CornerRadius
import geometry.Rect
import geometry.RoundRect
import geometry.SelectionAnchor
import geometry.Size
import monitor.NetworkMonitor
import shapes.OutlineShape
import shapes.PathShape
import shapes.RectShape
import shapes.RenderEffectConfig
import shapes.RoundRectShape
import shapes.Shape
import shapes.ShapeOutline
import sizes.IntSizes
import units.Density
import units.DensityHolder

/**
 * Holds the buffered outline geometry of a [GraphicsLayerImpl] and tracks the layers
 * drawn into it while it records.
 */
class GraphicsLayerDelegate(val layer: GraphicsLayerImpl) {
    /**
     * Set whenever the geometry changes. updateOutline recomputes only while it is true and clears
     * it at the end.
     */
    var dirty = true
    /**
     * Packed offset, read through SelectionAnchor.getX and getY.
     */
    var topLeft = 0L

    // 9205357640488583168L marks an unspecified size
    var size = 9205357640488583168L
    var cornerRadius = 0f
    var shape: Shape? = null
    var cachedOutline: OutlineShape? = null
    var outlinePath: PathShape? = null

    /**
     * Integer size used for outlines when size holds the unspecified marker.
     */
    var outlineSize = 0L
    var position = 0L
    var pivot = 9205357640488583168L
    /**
     * Reused for path bounds, so an outline update does not allocate a new RectF each time.
     */
    var bounds: RectF? = null

    /**
     * One Outline instance is created lazily and reused by both outline branches.
     */
    var outline: Outline? = null
    /**
     * True when the outline can't clip the layer itself: either a non-convex path on API 28 and
     * below, or an outline whose canClip is false.
     */
    var clipping = false

    /**
     * Tracks the parent layer, the pending and set-aside child layers, and whether a recording is
     * running.
     */
    val layerSet = NetworkMonitor()

    init {
        // Layers start unclipped; only updateOutline turns clipping on, and only for layered
        // delegates.
        layer.setClip(false)
    }

    var hasLayer = false
    /**
     * Number of recordings that reference this layer. releaseLayers acts only when this is zero.
     */
    var recordCount = 0

    var drawBlock: (DrawScope) -> Unit = GraphicsLayerAction.NO_OP
    /**
     * Passed to layer.record as the draw callback for each recording.
     */
    val drawCallback = DrawCallback(this, 10)
    var density: Density = DrawScopeDefaults.defaultDensity
    var layoutDirection: DensityHolder = DensityHolder.Ltr
    /**
     * Requests clipping to the outline. When this is false and the layer has no shadow elevation,
     * updateOutline removes the outline entirely.
     */
    var isLayered = false
    var renderEffect: RenderEffectConfig? = null

    /**
     * Once nothing records into this layer any more, detaches it from its parent,
     * releases its child layers and discards the display list.
     */
    fun releaseLayers() {
        // If hasLayer is false, or any reference remains, nothing is released.
        if (hasLayer && recordCount == 0) {
            val tracker = layerSet
            val parent = tracker.parentLayer as GraphicsLayerDelegate?
            if (parent != null) {
                // The parent loses this layer's reference and may cascade its own release before
                // the link is cleared.
                parent.recordCount--
                parent.releaseLayers()
                tracker.parentLayer = null
            }
            val pendingLayers = tracker.pendingLayers as ObjectLongMap?
            if (pendingLayers != null) {
                val elements = pendingLayers.elements
                val metadata = pendingLayers.metadata
                // The loop visits metadata entries 0 through size - 2, one long per group of eight
                // one-byte slots.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Visit each full slot of the group
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // For i below lastIndex, (i - lastIndex).inv() is non-negative, so
                            // count is 8. At i == lastIndex the value is -1, the shift yields 1
                            // and count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte below 128 marks an occupied slot. The element index
                                // is the group number times 8 plus the slot number.
                                if ((slot and 0xffL) < 128L) {
                                    val child = elements[(i shl 3) + j] as GraphicsLayerDelegate
                                    child.recordCount--
                                    child.releaseLayers()
                                }
                                slot = slot shr 8
                            }
                            // Only the final group has a count of 7, so this ends the scan after
                            // it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // The children have been released, so the pending set is emptied.
                pendingLayers.clear()
            }
            // The display list is dropped last, after the parent and children are updated.
            layer.discardDisplayList()
        }
    }

    fun updateOutline() {
        if (dirty) {
            val clip = isLayered
            var resolvedOutline: Outline? = null
            val layer = layer
            // An outline is needed only to clip a layered delegate or to cast a shadow.
            if (!clip && !(layer.getShadowElevation() > 0f)) {
                layer.setClip(false)
                layer.setOutline(null, 0L)
            } else {
                val currentShape = shape
                if (currentShape != null) {
                    var bnds = bounds
                    if (bnds == null) {
                        bnds = RectF()
                        bounds = bnds
                    }
                    val isPath = currentShape is PathShape
                    // Any shape other than a PathShape throws here.
                    if (!isPath) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    val path = (currentShape as PathShape).path
                    // The bounds give the outline size passed to the layer below.
                    path.computeBounds(bnds, false)
                    val sdk = Build.VERSION.SDK_INT
                    var newOutline: Outline?
                    // Non-convex paths get no outline on API 28 and below; the layer clips instead
                    if (sdk <= 28 && !(currentShape as PathShape).path.isConvex()) {
                        outline?.setEmpty()
                        clipping = true
                        newOutline = null
                    } else {
                        val created = outline ?: Outline().also {
                            outline = it
                        }
                        // API 30 and up set the path through OutlineApi30; older versions take
                        // only a convex path.
                        if (sdk >= 30) {
                            OutlineApi30.setPath(created, currentShape)
                        } else {
                            if (!isPath) {
                                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                            }
                            created.setConvexPath(path)
                        }
                        clipping = !created.canClip()
                        newOutline = created
                    }
                    shape = currentShape
                    if (newOutline != null) {
                        // The outline's alpha follows the layer's current alpha.
                        newOutline.setAlpha(layer.getAlpha())
                        resolvedOutline = newOutline
                    }
                    // The packed size is the rounded path bounds; for example, 99.6 by 40.2
                    // becomes 100 by 40.
                    layer.setOutline(resolvedOutline, IntSizes.packIntSize(Math.round(bnds.width()), Math.round(bnds.height())))
                    // When a layered delegate needs clipping that the outline can't give, layer
                    // clipping is switched off and the display list is discarded.
                    if (clipping && isLayered) {
                        layer.setClip(false)
                        layer.discardDisplayList()
                    } else {
                        layer.setClip(isLayered)
                    }
                } else {
                    // With no shape, the outline is a round rect built from the buffered geometry.
                    layer.setClip(isLayered)
                    val roundOutline = outline ?: Outline().also {
                        outline = it
                    }
                    var outlineBounds = IntSizes.toSize(outlineSize)
                    val offset = topLeft
                    val currentSize = size
                    // An explicit size wins over outlineSize.
                    if (currentSize != 9205357640488583168L) {
                        outlineBounds = currentSize
                    }
                    val left = Math.round(SelectionAnchor.getX(offset))
                    val top = Math.round(SelectionAnchor.getY(offset))
                    val x = SelectionAnchor.getX(offset)
                    val right = Math.round(Size.getWidth(outlineBounds) + x)
                    val y = SelectionAnchor.getY(offset)
                    // Each edge is rounded on its own. For example, offset (10.4, 20.6) with size
                    // 100 by 50 gives left 10, top 21, right 110 and bottom 71.
                    roundOutline.setRoundRect(left, top, right, Math.round(Size.getHeight(outlineBounds) + y), cornerRadius)
                    roundOutline.setAlpha(layer.getAlpha())
                    // The size packs the rounded width into the high 32 bits and the height into
                    // the low 32; for example, 100 by 50 becomes (100 shl 32) or 50.
                    layer.setOutline(
                        roundOutline,
                        (Math.round(Size.getWidth(outlineBounds)).toLong() shl 32) or
                            (Math.round(Size.getHeight(outlineBounds)).toLong() and 0xffffffffL)
                    )
                }
            }
        }
        // Cleared even when nothing was recomputed.
        dirty = false
    }

    /**
     * The outline shape of this delegate: a [ShapeOutline] when a [Shape] is set,
     * otherwise a round rect or rect built from the buffered geometry.
     */
    fun buildShape(): OutlineShape? {
        var resolvedShape = cachedOutline
        val shape = shape
        // The cached result stands until updateGeometry clears it, and a set shape takes priority
        // over the geometry.
        if (resolvedShape == null) {
            if (shape != null) {
                resolvedShape = ShapeOutline(shape)
                cachedOutline = resolvedShape
            } else {
                var sz = IntSizes.toSize(outlineSize)
                val offset = topLeft
                val currentSize = size
                if (currentSize != 9205357640488583168L) {
                    sz = currentSize
                }
                val left = SelectionAnchor.getX(offset)
                val top = SelectionAnchor.getY(offset)
                val right = Size.getWidth(sz) + left
                val bottom = Size.getHeight(sz) + top
                val radius = cornerRadius

                // All four corners use the same radius. A zero or negative radius yields a plain
                // rect; for example, offset (10, 20) with size 100 by 50 gives Rect(10, 20, 110,
                // 70).
                if (radius > 0f) {
                    val packedRadius = CornerUtil.packCornerRadius(radius, radius)
                    val corner = CornerUtil.packCornerRadius(CornerRadius.getX(packedRadius), CornerRadius.getY(packedRadius))
                    val rrect = RoundRect(left, top, right, bottom, corner, corner, corner, corner)
                    resolvedShape = RoundRectShape(rrect)
                } else {
                    val rect = Rect(left, top, right, bottom)
                    resolvedShape = RectShape(rect)
                }
                cachedOutline = resolvedShape
            }
        }
        return resolvedShape
    }

    fun record() {
        val currentLayer = layerSet
        // Saves the parent at the start, because that parent loses its reference only after the
        // new recording completes.
        currentLayer.previousParent = currentLayer.parentLayer as GraphicsLayerDelegate?

        // Move the layers of the previous recording aside
        val pendingLayers = currentLayer.pendingLayers as ObjectLongMap?
        if (pendingLayers != null && pendingLayers.isNotEmpty()) {
            var ll = currentLayer.layers as ObjectLongMap?
            if (ll == null) {
                ll = ObjectLongMap()
                currentLayer.layers = ll
            }
            // The previous children move to layers, which leaves pendingLayers empty before
            // recording starts.
            ll.addAll(pendingLayers)
            pendingLayers.clear()
        }

        // isRecording is true only for the duration of layer.record.
        currentLayer.isRecording = true
        layer.record(density, layoutDirection, this, drawCallback)
        currentLayer.isRecording = false

        val previousParent = currentLayer.previousParent as GraphicsLayerDelegate?
        if (previousParent != null) {
            // The saved parent loses one reference only after recording finishes.
            previousParent.recordCount--
            previousParent.releaseLayers()
        }

        // Release the layers that the new recording no longer draws
        val layers = currentLayer.layers as ObjectLongMap?
        if (layers != null && layers.isNotEmpty()) {
            val elements = layers.elements
            val metadata = layers.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val child = elements[(i shl 3) + j] as GraphicsLayerDelegate
                                // Each child still in layers loses one reference and is released
                                // at zero, using the same group scan as releaseLayers.
                                child.recordCount--
                                child.releaseLayers()
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // Emptied so that the next record call starts from a clean set.
            layers.clear()
        }
    }

    fun setAlpha(alpha: Float) {
        // Skips the layer call when the alpha is unchanged.
        if (layer.getAlpha() != alpha) {
            layer.setAlpha(alpha)
        }
    }

    fun updateGeometry(
        topLeft: Long,
        size: Long,
        cornerRadius: Float
    ) {
        // A set shape also forces the update, so any call that reaches the body returns the
        // delegate to round-rect geometry.
        if (!SelectionAnchor.equalsOffset(this.topLeft, topLeft) || !Size.equalsSize(this.size, size) || this.cornerRadius != cornerRadius || shape != null) {
            cachedOutline = null
            shape = null
            // The cached shape and clipping are cleared, then the outline is marked dirty and
            // recomputed at once.
            dirty = true
            clipping = false
            this.topLeft = topLeft
            this.size = size
            this.cornerRadius = cornerRadius
            updateOutline()
        }
    }
}
