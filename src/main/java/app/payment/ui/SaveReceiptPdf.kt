/*
 * Saves the receipt as a one-page PDF in the public Downloads folder, then shows a toast. It shows
 * the included receipt view, waits 100 ms, captures its root layout as a bitmap and hides the view
 * again at the end. The page has the bitmap's size, is filled white and gets the bitmap drawn at
 * its origin. On API 29 and later the file is written through a MediaStore Downloads entry;
 * earlier versions write the file directly and pass it to the media scanner.
 */
package app.payment.ui

import android.content.ContentValues
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import app.binding.ViewUtils
import app.media.MediaScanListener
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SaveReceiptPdf(private val owner: PaymentResultFragment) {
    suspend operator fun invoke() {
        owner.viewBinding.includedBinding.root.visibility = View.VISIBLE
        kotlinx.coroutines.delay(100L)
        val context = owner.requireContext()
        val includedView = owner.viewBinding.includedBinding.rootLayout
        // The !! throws if the capture returns null; this is before the try block, so that
        // exception is not caught here.
        val bitmap = ViewUtils.captureView(includedView)!!

        val reference = owner.viewModel.referenceState.value.value
        val successDto = owner.viewModel.successDto.value as SuccessDto?
        val timestamp = successDto?.txnId ?: System.currentTimeMillis()
        val reference1 = StringResolver.format(owner, reference, timestamp)

        val pdfDocument = PdfDocument()
        // Page number 1, sized in the bitmap's pixels, so the capture maps one-to-one onto the
        // page.
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        val page = pdfDocument.startPage(pageInfo)
        val canvas = page.canvas
        val paint = Paint()
        paint.color = Color.parseColor("#FFFFFF")

        // Filling the whole page white first makes transparent parts of the capture render white.
        canvas.drawPaint(paint)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        pdfDocument.finishPage(page)

        val fileName = "$reference1.pdf"
        var success = false

        try {
            if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                // insert can return null; the !! below then throws, and the outer catch turns that
                // into the failure toast.
                val uri = context.contentResolver.insert(externalUri, values)

                uri.let {
                    val output = context.contentResolver.openOutputStream(it!!)
                    output.use { pdfDocument.writeTo(output) }
                }
            } else {
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(downloadsDir.toString() + File.separator + fileName)
                try {
                    val fileOutputStream = FileOutputStream(file.toString())
                    fileOutputStream.use { pdfDocument.writeTo(fileOutputStream) }

                    val paths = arrayOfNulls<String>(1)
                    paths[0] = file.absolutePath
                    // The scan registers the new file with the media store; on newer versions the
                    // insert above already does that.
                    MediaScannerConnection.scanFile(context, paths, null, MediaScanListener())
                } catch (e: FileNotFoundException) {
                    // Both rethrown exceptions reach the outer catch, which prints them and leaves
                    // success false.
                    throw e
                } catch (e: IOException) {
                    throw e
                }
            }
            // Reached only when the chosen branch finished without throwing; the document is
            // closed in finally either way.
            success = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            pdfDocument.close()
        }

        val messageState = if (success) {
            owner.viewModel.successMessageState.value
        } else {
            owner.viewModel.failureMessageState()
        }
        val text = StringResolver.resolve(owner, messageState.value)
        Toast.makeText(owner.requireContext(), text, Toast.LENGTH_LONG).show()
        owner.viewBinding.includedBinding.root.visibility = View.GONE
    }
}
