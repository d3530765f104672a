/*
 * Bundles many unrelated zero-argument callbacks into one class. Each instance carries a case
 * number and two untyped slots, and invoke casts those slots to the types its case expects before
 * doing that case's work. The case is fixed at construction, so a receiver or payload of the wrong
 * type only shows up as a ClassCastException when invoke runs. The cases detach listeners and
 * views, refresh accessibility bounds, place and draw layers, position a text handle, update
 * state, build a certificate chain cleaner and walk the slots of a set. Cases with nothing to
 * return yield Unit; the others return what they compute.
 */
package app.ui.callbacks

import Xa.b2_2
import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleaner
import android.os.Build
import android.view.KeyEvent
import android.view.accessibility.AccessibilityManager
import app.render.r0
import app.compose.S0_2
import app.compose.U0_2
import app.compose.Z0_2
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import app.binding.callbacks.V0_2
import app.binding.callbacks.m0_2
import app.binding.callbacks.x0_2
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import w0.T0_2

/**
 * Extends the arity-0 Lambda so an instance fits wherever a () -> Any? is expected; caseId picks
 * the branch in invoke, and any id not matched by 0 through 17 runs the set-walk branch at the
 * end.
 */
class ErrorMessage(
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds case 0, with the event as receiver and the listener as payload.
     */
    constructor(event: OnBoardingEvent, listener: DismissListener, flag: Boolean) : this(0, event, listener)

    /**
     * Builds case 15 with a null receiver, so invoke takes the default trust manager from the
     * platform.
     */
    constructor(holder: l9.e_2) : this(15, null, holder)

    /**
     * Casts receiver and payload per case on every call, so the constructor's caseId must match
     * the types stored in the two slots.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val listener = payload as DismissListener
                (receiver as OnBoardingEvent).handle(listener)
                Unit
            }
            1 -> {
                (receiver as N0.b_2).q.invoke(payload as N0.c_2)
                Unit
            }
            2 -> {
                (receiver as Od.g_2).l(payload)
                Unit
            }
            3 -> {
                // Returns the result of g0.j_2, built from the source, the held value and a holder
                // pairing the source's IntRange with that value.
                val value = (receiver as T0_2).value as g0.h
                val source = payload as g0.D_2
                val rangeHolder = Ba.a_2(source.b.f.value as IntRange, value)
                g0.j_2(source, value, rangeHolder)
            }
            4 -> {
                // Returns the receiver when it is non-null; otherwise it returns a value built
                // from the payload's k() only when i() is true, and null when it is false.
                val focusable = receiver as P0.d_2?
                if (focusable == null) {
                    val coordinates = (payload as g1.u_2).takeIf { it.i() }
                    coordinates?.let { Ya.l_2.a(0L, b2_2.b(it.k())) }
                } else focusable
            }
            5 -> {
                val scope = receiver as app.render.Q_2
                val current = scope.a().p
                // Uses the current node's placement scope when there is one, and falls back to the
                // scope of the owner found through L_2.
                val placementScope = current?.i ?: (app.render.L_2.a(scope.a) as j1.u_2).placementScope
                val modifier = payload as app.render.O_2
                val function = modifier.B
                val layer = modifier.C
                // With a layer, the node is drawn through j1 with that layer; without one, p0 is
                // called and gets the function, which may be null.
                if (layer != null) {
                    val drawScope = scope.a()
                    val position = modifier.D
                    val level = modifier.E
                    g1.U_2.a(placementScope, drawScope)
                    // D1.h.c combines the stored position with the draw scope's e before drawing,
                    // so the same position is adjusted per scope.
                    drawScope.j1(D1.h.c(position, drawScope.e), level, layer)
                } else if (function == null) {
                    val placementDrawScope = scope.a()
                    val position = modifier.D
                    val level = modifier.E
                    g1.U_2.a(placementScope, placementDrawScope)
                    placementDrawScope.p0(D1.h.c(position, placementDrawScope.e), level, null)
                } else {
                    val placementDrawScope = scope.a()
                    val position = modifier.D
                    val level = modifier.E
                    g1.U_2.a(placementScope, placementDrawScope)
                    placementDrawScope.p0(D1.h.c(position, placementDrawScope.e), level, function)
                }
                Unit
            }
            6 -> {
                // Nothing runs when c() returns null; otherwise the function receives the payload
                // state wrapped in S_2.
                val function = (receiver as r0).a.c()
                if (function != null) {
                    val state = payload as app.render.T_2
                    function.invoke(app.render.S_2(state))
                }
                Unit
            }
            7 -> {
                // Returns whatever j1.u_2.c reports for the key event.
                j1.u_2.c(receiver as j1.u_2, payload as KeyEvent)
            }
            8 -> {
                // Detaches the view holder from the hierarchy and from both lookup maps
                val view = payload as G1.k_2
                (receiver as j1.u_2).androidViewsHandler.removeViewInLayout(view)
                val layoutNodeToHolder = (receiver as j1.u_2).androidViewsHandler.layoutNodeToHolder
                // The holder-to-node removal hands back the node key, which then clears the
                // reverse entry, so both maps stay in step.
                val key = (receiver as j1.u_2).androidViewsHandler.holderToLayoutNode.remove(view)
                layoutNodeToHolder.remove(key)
                // Zero resets the view to the automatic importance for accessibility once it is
                // detached.
                view.setImportantForAccessibility(0)
                Unit
            }
            9 -> {
                val state = receiver as S0_2
                val firstRange = state.e
                val secondRange = state.f
                val firstOld = state.c
                val secondOld = state.d
                var firstDelta = 0f
                var secondDelta = 0f
                if (firstRange != null && firstOld != null) {
                    // A delta is the current value minus the last recorded one, e.g. old 10f and
                    // now 25f give 15f; a range or old value that is missing leaves its delta at
                    // 0f.
                    firstDelta = (firstRange.a.invoke() as Number).toFloat() - firstOld.toFloat()
                }
                if (secondRange != null && secondOld != null) {
                    secondDelta = (secondRange.a.invoke() as Number).toFloat() - secondOld.toFloat()
                }
                // Bounds and scroll events are only touched when at least one value moved since
                // the last call.
                if (firstDelta != 0.0f || secondDelta != 0.0f) {
                    val virtualId = state.a
                    val delegate = payload as app.compose.G_2
                    val mappedId = delegate.E(virtualId)
                    val currentNode = delegate.t().c(delegate.n) as U0_2?
                    if (currentNode != null) {
                        try {
                            val nodeInfo = delegate.o
                            if (nodeInfo != null) {
                                // An IllegalStateException while setting screen bounds is
                                // swallowed, so the invalidate and scroll handling below still
                                // run.
                                nodeInfo.a.setBoundsInScreen(delegate.k(currentNode))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    delegate.d.invalidate()
                    val scrolledNode = delegate.t().c(mappedId) as U0_2?
                    if (scrolledNode != null) {
                        val config = scrolledNode.a
                        if (config != null) {
                            val layoutItem = config.c
                            if (layoutItem != null) {
                                // The ranges are recorded under the mapped id only when the
                                // scrolled node has both config and its layout item; A is then
                                // called with that item.
                                if (firstRange != null) {
                                    delegate.q.i(mappedId, firstRange)
                                }
                                if (secondRange != null) {
                                    delegate.r.i(mappedId, secondRange)
                                }
                                delegate.A(layoutItem)
                            }
                        }
                    }
                }
                // The current values are always stored afterwards, so the next call measures its
                // delta from this point.
                if (firstRange != null) {
                    state.c = firstRange.a.invoke() as Float?
                }
                if (secondRange != null) {
                    state.d = secondRange.a.invoke() as Float?
                }
                Unit
            }
            10 -> {
                (receiver as j1.a_2).removeOnAttachStateChangeListener(payload as Z0_2)
                Unit
            }
            11 -> {
                (receiver as P3.f_2).K(payload as androidx.lifecycle.u_2)
                Unit
            }
            12 -> {
                val newValue = receiver as x1.B_2
                val range = newValue.b
                val state = payload as w0.Z_2<Any?>
                // State is replaced when r1.I_2.a returns false for the two ranges, or when it
                // returns true but c differs; a value with a matching range and equal c is
                // dropped.
                if (r1.I_2.a(range, (state.value as x1.B_2).b)) {
                    val current = (state.value as x1.B_2).c
                    if (newValue.c != current) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                Unit
            }
            13 -> {
                val snapshot = receiver as V0_2?
                if (snapshot != null) {
                    val list = snapshot.d
                    // An empty edit list reuses the cached c; otherwise the edits are replayed in
                    // order on a fresh builder seeded with a.
                    val result = if (list.isEmpty()) {
                        snapshot.c
                    } else {
                        val builder = r1.c_2()
                        builder.c(snapshot.a)
                        val editBuffer = x0_2(builder)
                        var i = 0
                        val size = list.size
                        while (i < size) {
                            (list[i] as Function1<x0_2, Unit>).invoke(editBuffer)
                            i++
                        }
                        builder.h()
                    }
                    snapshot.c = result
                    // A non-null result is returned; a null snapshot or a null result falls
                    // through to returning the payload.
                    if (result != null) return result
                }
                payload as r1.f_2
            }
            14 -> {
                val callback = (receiver as m0_2).u
                val code = (payload as x1.n_2).e
                callback.invoke(x1.m_2(code))
                // Always reports the key as handled after passing the code to the callback.
                true
            }
            15 -> {
                var trustManager = receiver as X509TrustManager?
                if (trustManager == null) {
                    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore makes the factory use the platform's default trust store;
                    // first throws NoSuchElementException if no X509TrustManager is offered.
                    tmf.init(null as KeyStore?)
                    trustManager = tmf.trustManagers.first { it is X509TrustManager } as X509TrustManager
                }
                CertificateChainCleaner.get(trustManager)
            }
            16 -> {
                val textLayoutResultSize = ((payload as w0.Z_2<Any?>).value as D1.j_2).a
                val selectionState = receiver as o0.P_2
                val handlePos = selectionState.i()
                // Packed pair of NaN floats, returned when no position can be computed
                var offset = 9205357640488583168L
                if (handlePos != null) {
                    val layoutResult = selectionState.d?.a
                    val annotatedText = layoutResult?.a
                    if (annotatedText != null && annotatedText.a.length != 0) {
                        val draggingHandle = selectionState.p.value as k0.a0_2?
                        val currentDraggingHandle =
                            if (draggingHandle == null) -1 else o0.T_2.`$EnumSwitchMapping$0`[draggingHandle.ordinal]
                        if (currentDraggingHandle != -1) {
                            val textOffset: Int = when (currentDraggingHandle) {
                                // The selection range packs two ints into one long: handles 1 and
                                // 2 read the upper 32 bits, handle 3 the lower, e.g. (5 shl 32) or
                                // 9 gives 5 or 9.
                                1, 2 -> (selectionState.l().b shr 32).toInt()
                                3 -> (selectionState.l().b and 0xFFFFFFFFL).toInt()
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val scrollState = selectionState.d
                            if (scrollState != null) {
                                val layoutResult2 = scrollState.d()
                                if (layoutResult2 != null) {
                                    val currentTextRange2 = selectionState.d
                                    if (currentTextRange2 != null) {
                                        val layoutResult3 = currentTextRange2.a
                                        if (layoutResult3 != null) {
                                            val annotatedString2 = layoutResult3.a
                                            if (annotatedString2 != null) {
                                                // The mapped offset is clamped to 0..text length, so
                                                // an offset past the end still lands on the last
                                                // character's line.
                                                val adjustedOffset = selectionState.b.b(textOffset)
                                                    .coerceIn(0, annotatedString2.a.length)
                                                val handleX = P0.c_2.d(layoutResult2.d(handlePos.a))
                                                val multiParagraph = layoutResult2.a
                                                val lineIndex = multiParagraph.e(adjustedOffset)
                                                val lineStart = multiParagraph.f(lineIndex)
                                                val lineEnd = multiParagraph.g(lineIndex)
                                                // The handle x is clamped into the line's span, with
                                                // min and max guarding lines whose start lies right
                                                // of their end.
                                                val snappedOffset = handleX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                                                val size = textLayoutResultSize
                                                // Too far from the line: keep the unspecified offset
                                                if (D1.j_2.a(size, 0L) ||
                                                    !(abs(handleX - snappedOffset) > (size shr 32).toInt() / 2)
                                                ) {
                                                    val lines = multiParagraph.b
                                                    val lineTop = lines.d(lineIndex)
                                                    // The y is the midpoint of the line's two vertical
                                                    // bounds, e.g. 40 and 60 give 50.
                                                    val lineCenter = (lines.b(lineIndex) - lineTop) / 2 + lineTop
                                                    offset = Ya.k_2.a(snappedOffset, lineCenter)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                P0.c_2(offset)
            }
            17 -> {
                val listener = receiver as u0.q_2
                val manager = payload as AccessibilityManager
                // The touch-exploration listener and, from API 33, the holder in c are removed
                // too, but only if they were set.
                manager.removeAccessibilityStateChangeListener(listener)
                val exploreListener = listener.b
                if (exploreListener != null) {
                    manager.removeTouchExplorationStateChangeListener(exploreListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val holder = listener.c
                    if (holder != null) {
                        u0.n_2.b(manager, holder)
                    }
                }
                Unit
            }
            else -> {
                // Visits every occupied slot of the set; each metadata word covers eight slots
                val set = receiver as V.J_2<Any?>
                val elements = set.b
                val meta = set.a
                // range is the last word checked; with three metadata words it is 1, so words 0
                // and 1 are read.
                val range = meta.size - 2
                if (range >= 0) {
                    var i = 0
                    while (true) {
                        var word = meta[i]
                        // Words that fail this masked test are skipped whole, and i still moves on
                        // to the next word.
                        if (((word.inv() shl 7) and word) and -9187201950435737472L != -9187201950435737472L) {
                            // Gives 8 slots for every word before range and 7 for the word at
                            // range, e.g. slots 0..7 and then 8..14.
                            val bitCount = 8 - ((i - range).inv() ushr 31)
                            var bit = 0
                            while (bit < bitCount) {
                                // A low byte under 128 marks the slot as filled, and its element
                                // at index i*8+bit is passed to A.
                                if ((word and 0xFFL) < 128L) {
                                    val element = elements[(i shl 3) + bit]
                                    ((payload as w0.z_2) as w0.t_2).A(element)
                                }
                                word = word shr 8
                                bit++
                            }
                            // A short count only occurs on the word at range, so the walk ends
                            // there.
                            if (bitCount != 8) break
                        }
                        if (i == range) break
                        i++
                    }
                }
                Unit
            }
        }
    }
}
