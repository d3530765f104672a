/*
 * Serves three kinds of call through one dispatch object, and dispatchCase picks which one runs.
 * Case 26 adds an end-of-apply callback. Case 27 moves focus among child views through the
 * platform FocusFinder and returns whether focus moved. Case 28 turns a key event into an inserted
 * character or into a key command applied to text state, and returns whether the key was handled.
 * The constructor fixes the case at 28, so calls made through it always take the key-input path.
 * libraryTables answers lookups by case number.
 */
package app.auth.flow

import Ya.i2_2
import Ya.y3_2
import Za.N_2
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.binding.callbacks.F0_2
import app.binding.callbacks.G0_2
import app.config.ConfigLoader
import app.resources4.BaseViewModel
import app.util.StringChecks
import o0.M_2

// Compose UI's own handlers that the shrinker merged into ReceiverDispatchFunction (the view's
// end-of-apply listener registration, moving focus into child views, text-field key input: cases
// 26 to 28, their constructor and their table entries). The library installs these itself;
// nothing in the app builds these cases. Moved here unchanged; this file stays out of the build.

private class ReceiverDispatchFunctionLibraryCases(receiver: G0_2) {
    /**
     * These arguments describe a one-argument function reference bound to receiver, naming G0_2's
     * process method and its JVM signature.
     */
    constructor(receiver: G0_2) : super(
        1,
        receiver,
        G0_2::class.java,
        "process",
        "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
        0
    ) {
        dispatchCase = 28
    }

    /**
     * The bound receiver and the single argument arrive as receiver and p1. Any case other than 26
     * to 28 returns null.
     */
    private fun libraryCases(dispatchCase: Int, receiver: Any?, p1: Any?): Any? = when (dispatchCase) {
            // Case 26 returns Unit whether or not the callback was added; b is called with the
            // callback only when i returns false for it.
            26 ->{
                val callback = p1 as () -> Unit
                val listeners = (receiver as j1.u_2).u1
                if (!listeners.i(callback)) {
                    listeners.b(callback)
                }
                Unit
            }
            27 ->{
                val focusDirection = (p1 as O0.b_2).a
                val r = receiver as j1.u_2
                var moved = false
                // Directions 7 and 8 are not handled by the platform focus finder.
                if (!O0.b_2.a(focusDirection, 7) && !O0.b_2.a(focusDirection, 8)) {
                    // When v gives null for a direction, the case throws IllegalStateException
                    // with "Invalid focus direction" instead of returning false.
                    val i = O0.d_2.v(focusDirection)
                        ?: error("Invalid focus direction")
                    val focusedRect = r.x()?.let { Q0.O_2.C(it) }
                    val finder = FocusFinder.getInstance()
                    // When x gives no rectangle, the search starts from the view's currently
                    // focused child; otherwise it starts from that rectangle.
                    val nextFocus = if (focusedRect == null) {
                        finder.findNextFocus(r, r.findFocus(), i)
                    } else {
                        finder.findNextFocusFromRect(r, focusedRect, i)
                    }
                    if (nextFocus != null) {
                        moved = O0.d_2.s(nextFocus, i, focusedRect)
                    }
                }
                // Returns false for directions 7 and 8, and also when the finder finds no next
                // view.
                moved
            }
            28 ->
                 {

                     val keyEvent = (p1 as a1.b_2).a
                     val r = receiver as G0_2

                     var consumed = true
                     var editCommand: x1.a_2? = null

                     // Only key-down events that carry a printable character can build a text
                     // command; key-up events and control characters fall through to the
                     // key-command branch below.
                     if (keyEvent.action == KeyEvent.ACTION_DOWN &&
                         !Character.isISOControl(keyEvent.unicodeChar)
                     ) {
                         val deadKeys = r.i
                         val unicodeChar = keyEvent.unicodeChar
                         // A set top bit marks a combining accent, and the mask keeps the low 31
                         // bits; for example, 0x80000041 is stored as 0x41.
                         val codePoint: Int? = if ((unicodeChar and 0x80000000.toInt()) != 0) {
                             // Combining accent: remember it and wait for the next character.
                             deadKeys.a = unicodeChar and 0x7fffffff
                             null
                         } else {
                             val pendingAccent = deadKeys.a
                             if (pendingAccent != null) {
                                 deadKeys.a = null
                                 // getDeadChar returns 0 when the accent and the character have no
                                 // combined form. In that case the plain character is inserted and
                                 // the stored accent is dropped.
                                 val deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                                 if (deadChar == 0) unicodeChar else deadChar
                             } else {
                                 unicodeChar
                             }
                         }
                         // Each code point becomes a one-character text command with argument 1,
                         // so a dead key on its own produces no command.
                         editCommand = codePoint?.let { keyCode ->
                             x1.a_2(
                                 StringBuilder().appendCodePoint(keyCode).toString(),
                                 1
                             )
                         }
                     }

                     val f1 = r.f

                     val d = r.d

                     var handled = false

                     if (editCommand != null) {
                         // When d is false the typed character is not applied, and the case
                         // returns false.
                         if (d) {
                             r.a(listOf(editCommand))
                             f1.a = null
                         } else {
                             consumed = false
                         }

                         handled = consumed
                     } else if (y3_2.a(a1.c_2.b(keyEvent), 2)) {
                         val keyCommand = r.j.i(keyEvent)
                         // A zero command from j.i, or an edit command while d is false, skips
                         // this block and leaves handled false.
                         if (keyCommand != 0 && (!LiveDataUtils.isEditCommand(keyCommand) || d)) {
                             val b = Ref.BooleanRef()
                             b.element = true
                             val f0 = F0_2(keyCommand, r, b)
                             val layoutResult = r.a.d()
                             val c = r.c
                             val g = r.g
                             val m = M_2(c, g, layoutResult, f1)
                             f0.invoke(m)

                             // r.k is called only when m's f or g differs from c's b or a, so a
                             // key command that changes neither triggers no update.
                             if (!r1.I_2.a(
                                     m.f,
                                     c.b
                                 ) || m.g != c.a
                             ) {
                                 val l =
                                     x1.B_2.a(
                                         c,
                                         m.g,
                                         m.f,
                                         4
                                     )

                                 r.k.invoke(l)
                             }
                             val h1 = r.h
                             if (h1 != null) {
                                 h1.f = true
                             }
                             // The result is whatever f0 left in b, which starts out true.
                             handled = b.element
                         }
                     }
                     handled
                 }
            else -> null
        }

    /**
     * Returns the owner class for cases 26 and 27; any other case returns null.
     */
    private fun libraryTables(dispatchCase: Int): Any? = when (dispatchCase) {
            26, 27 -> j1.u_2::class.java
            26 -> "registerOnEndApplyChangesListener"
            27 -> "onMoveFocusInChildren"
            26 -> "registerOnEndApplyChangesListener(Lkotlin/jvm/functions/Function0;)V"
            27 -> "onMoveFocusInChildren-3ESFkO8(I)Z"
            else -> null
        }
}
