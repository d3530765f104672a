/*
 * Holds one handler class, declared inside a function, whose constructors each store a kind number
 * and a payload; every method reads the payload back with a cast to the type it expects, so
 * calling a method on a handler built for another kind fails with a ClassCastException. The grid
 * path runs sampleGrid into averageModuleSize, estimateModuleSize and computeTransitionDistance to
 * get a module size from three points. It then uses findAlignmentPattern to place the fourth
 * corner, and finally a projective mapping to read a square grid of bits. NotFoundException is
 * thrown when the points do not fit the image, and FormatException when the estimated size matches
 * no version.
 */
package app.media.processing

// Library-internal members moved unchanged out of MixedTaskHandler.kt. R8 had merged into that
// class a QR-code detector of the barcode library (kind 24: averageModuleSize, findAlignmentPattern,
// sampleGrid, computeTransitionDistance, estimateModuleSize), an ML Kit task continuation (kind 17,
// clearListener, newTask), a camera torch quirk check (kind 28), a content-info holder (kind 1), a
// resource provider (kind 26), an executor counter (kind 23), a value store, a matcher and an
// interpolator; only library code creates those. The onChange branches of kinds 3-6, 8, 9, 12, 14
// and the else branch are also here: no code in the tree creates a MixedTaskHandler with those
// kinds as a text listener.
// This file is kept out of the build (not listed in build/sources.txt).

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import app.databinding.AddMoneyEnterDetailsBindingImpl
import app.databinding.CashWithdrawalListBindingImpl
import app.databinding.EmailValidationBindingImpl
import app.databinding.EnterEmailOrPhoneOtpBindingImpl
import app.databinding.FormInputBinding
import app.databinding.InputFieldBindingImpl
import app.databinding.MerchantDetailsBindingImpl
import app.databinding.NewSetSecurityQuestionBindingImpl
import app.databinding.NumberInformationBinding
import app.databinding.PayBillInputFieldBinding
import app.databinding.TaggedAdapter
import app.databinding.TransferScToScBinding
import app.databinding.UserDetailsBinding
import app.databinding.ElreLiaAddressVerificationBindingImpl
import app.task.RecognitionTask
import app.ui.state.ViewController
import buybundle.BillerSearchViewModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import geometry.FloatMath
import legacy.LegacyDelegate
import matching.CombinedMatcher
import matching.MatchContext
import matching.ValueMatcher
import platform.Api28Delegate
import resources.ResourceProvider
import state.SuccessState
import state.ViewState
import store.ValueStore
import support.ContentInfoHolder
import support.Matchers
import validation.TextValidationViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The class below is local, so it can be named and built only inside this function's body.
 */
