/*
 * Implements many unrelated callback interfaces in one class and picks each method's behaviour
 * from the integer type fixed at construction. The branches cover transition events, registrar
 * components, config results turned into tasks, sRGB gamma, device description strings and
 * crash-report JSON parsing. Methods without branches ignore type. The class holds no state
 * besides type, so an instance can be reused freely. Parsing a type 25 object creates a type 27
 * instance to read its frames.
 */
package app.dispatch

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import android.view.Surface
import animation.Easing
import callback.ErrorCallback
import camera.PendingSurface
import camera.SurfaceRenderer
import color.GammaFunction
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.google.android.material.textfield.x
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.webengage.sdk.android.WebEngage
import app.di.ComponentContainer
import app.di.ComponentFactory
import app.di.RegistrarSource
import config.ConfigConsumer
import config.ConfigSource
import configresult.ConfigEntry
import configresult.ConfigSnapshot
import crashreport.BinaryImage
import crashreport.FrameList
import crashreport.ReportEncoding
import crashreport.ReportFile
import crashreport.ThreadReport
import java.io.IOException
import preview.CameraPreviewView
import reportjson.ReportJsonParser
import task.CompletionListener
import task.FailureListener
import task.PendingTask
import task.ResultContinuation
import app.binding.recycler.TaskHelper
import transition.TransitionCallback
import transition.TransitionNotifier
import transition.TransitionSubject
import app.common.Dispatchers

