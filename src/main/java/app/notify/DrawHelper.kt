/*
 * Draws the graphics layer held by renderNodeDrawResult into a draw scope's canvas, unless the
 * result's r flag is set. On a software canvas it saves the canvas and applies the layer's offset,
 * size, alpha, blend mode and matrix itself. When the v flag is set, it also clips to the outline.
 * The draw scope may carry another T0.b_2 whose tracker is active; if so, this result is recorded
 * in that tracker, and its counter p rises when it is not found among the tracker's earlier
 * entries. Every save, clip and elevation step is undone after drawing, in reverse order.
 */
package app.notify

import android.graphics.Paint

object DrawHelper {
    @JvmStatic
    fun drawRenderNode(cacheDrawScope: S0.d_2, renderNodeDrawResult: T0.b_2) {
        val canvas = cacheDrawScope.h0().o()
        // This may be null, in which case the dependency-tracking block below is skipped.
        val reusableGraphicsLayerScope = cacheDrawScope.h0().c as T0.b_2?
        if (!renderNodeDrawResult.r) {
            renderNodeDrawResult.a()
            val graphicsLayer = renderNodeDrawResult.a
            // When i() is false, d() is attempted and any Throwable it throws is swallowed, so
            // drawing still goes ahead.
            if (!graphicsLayer.i()) {
                try {
                    renderNodeDrawResult.d()
                } catch (th: Throwable) {
                }
            }
            val hasElevation = graphicsLayer.J() > 0.0f
            // canvas.s() here is paired with canvas.d() at the end, and both run only when J() is
            // positive.
            if (hasElevation) {
                canvas.s()
            }
            val nativeCanvas = Q0.d_2.a(canvas)
            // Hardware-accelerated canvases skip the manual save, layer and transform steps below.
            val isSoftwareRenderer = !nativeCanvas.isHardwareAccelerated
            var clip = false
            if (isSoftwareRenderer) {
                nativeCanvas.save()
                val topLeft = renderNodeDrawResult.s
                // s and t each pack two 32-bit ints into one Long, with the high half for x or
                // width and the low half for y or height. For example, s = (10 shl 32) or 20 gives
                // left 10 and top 20. Then t = (100 shl 32) or 50 gives right 110 and bottom 70.
                val left = (topLeft shr 32).toInt().toFloat()
                val top = (topLeft and 4294967295L).toInt().toFloat()
                val size = renderNodeDrawResult.t
                val right = left + (size shr 32).toInt()
                val bottom = top + (size and 4294967295L).toInt()
                val alpha = graphicsLayer.a()
                val blendMode = graphicsLayer.L()
                // An offscreen saveLayer is used only when alpha is below 1, the blend mode is not
                // code 3, or Ya.C_2.a is true for s() and 1. Otherwise a plain save is enough.
                if (alpha < 1.0f || !Q0.O_2.p(blendMode, 3) || Ya.C_2.a(graphicsLayer.s(), 1)) {
                    var paint = renderNodeDrawResult.o
                    // The paint is created once, cached in o and reused by later draws.
                    if (paint == null) {
                        paint = Q0.O_2.g()
                        renderNodeDrawResult.o = paint
                    }
                    paint.x(alpha)
                    paint.y(blendMode)
                    paint.A(null)
                    nativeCanvas.saveLayer(left, top, right, bottom, paint.c as Paint)
                } else {
                    nativeCanvas.save()
                }
                nativeCanvas.translate(left, top)
                nativeCanvas.concat(graphicsLayer.I())
            }
            // Clipping happens only on software canvases, and only when v is set.
            if (isSoftwareRenderer && renderNodeDrawResult.v) {
                clip = true
            }
            if (clip) {
                // canvas.c() is matched by canvas.p() after drawing, and each outline branch adds
                // its clip between the two.
                canvas.c()
                val outline = renderNodeDrawResult.c()
                if (outline is Q0.K_2) {
                    Q0.t_2.l(canvas, outline.a())
                } else if (outline is Q0.L_2) {
                    // The cached path in m is rewound and reused, so no new path is allocated on
                    // each draw.
                    var path = renderNodeDrawResult.m
                    if (path != null) {
                        path.a.rewind()
                    } else {
                        path = Q0.O_2.h()
                        renderNodeDrawResult.m = path
                    }
                    Q0.N_2.b(path, outline.a)
                    canvas.j(path, 1)
                } else if (outline is Q0.J_2) {
                    canvas.j(outline.a, 1)
                }
            }
            if (reusableGraphicsLayerScope != null) {
                val tracker = reusableGraphicsLayerScope.q
                // Adding a dependency outside an active tracking pass throws
                // IllegalArgumentException.
                if (!tracker.a) {
                    throw IllegalArgumentException("Only add dependencies during a tracking")
                }
                val layers = tracker.d as V.J_2?
                if (layers != null) {
                    layers.d(renderNodeDrawResult)
                } else if (tracker.b != null) {
                    val sizeHint = V.V_2.a
                    val layerSet = V.J_2()
                    val singleLayer = tracker.b as T0.b_2
                    layerSet.d(singleLayer)
                    layerSet.d(renderNodeDrawResult)
                    tracker.d = layerSet
                    tracker.b = null
                } else {
                    tracker.b = renderNodeDrawResult
                }
                val removed = tracker.e as V.J_2?
                val isNew = if (removed != null) {
                    true xor removed.j(renderNodeDrawResult)
                } else {
                    val removedLayer = tracker.c as T0.b_2?
                    val notRemoved = removedLayer !== renderNodeDrawResult
                    if (!notRemoved) {
                        tracker.c = null
                    }
                    notRemoved
                }
                if (isNew) {
                    renderNodeDrawResult.p++
                }
            }
            // The restores below run in reverse order of setup: the clip, then the elevation, then
            // the native save.
            graphicsLayer.t(canvas)
            if (clip) {
                canvas.p()
            }
            if (hasElevation) {
                canvas.d()
            }
            if (isSoftwareRenderer) {
                nativeCanvas.restore()
            }
        }
    }
}