private fun mixedTaskHandlerLibraryCases() {
// kind selects the meaning of payload: 29 and the plain default store a delegate or a
// TaggedAdapter, 26 a ResourceProvider, 23 an AtomicInteger, 28 a torch quirk, 1 content info, and
// the grid methods expect an hd.b_2.
open class MixedTaskHandler : ValueStore, o2.f_2, n2.g_2, o2.c_2, ValueMatcher, ViewController {
    constructor(kind: Int) {
        this.kind = kind
        payload = when (kind) {
            // On API 28 (P) or later the payload is an Api28Delegate, below it a LegacyDelegate;
            // every other kind passed here gets TaggedAdapter(16).
            29 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Api28Delegate(28) else LegacyDelegate(28)
            else -> TaggedAdapter(16)
        }
    }

    /**
     * Replaces the payload wholesale, so the kind no longer has to match what the other methods
     * cast it to.
     */
    override suspend fun setValue(newValue: Any?) {
        payload = newValue
    }

    /**
     * Answers true only for a SuccessState; a null value passes the nullable cast and yields
     * false.
     */
    override fun matches(value: Any?, context: MatchContext): Any {
        return (value as ViewState?) is SuccessState
    }

    /**
     * Ignores its argument and returns 0 for every input.
     */
    override fun scaleZero(bitsIn: Float): Float {
        return 0f
    }

    /**
     * Needs a payload that is itself a ViewController, to which the value is handed unchanged.
     */
    override fun scale(bitsIn: Float): Float {
        return (payload as ViewController).scale(bitsIn)
    }

    /**
     * Measures twice, from topLeft toward topRight and then from topRight back toward topLeft, and
     * merges the two run lengths into one size.
     */
    fun averageModuleSize(
        topLeft: sd.c_2,
        topRight: sd.c_2,
    ): Float {
        val startX = topLeft.a.toInt()
        val startY = topLeft.b.toInt()
        val endX = topRight.a.toInt()
        val endY = topRight.b.toInt()
        val horizontalAverage = estimateModuleSize(startX, startY, endX, endY)
        val verticalAverage = estimateModuleSize(
            startX = topRight.a.toInt(),
            startY = endY,
            endX = topLeft.a.toInt(),
            endY = startY
        )
        // A NaN run means that direction found no complete run, so the other one is used alone;
        // with runs of 70 and 84 the result is (70 + 84) / 14 = 11.
        return when {
            horizontalAverage.isNaN() -> verticalAverage / 7.0f
            verticalAverage.isNaN() -> horizontalAverage / 7.0f
            else -> (horizontalAverage + verticalAverage) / 14.0f
        }
    }

    /**
     * Detaches the listener of the RecognitionTask held as the TaggedAdapter's target, so it
     * receives no further callbacks.
     */
    fun clearListener() {
        ((payload as TaggedAdapter).target as RecognitionTask).setListener(null)
    }

    override suspend fun getValue(): Any? {
        return payload
    }

    // Scans the search region row by row, alternating outward from its middle row.
    fun findAlignmentPattern(
        overallEstModuleSize: Float,
        allowanceFactor: Float,
        estAlignmentX: Int,
        estAlignmentY: Int,
    ): sd.a_2 {
        // With a module size of 5 and a factor of 4 the allowance is 20, so an estimate at x 100
        // searches from 80 to 120, clamped to 0 and image.a - 1.
        val allowance = (allowanceFactor * overallEstModuleSize).toInt()
        val alignmentAreaLeftX = max(0, estAlignmentX - allowance)
        val image = payload as hd.b_2
        val alignmentAreaWidth = min(image.a - 1, estAlignmentX + allowance) - alignmentAreaLeftX
        val minimumSize = 3.0f * overallEstModuleSize
        // A region narrower or shorter than three module sizes (15 in that example) cannot be
        // searched and ends the attempt.
        if (alignmentAreaWidth < minimumSize) {
            throw NotFoundException.c
        }
        val alignmentAreaTopY = max(0, estAlignmentY - allowance)
        val alignmentAreaHeight = min(image.b - 1, estAlignmentY + allowance) - alignmentAreaTopY
        if (alignmentAreaHeight < minimumSize) {
            throw NotFoundException.c
        }

        val alignmentFinder = sd.b_2(
            payload as hd.b_2,
            alignmentAreaLeftX,
            alignmentAreaTopY,
            alignmentAreaWidth,
            alignmentAreaHeight,
            overallEstModuleSize
        )
        val startX = alignmentFinder.c
        val maxX = alignmentFinder.e + startX
        val height = alignmentFinder.f
        // The scan starts on the region's middle row, so a pattern near the estimate is met first.
        val middleY = height / 2 + alignmentFinder.d
        val count = IntArray(3)

        for (row in 0 until height) {
            // Rows 0, 1, 2, 3 and 4 map to offsets 0, -1, +1, -2 and +2 from middleY.
            val y = (if ((row and 1) == 0) (row + 1) / 2 else -((row + 1) / 2)) + middleY
            count[0] = 0
            count[1] = 0
            count[2] = 0
            var j = startX
            val searchImage = alignmentFinder.a

            // Skip the white pixels before the first black one.
            while (j < maxX && !searchImage.b(j, y)) {
                j++
            }
            // State 1 counts pixels where searchImage.b is true into count[1]; a false pixel moves
            // to state 2, and the next true pixel there triggers a check of the three counts.
            var currentState = 0
            while (j < maxX) {
                if (searchImage.b(j, y)) {
                    if (currentState == 1) {
                        count[1]++
                    } else if (currentState == 2) {
                        if (alignmentFinder.a(count)) {
                            val confirmed = alignmentFinder.b(count, y, j)
                            if (confirmed != null) {
                                return confirmed
                            }
                        }
                        // When the check fails, the last run moves to count[0] and the current
                        // pixel starts a new count[1], so overlapping candidates are still tested.
                        count[0] = count[2]
                        count[1] = 1
                        count[2] = 0
                        currentState = 1
                    } else {
                        currentState++
                        count[currentState]++
                    }
                } else {
                    if (currentState == 1) {
                        currentState++
                    }
                    count[currentState]++
                }
                j++
            }
            // A row that ends inside a candidate is checked once more, with maxX as the end
            // column.
            if (alignmentFinder.a(count)) {
                val confirmed = alignmentFinder.b(count, y, maxX)
                if (confirmed != null) {
                    return confirmed
                }
            }
        }

        // If no row confirmed a centre, the first entry of alignmentFinder.b is returned; only an
        // empty list throws.
        val possibleCenters = alignmentFinder.b
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.c
        }
        return possibleCenters[0] as sd.a_2
    }

    // Estimates the symbol size from the finder patterns and samples its modules into a square grid.
    fun sampleGrid(patterns: sd.e_2): hd.d_2 {
        val topLeft = patterns.b
        val topRight = patterns.c
        val topRightSize = averageModuleSize(topLeft, topRight)
        val bottomLeft = patterns.a
        // The final module size is the mean of the two averageModuleSize results, along the top
        // edge and the left edge.
        val moduleSize = (averageModuleSize(topLeft, bottomLeft) + topRightSize) / 2.0f
        // A module smaller than one pixel cannot be sampled, so the points are rejected.
        if (moduleSize < 1.0f) {
            throw NotFoundException.c
        }

        val widthModules = cd.d_2.a(topLeft, topRight) / moduleSize
        // Rounds half away from zero: 20.6 becomes 21 and -2.6 becomes -3.
        val roundedWidth = (widthModules + (if (widthModules < 0.0f) -0.5f else 0.5f)).toInt()
        val heightModules = cd.d_2.a(topLeft, bottomLeft) / moduleSize
        val estimate = ((heightModules + (if (heightModules < 0.0f) -0.5f else 0.5f)).toInt() + roundedWidth) / 2
        var dimension = estimate + 7
        // The size is forced to a remainder of 1 mod 4: an estimate of 21 gives 28, and since 28
        // and 3 is 0 it becomes 29; 23 gives 30, then 29; 22 keeps 29; 20 gives 27, and remainder
        // 3 throws.
        when (dimension and 3) {
            0 -> dimension = estimate + 8
            2 -> dimension = estimate + 6
            3 -> throw NotFoundException.c
        }
        rd.f_2.e
        // Any dimension that reaches this check without a remainder of 1 mod 4 is reported as a
        // format error rather than a missing pattern.
        if (dimension % 4 != 1) {
            throw FormatException.a()
        }
        // A dimension of 29 asks rd.f_2.c for index 3; an index it rejects with
        // IllegalArgumentException becomes a FormatException.
        val version = try {
            rd.f_2.c((dimension - 17) / 4)
        } catch (e: IllegalArgumentException) {
            throw FormatException.a()
        }
        val dimensionForVersion = version.a * 4 + 10
        val centerCount = version.b.size

        val topLeftY = topLeft.b
        val topLeftX = topLeft.a
        val topRightY = topRight.b
        val topRightX = topRight.a
        val bottomLeftY = bottomLeft.b
        val bottomLeftX = bottomLeft.a

        var alignmentPattern: cd.d_2? = null
        if (centerCount > 0) {
            // With version.a equal to 3, dimensionForVersion is 22 and the correction is 1 - 3/22,
            // about 0.864, applied from the top-left point toward the fourth corner of the
            // parallelogram.
            val correction = 1.0f - 3.0f / dimensionForVersion
            val estAlignmentX = FloatMath.scaleFrom(topRightX - topLeftX + bottomLeftX, topLeftX, correction, topLeftX).toInt()
            val estAlignmentY = FloatMath.scaleFrom(topRightY - topLeftY + bottomLeftY, topLeftY, correction, topLeftY).toInt()
            // Widen the search area step by step until a pattern is found.
            var factor = 4
            // Factors 4, 8 and 16 are tried in turn; after 16 fails the shift gives 32, the loop
            // ends, and alignmentPattern stays null.
            while (factor <= 16) {
                try {
                    alignmentPattern = findAlignmentPattern(moduleSize, factor.toFloat(), estAlignmentX, estAlignmentY)
                    break
                } catch (e: NotFoundException) {
                    factor = factor shl 1
                }
            }
        }

        // For dimension 29 this is 25.5, so without an alignment pattern the source corners sit at
        // 3.5 and 25.5; with one, the bottom-right source moves in to 22.5.
        val dimMinusThree = dimension - 3.5f
        val bottomRightX: Float
        val bottomRightY: Float
        val sourceBottomRight: Float
        // A found pattern replaces the parallelogram's fourth corner, and its grid position is
        // three modules further in.
        if (alignmentPattern != null) {
            bottomRightX = alignmentPattern.a
            bottomRightY = alignmentPattern.b
            sourceBottomRight = dimMinusThree - 3.0f
        } else {
            bottomRightX = topRightX - topLeftX + bottomLeftX
            bottomRightY = bottomLeftY + (topRightY - topLeftY)
            sourceBottomRight = dimMinusThree
        }

        // Inverse of the square-to-grid mapping, as its adjoint.
        val square = hd.f_2.a(3.5f, 3.5f, dimMinusThree, 3.5f, sourceBottomRight, sourceBottomRight, 3.5f, dimMinusThree)
        // Cofactors of the square mapping; the determinant is left out because every mapped point
        // is divided by its own denominator, so a common scale cancels.
        val s11 = square.e * square.i - square.f * square.h
        val s12 = square.f * square.g - square.d * square.i
        val s13 = square.d * square.h - square.e * square.g
        val s21 = square.c * square.h - square.b * square.i
        val s22 = square.i * square.a - square.c * square.g
        val s23 = square.g * square.b - square.h * square.a
        val s31 = square.b * square.f - square.c * square.e
        val s32 = square.c * square.d - square.f * square.a
        val s33 = square.a * square.e - square.b * square.d

        val quad = hd.f_2.a(topLeft.a, topLeft.b, topRight.a, topRight.b, bottomRightX, bottomRightY, bottomLeft.a, bottomLeft.b)
        // Multiplies the quad mapping by those cofactors, giving one transform that takes grid
        // coordinates straight to image coordinates.
        val a11 = quad.g * s31 + (quad.d * s21 + quad.a * s11)
        val a21 = quad.g * s32 + (quad.d * s22 + quad.a * s12)
        val a31 = quad.g * s33 + (quad.d * s23 + quad.a * s13)
        val a12 = quad.h * s31 + (quad.e * s21 + quad.b * s11)
        val a22 = quad.h * s32 + (quad.e * s22 + quad.b * s12)
        val a32 = quad.h * s33 + (quad.e * s23 + quad.b * s13)
        val a13 = s31 * quad.i + (s21 * quad.f + s11 * quad.c)
        val a23 = s32 * quad.i + (s22 * quad.f + s12 * quad.c)
        val a33 = quad.i * s33 + (quad.f * s23 + quad.c * s13)

        // Guards the bit grid allocation against a zero or negative size.
        if (dimension <= 0) {
            throw NotFoundException.c
        }
        val bits = hd.b_2(dimension, dimension)
        val pointCount = dimension * 2
        val points = FloatArray(pointCount)
        // Each row samples the centre of every module, x = column + 0.5 and y = row + 0.5, so 29
        // modules fill 58 floats per row.
        for (row in 0 until dimension) {
            val rowCenter = row + 0.5f
            for (i in 0 until pointCount step 2) {
                points[i] = (i / 2) + 0.5f
                points[i + 1] = rowCenter
            }
            for (i in 0 until pointCount step 2) {
                val x = points[i]
                val y = points[i + 1]
                // A projective division: numerator and denominator both depend on x and y, so
                // straight grid lines may converge in the image.
                val denominator = a23 * y + a13 * x + a33
                points[i] = (a21 * y + a11 * x + a31) / denominator
                points[i + 1] = (y * a22 + x * a12 + a32) / denominator
            }

            val image = payload as hd.b_2
            val imageWidth = image.a
            val imageHeight = image.b

            // Pull points lying just outside the image back onto its edge, from both ends.
            var offset = 0
            var nudged = true
            // Walks from the left end while points keep needing a nudge, and stops at the first
            // point whose x is inside and whose y lies on no edge.
            while (offset < pointCount && nudged) {
                val x = points[offset].toInt()
                val y = points[offset + 1].toInt()
                // toInt truncates toward zero, so x = -1.9 counts as -1 and is moved to 0, while
                // -2.1 counts as -2 and throws.
                if (x < -1 || x > imageWidth || y < -1 || y > imageHeight) {
                    throw NotFoundException.c
                }
                if (x == -1) {
                    points[offset] = 0.0f
                    nudged = true
                } else if (x != imageWidth) {
                    nudged = false
                } else {
                    points[offset] = (imageWidth - 1).toFloat()
                    nudged = true
                }
                if (y == -1) {
                    points[offset + 1] = 0.0f
                    nudged = true
                } else if (y == imageHeight) {
                    points[offset + 1] = (imageHeight - 1).toFloat()
                    nudged = true
                }
                offset += 2
            }

            // The same clamp runs from the right end, since points past the right or bottom edge
            // cluster there.
            offset = pointCount - 2
            nudged = true
            while (offset >= 0 && nudged) {
                val x = points[offset].toInt()
                val y = points[offset + 1].toInt()
                if (x < -1 || x > imageWidth || y < -1 || y > imageHeight) {
                    throw NotFoundException.c
                }
                if (x == -1) {
                    points[offset] = 0.0f
                    nudged = true
                } else if (x != imageWidth) {
                    nudged = false
                } else {
                    points[offset] = (imageWidth - 1).toFloat()
                    nudged = true
                }
                if (y == -1) {
                    points[offset + 1] = 0.0f
                    nudged = true
                } else if (y == imageHeight) {
                    points[offset + 1] = (imageHeight - 1).toFloat()
                    nudged = true
                }
                offset -= 2
            }

            // A pixel the image reports as set marks column i / 2 of this row; a read that is
            // still out of range becomes NotFoundException.
            for (i in 0 until pointCount step 2) {
                try {
                    if (image.b(points[i].toInt(), points[i + 1].toInt())) {
                        bits.c(i / 2, row)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    throw NotFoundException.c
                }
            }
        }

        // The points are returned in the order bottom-left, top-left, top-right, with the
        // alignment pattern appended when one was found.
        val resultPoints = if (alignmentPattern == null) {
            arrayOf<cd.d_2>(bottomLeft, topLeft, topRight)
        } else {
            arrayOf<cd.d_2>(bottomLeft, topLeft, topRight, alignmentPattern)
        }
        return hd.d_2(bits, resultPoints)
    }

    override fun newTask(): BoundTask {
        return BoundTask(this, 2)
    }

    /**
     * A missing quirk gives false; with a quirk, every device below API 28 gives true.
     */
    fun shouldUseTorchFor3a(): Boolean {
        var shouldUse = false
        val quirk = payload as TorchFlashRequiredFor3aUpdateQuirk?
        if (quirk != null) {
            val flashModeAvailable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                false
            } else {
                // From API 28 the answer is true only when s.k_2.n(quirk.a, 5) does not return 5.
                s.k_2.n(quirk.a, 5) == 5
            }
            if (!flashModeAvailable) {
                shouldUse = true
            }
        }
        D.i_2.b("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $shouldUse")
        return shouldUse
    }

    // Length of the black-white-black run along the line, walked with Bresenham steps.
    fun computeTransitionDistance(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
    ): Float {
        // For a line steeper than 45 degrees the axes are swapped, so x is always the axis stepped
        // every iteration.
        val steep = abs(endY - startY) > abs(endX - startX)
        var x1 = startX
        var y1 = startY
        var x2 = endX
        var y2 = endY

        if (steep) {
            var swap = x1
            x1 = y1
            y1 = swap

            swap = x2
            x2 = y2
            y2 = swap
        }

        val dx = abs(x2 - x1)
        val dy = abs(y2 - y1)
        // Starting the error at minus half of dx centres the steps: a line from (0, 0) to (10, 5)
        // rises one y for every second x.
        var error = -dx / 2
        val xstep = if (x1 < x2) 1 else -1
        val ystep = if (y1 < y2) 1 else -1

        var state = 0
        val xLimit = x2 + xstep
        var x = x1
        var y = y1
        while (x != xLimit) {
            val realX = if (steep) y else x
            val realY = if (steep) x else y

            // State 0 advances on a pixel where b is false, state 1 on one where it is true, and a
            // further false pixel in state 2 ends the run with its distance from the start.
            if ((state == 1) == (payload as hd.b_2).b(realX, realY)) {
                if (state == 2) {
                    return sqrt(((y - y1) * (y - y1) + (x - x1) * (x - x1)).toDouble()).toFloat()
                }
                state++
            }

            error += dy

            // Reaching y2 while another y step is due means the line is used up, so the walk stops
            // early.
            if (error > 0) {
                if (y == y2) {
                    break
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }

        // The run ended at the end of the line.
        if (state == 2) {
            // The distance is measured to xLimit, one step past the end point, so a run that fills
            // the line to its end still gets a length.
            return sqrt(((y2 - y1) * (y2 - y1) + (xLimit - x1) * (xLimit - x1)).toDouble()).toFloat()
        }
        // NaN marks a line on which fewer than three changes were seen.
        return Float.NaN
    }

    // Measures the run both ways, clipping the mirrored end point to the image.
    fun estimateModuleSize(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
    ): Float {
        // The first run goes from the start toward the end point; the second goes the same
        // distance the opposite way from the same start.
        val result = computeTransitionDistance(startX, startY, endX, endY)

        // From startX 50 toward endX 80 the mirror is 20 with scale 1; from startX 10 toward 80 it
        // would be -60, so the scale becomes 10/70 and the end is clipped to 0.
        var otherToX = startX - (endX - startX)
        val image = payload as hd.b_2
        var otherToY = 0
        val scaleX: Float
        if (otherToX < 0) {
            scaleX = startX.toFloat() / (startX - otherToX)
            otherToX = 0
        } else {
            val width = image.a
            if (otherToX >= width) {
                scaleX = (width - 1 - startX).toFloat() / (otherToX - startX)
                otherToX = width - 1
            } else {
                scaleX = 1.0f
            }
        }

        val startYFloat = startY.toFloat()
        // The y offset is shortened by scaleX, so the mirrored line keeps its direction while
        // staying inside the left or right edge.
        val projectedY = (startYFloat - (endY - startY) * scaleX).toInt()
        val scaleY: Float
        // When the projected y is negative, otherToY keeps its starting value of 0 and the x
        // offset is shortened again by scaleY.
        if (projectedY < 0) {
            scaleY = startYFloat / (startY - projectedY)
        } else {
            val height = image.b
            if (projectedY >= height) {
                scaleY = (height - 1 - startY).toFloat() / (projectedY - startY)
                otherToY = height - 1
            } else {
                otherToY = projectedY
                scaleY = 1.0f
            }
        }

        // Both runs contain the start pixel, so one pixel is subtracted from their sum.
        return computeTransitionDistance(startX, startY, ((otherToX - startX) * scaleY + startX).toInt(), otherToY) + result - 1.0f
    }

    override fun combine(other: ValueMatcher): CombinedMatcher {
        return Matchers.combine(this, other)
    }

    /**
     * Kind 26 holds a ResourceProvider built on the given context.
     */
    constructor(context: Context) {
        kind = 26
        val provider = ResourceProvider(context)
        payload = provider
    }

    /**
     * Kind 23 holds a counter starting at 0.
     */
    constructor(executor: D.k_2) {
        kind = 23
        payload = AtomicInteger(0)
    }

    /**
     * Kind 28 stores whatever quirks.b returns for the torch quirk class; a null result makes
     * shouldUseTorchFor3a return false.
     */
    constructor(quirks: B.s0_2) {
        kind = 28
        payload = quirks.b(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 1
        // On API 25 (N_MR1) or later the content info is a k2.e_2; below it a ContentInfoHolder
        // tagged 23 with the same three values.
        payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            k2.e_2(contentUri, description, linkUri)
        } else {
            ContentInfoHolder(23, contentUri, description, linkUri)
        }
    }

    // onChange branches no code creates
    fun onChangeLibraryCases() {
        // Each branch reads the text of its binding's field through app.util2.S_2.a and passes it
        // to inputText.h; when the view model is null the text is dropped.
        when (kind) {
            3 -> {
                val binding = payload as AddMoneyEnterDetailsBindingImpl
                val text = app.util2.S_2.a(binding.inputField)
                binding.viewModel?.inputText?.h(text)
            }

            4 -> {
                val binding = payload as EnterEmailOrPhoneOtpBindingImpl
                val text = app.util2.S_2.a(binding.inputField)
                binding.viewModel?.inputText?.h(text)
            }

            5 -> {
                val binding = payload as MerchantDetailsBindingImpl
                val text = app.util2.S_2.a(binding.inputField)
                binding.viewModel?.inputText?.h(text)
            }

            6 -> {
                val binding = payload as NewSetSecurityQuestionBindingImpl
                val text = app.util2.S_2.a(binding.inputField)
                binding.viewModel?.inputText?.h(text)
            }
            8 -> {
                val binding = payload as CashWithdrawalListBindingImpl
                val text = app.util2.S_2.a(binding.inputField)
                binding.viewModel?.inputText?.h(text)
            }

            9 -> {
                val binding = payload as EmailValidationBindingImpl
                val text = app.util2.S_2.a(binding.inputField)
                binding.viewModel?.inputText?.h(text)
            }
            12 -> {
                val binding = payload as FormInputBinding
                val text = app.util2.S_2.a(binding.inputField)
                binding.viewModel?.inputText?.h(text)
            }
            // Kind 14 reads a cast inputView and stores the text in the field data's value; when
            // there is no field data nothing is stored.
            14 -> {
                val binding = payload as PayBillInputFieldBinding
                val text = app.util2.S_2.a(binding.inputView as TypefacedEditText)
                val fieldData = binding.fieldData as PayBillInputFieldData?
                fieldData?.value?.h(text)
            }
            else -> {
                // Every kind not listed above lands here, so its payload must be an
                // InputFieldBindingImpl or the cast fails.
                val binding = payload as InputFieldBindingImpl
                val text = app.util2.S_2.a(binding.inputField)
                binding.viewModel?.inputText?.h(text)
            }
        }
    }
}
}