class TaskDispatcher(val type: Int):
    ResultContinuation, ComponentFactory, SurfaceRenderer, FailureListener, GammaFunction,
    RegistrarSource, ConfigConsumer, TransitionNotifier, Easing, ErrorCallback,
    x, CompletionListener {

    /**
     * The preview view argument is not stored. Every instance built this way has type 9, so handle
     * calls onResume, gamma returns its input, and parseJson falls back to parseFrame.
     */
    constructor(previewView: CameraPreviewView) : this(9)

    // Forwards the transition event selected by type to the listener
    override fun handle(listener: TransitionCallback, subject: TransitionSubject, reverse: Boolean) {

        // Only 16 through 19 map to specific events; every other type calls onResume.
        when (type) {
            16 -> {
                listener.onStart(subject)
            }
            17 -> {
                listener.onEnd(subject)
            }
            18 -> {
                listener.onCancel(subject)
            }
            19 -> {
                listener.onPause()
            }
            else -> {
                listener.onResume()
            }
        }

    }

    override fun configure(
        builder: ConfigSource
    ) {
    }

    override fun getComponents(
        registrar: ComponentRegistrar
    ): List<*> {
        // Returns the registrar's own component list unchanged, whatever the type.
        return registrar.getComponents()
    }

    override fun create(
        container: ComponentContainer
    ): Any {
        // Type 2 delegates to RemoteConfigRegistrar and every other type to AbtRegistrar, each
        // given the same container.
        return when(this.type) {
            2 -> {
                RemoteConfigRegistrar.a(container)
            }

            else -> {
                AbtRegistrar.a(container)
            }
        }
    }

    override fun toTask(
        o: Any
    ): PendingTask {
        return when(this.type) {
            0 -> {
                // The casts only check the argument. A wrong class throws ClassCastException
                // before any task exists; otherwise a task already completed with a null result is
                // returned. Type 0 expects ConfigEntry and all other types expect ConfigSnapshot.
                o as ConfigEntry
                TaskHelper.completed(null)
            }

            else -> {
                 o as ConfigSnapshot
                 TaskHelper.completed(null)
             }
        }
    }

    override fun scale(
        f: Float
    ): Float {
        // Identity easing: 0.25 maps to 0.25 for every type.
        return f
    }


    // 11 encodes and 12 decodes with sRGB transfer constants, keeping the input's sign
    override fun gamma(
        d: Double
    ): Double {
        return when(this.type) {
            11 -> {
                val posDouble = if (d < 0.0) -d else d
                // Worked example: 0.214 is above the threshold, pow gives about 0.526, subtracting
                // 0.0521 leaves 0.474, and dividing by 0.9479 gives 0.5. An input of 0.002 falls
                // below the threshold and becomes about 0.0258. An input of -0.214 gives -0.5.
                if (posDouble >= 0.0031308049535603718) {
                    Math.copySign((Math.pow(posDouble, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991, d)
                } else Math.copySign(posDouble / 0.07739938080495357, d)
            }

            12 -> {
                 val posDouble = if (d < 0.0) -d else d
                 Math.copySign(
                     if (posDouble >= 0.04045) {
                         // Worked example: 0.5 becomes 0.9479 × 0.5 + 0.0521 = 0.526, and raising
                         // that to 2.4 gives about 0.214, which inverts the type 11 example. An
                         // input of 0.01 falls under 0.04045 and becomes 0.000774.
                         Math.pow(0.9478672985781991 * posDouble + 0.05213270142180095, 2.4)
                     } else posDouble * 0.07739938080495357,
                     d
                 )
             }

            else -> {
                // Every type other than 11 and 12 returns d unchanged.
                d
            }
        }
    }

    // Passes the task's result to WebEngage as the registration ID
    override fun onSuccess(
        task: PendingTask
    ) {
        val instance = App.instance
        val registrationId: String?
        try {
            // An Exception from the cast or from the WebEngage call is caught and printed, so it
            // does not propagate. A null result is passed on as null.
            registrationId = task.getResult() as String?
            WebEngage.get().setRegistrationID(registrationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(
        e: Exception
    ) {
    }

    override fun onError(
        e: Exception
    ) {
        // Only type 10 logs the exception; every other type drops it.
        when(this.type) {
            10 -> {
                AppLogger.d("u", "Failure Sms retriever api task with exception $e")
            }
            else -> {

            }
        }
    }

    fun describeDevice(
        context: Context
    ): String {
        return when(this.type) {
            4 -> {
                // Types 4 and 5 return the target or minimum SDK level as a decimal string, or an
                // empty string when applicationInfo is null.
                return context.getApplicationInfo()?.let {
                    it.targetSdkVersion.toString()
                } ?: ""
            }

            5 -> {
                return context.getApplicationInfo()?.let {
                    it.minSdkVersion.toString()
                } ?: ""
            }

            6 -> {
                val buildVersion = Build.VERSION.SDK_INT
                // The checks run in order, so a device reporting both television and watch
                // features yields "tv". Embedded is checked only on API 26 or later, and no match
                // gives an empty string.
                return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (buildVersion >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }

            else -> {
                 // getInstallerPackageName gives null when no installer is recorded, and that case
                 // returns "". Otherwise the name is passed through FirebaseCommonRegistrar.a.
                 val installerPackageName =
                     context.getPackageManager().getInstallerPackageName(
                         context.getPackageName()
                     )
                 return installerPackageName?.let {
                     FirebaseCommonRegistrar.a(
                         installerPackageName
                     )
                 } ?: ""
             }
        }
    }

    override fun renderTo(
        request: PendingSurface
    ) {
        // The texture is created with name 0 and detached from the GL context, and its default
        // buffer size is set to the requested resolution; the Surface wraps that texture.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)

        // The lambda passed to provide, run on the shared executor, releases the surface before
        // the texture it wraps.
        request.provide(surface, Dispatchers.executor()) {
            surface.release()
            texture.release()
        }
    }

    // Reads one crash report JSON object of the kind selected by type
    @Throws(IOException::class)
    fun parseJson(
        reader: JsonReader
    ): Any {
        // The leading space matches the other property labels, so an absent name reads "Missing
        // required properties: name".
        val nameField = " name"

        when(this.type) {
            24 -> {
                 var tempcontents: ByteArray?
                 var tempfilename: String?

                 reader.beginObject()
                 var contents: ByteArray? = null
                 var filename: String? = null
                 while (reader.hasNext()) {
                     when (reader.nextName()) {
                         "filename" -> {
                             tempfilename = reader.nextString()
                             if (tempfilename == null) {
                                 throw java.lang.NullPointerException("Null filename")
                             }
                             filename = tempfilename
                         }

                         "contents" -> {
                             // Flag 2 is Base64.NO_WRAP. Malformed Base64 makes decode throw
                             // IllegalArgumentException out of this method.
                             tempcontents = Base64.decode(reader.nextString(), 2)
                             if (tempcontents == null) {
                                 throw java.lang.NullPointerException("Null contents")
                             }
                             contents = tempcontents
                         }

                         else -> {
                             // Unknown keys are skipped, so extra fields in the object do not stop
                             // parsing.
                             reader.skipValue()
                         }
                     }
                 }
                 reader.endObject()
                 // Each absent required key is appended in order with a leading space. For
                 // example, if both are absent the message is "Missing required properties:
                 // filename contents".
                 var missing: String? = ""

                 if (filename == null) {
                     var previous: String? = missing
                     missing = previous + " filename"
                 }
                 if (contents == null) {
                     var previous: String? = missing
                     missing = previous + " contents"
                 }
                 // The check runs after endObject, so the reader has consumed the whole object
                 // even when this throws.
                 if (missing!!.isEmpty()) {
                     
                     return ReportFile(
                         filename, contents
                     )
                 }
                 
                 throw java.lang.IllegalStateException("Missing required properties:" +
                         missing)
             }

            25 -> {
                 var importance: Int? = null
                 var tempname: String?
                 var tempframes: FrameList?

                 reader.beginObject()
                 var name: String? = null
                 var frames: FrameList? = null
                 while (reader.hasNext()) {
                     when (reader.nextName()) {
                         "name" -> {
                             tempname = reader.nextString()
                             if (
                                 tempname == null
                             ) {
                                 throw java.lang.NullPointerException("Null name")
                             }
                             name = tempname
                         }

                         "importance" -> {
                             // importance has no default, so an object without it fails the
                             // required check even when name and frames are present.
                             importance = reader.nextInt()
                         }

                         "frames" -> {
                             // Reads the frames array with a type 27 dispatcher. In this class,
                             // type 27 takes the else branch of parseJson, which calls parseFrame.
                             tempframes = ReportJsonParser.parseArray(
                                 reader,
                                 TaskDispatcher(27)
                             )
                             frames = tempframes
                         }

                         else -> {
                             reader.skipValue()
                         }
                     }
                 }
                 reader.endObject()
                 var missing: String? = ""

                 if (name == null) {
                     var previous: String? = missing
                     missing = previous + nameField
                 }
                 if (importance == null) {
                     var previous: String? = missing
                     missing = previous + " importance"
                 }
                 if (frames == null) {
                     var previous: String? = missing
                     missing = previous + " frames"
                 }
                 // Worked example: an object holding only name fails with "Missing required
                 // properties: importance frames".
                 if (missing!!.isEmpty()) {
                     
                     return ThreadReport(
                         name, importance, frames
                     )
                 }
                 
                 throw java.lang.IllegalStateException("Missing required properties:" +
                         missing)
             }

            26 -> {
                 var tempuuid: ByteArray
                 var tempname: String?

                 reader.beginObject()
                 var baseAddress: Long? = null
                 var size: Long? = null
                 var name: String? = null
                 var uuid: String? = null
                 while (reader.hasNext()) {
                     when (reader.nextName()) {
                         "baseAddress" -> {
                             baseAddress = reader.nextLong()
                         }

                         "size" -> {
                             size = reader.nextLong()
                         }

                         "name" -> {
                             tempname = reader.nextString()
                             if (tempname == null) {
                                 throw java.lang.NullPointerException("Null name")
                             }
                             name = tempname
                         }

                         "uuid" -> {
                             // uuid is optional: its Base64 text is decoded to bytes and turned
                             // into a String with ReportEncoding.charset. If the key is absent,
                             // uuid stays null and BinaryImage receives null.
                             tempuuid = Base64.decode(reader.nextString(), 2)
                             uuid = String(
                                 tempuuid,
                                 ReportEncoding.charset
                             )
                         }

                         else -> {
                             reader.skipValue()
                         }
                     }
                 }
                 reader.endObject()
                 var missing: String? = ""

                 if (baseAddress == null) {
                     var previous: String? = missing
                     missing = previous + " baseAddress"
                 }
                 if (size == null) {
                     var previous: String? = missing
                     missing = previous + " size"
                 }
                 if (name == null) {
                     var previous: String? = missing
                     missing = previous + nameField
                 }
                 // baseAddress and size have both passed the missing check at this point, so the
                 // !! operators below cannot throw.
                 if (missing!!.isEmpty()) {
                     
                     return BinaryImage(
                         baseAddress!!, name,
                         size!!, uuid
                     )
                 }
                 
                 throw java.lang.IllegalStateException("Missing required properties:" +
                         missing)
             }

            else -> {
                // Types other than 24, 25 and 26, including 27 used for frames, read a single
                // frame through parseFrame.
                return ReportJsonParser.parseFrame(reader)
            }
        }
    }
}
