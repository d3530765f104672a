/*
 * Holds the shared state of a screen as bindable value holders and one-shot event channels, and
 * turns calls such as showError, postScreen or postToast into writes on those holders for
 * observers to pick up. Error state runs through showError, which raises retryState and then shows
 * either the no-connection text or the caller's message, each with its own fixed icon value;
 * resetState clears all three again. Navigation requests leave as a triple of screen name,
 * optional Bundle and a login flag on navigationEvents, or as a pair on pairEvents. Subclasses
 * supply a label map from string-resource key name to ObservableField, and
 * initialiseStaticDataListener fills each field from the app's strings; in the same way,
 * liveEventMap asks the subclass once, on first read, for its shared events. The long run of
 * holders declared with by lazy, and the label holders further down, are only built when first
 * read, and the companion turns a field's value (text or an Int id) into a String.
 */
package app.resources4

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.ViewModel
import binding.ObservableValue
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import com.zalmevex.africa.selfcare.utils.AppResources

open class HomeViewModel : ViewModel() {

    /**
     * Carries screen requests as (screen name, optional Bundle, login flag). In this class
     * postScreen is its only sender, reached also through navigate, launchHome and
     * onSessionExpired, so the flag is true unless a caller passes false explicitly.
     */
    val navigationEvents: SingleLiveEvent<Triple<String, Bundle?, Boolean>> = SingleLiveEvent()
    /**
     * Starts as false, and in this class only setLoading writes it. Like the other holders it is
     * typed Any?, so a reader must cast the value back to Boolean itself.
     */
    val loading: ObservableValue<Any?> = ObservableValue(false)
    val booleanState: ObservableValue<Any?> = ObservableValue(false)
    /**
     * Starts as true, unlike the other Boolean holders. In this class setLoadingDone is its only
     * writer and stores whatever flag it is given, without inverting it.
     */
    val dialogVisible: ObservableValue<Any?> = ObservableValue(true)
    /**
     * A two-part screen request without the login flag, sent only by postScreenPair here. It is a
     * separate channel, so observers of navigationEvents never receive these requests.
     */
    val pairEvents: SingleLiveEvent<Pair<String, Bundle?>> = SingleLiveEvent()
    /**
     * Receives only true from this class, through postRefresh and hideKeyboard, so the value
     * itself carries no information.
     */
    val refreshEvents: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // Created but not kept.
    init {
        SingleLiveEvent<Any?>()
    }

    /**
     * Gets the exact object passed to postToast or showMessage, untyped, so the observer has to
     * decide how to show it.
     */
    val toastEvents: SingleLiveEvent<Any> = SingleLiveEvent()
    /**
     * Holds the caller's message from showErrorMessage or the text stored on NO_CONNECTION_ERROR.
     * resetState sets it back to null.
     */
    val errorMessage: ObservableValue<Any?> = ObservableValue()
    /**
     * Set together with errorMessage on both error paths, each path with its own fixed number, and
     * nulled together with it by resetState, so in this class the two always change as a pair.
     */
    val errorIconRes: ObservableValue<Any?> = ObservableValue()

    // Created but not kept.
    init {
        ObservableValue(true)
    }

    /**
     * Sent to only by postMessage, which passes its argument on unchanged.
     */
    val messageEvents: SingleLiveEvent<Any> = SingleLiveEvent()
    /**
     * Set to true at the start of every showError call and to false by resetState. It therefore
     * shows whether the last outcome recorded through those two methods was an error. Calling
     * showErrorMessage or showNoConnectionError directly leaves it unchanged.
     */
    val retryState: ObservableValue<Any?> = ObservableValue()
    /**
     * Fed by setRefreshing, the one sender in this class that uses post instead of emit. Both true
     * and false are passed through.
     */
    val dismissEvents: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // Created but not kept.
    init {
        SingleLiveEvent<Any?>()
    }

    /**
     * Sent to only by postAny, with the argument unchanged.
     */
    val anyEvents: SingleLiveEvent<Any> = SingleLiveEvent()
    val extraEvents: SingleLiveEvent<Any?> = SingleLiveEvent()

    // Created but not kept.
    init {
        SingleLiveEvent<Any?>()
    }

    val otherEvents: SingleLiveEvent<Any?> = SingleLiveEvent()

    // Created but not kept.
    init {
        SingleLiveEvent<Any?>()
    }

    val booleanFlag: ObservableValue<Any?> = ObservableValue(false)
    val extraValue: ObservableValue<Any?> = ObservableValue()

    // Bindable values, each created on first access.
    val observable1: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable2: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable3: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable4: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable5: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable6: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable7: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable8: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable9: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable10: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable11: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable12: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable13: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable14: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable15: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable16: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable17: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable18: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable19: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable20: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable21: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable22: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable23: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable24: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable25: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable26: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable27: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable28: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable29: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable30: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable31: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable32: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable33: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable34: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable35: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable36: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable37: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable38: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable39: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable40: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable41: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable42: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable43: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable44: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable45: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable46: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable47: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable48: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable49: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable50: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable51: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable52: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable53: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable54: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable55: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable56: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable57: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable58: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable59: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable60: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable61: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable62: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable63: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable64: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable65: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable66: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable67: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable68: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable69: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable70: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable71: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable72: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable73: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable74: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable75: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable76: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable77: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable78: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable79: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable80: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable81: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable82: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable83: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable84: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable85: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable86: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable87: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable88: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable89: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable90: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable91: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable92: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable93: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable94: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable95: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable96: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable97: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable98: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable99: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable100: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable101: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable102: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable103: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable104: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable105: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable106: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable107: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable108: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable109: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable110: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable111: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable112: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable113: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable114: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable115: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable116: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable117: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable118: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable119: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable120: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable121: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable122: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable123: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable124: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable125: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable126: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable127: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable128: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable129: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable130: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable131: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable132: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable133: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable134: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable135: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable136: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable137: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable138: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable139: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable140: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable141: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable142: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable143: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable144: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable145: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable146: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable147: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable148: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable149: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable150: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable151: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable152: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable153: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable154: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable155: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable156: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable157: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable158: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable159: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable160: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable161: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable162: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable163: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable164: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable165: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable166: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable167: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable168: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable169: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable170: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable171: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable172: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable173: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable174: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable175: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable176: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable177: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable178: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable179: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable180: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable181: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable182: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable183: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable184: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable185: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable186: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable187: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable188: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable189: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable190: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable191: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable192: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable193: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable194: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable195: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable196: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable197: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable198: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable199: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable200: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable201: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable202: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable203: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable204: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable205: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable206: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable207: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable208: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable209: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable210: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable211: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable212: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable213: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable214: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable215: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable216: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable217: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable218: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable219: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable220: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable221: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable222: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable223: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable224: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable225: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable226: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable227: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable228: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable229: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable230: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable231: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable232: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable233: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable234: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable235: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable236: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable237: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable238: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable239: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable240: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable241: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable242: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable243: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable244: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable245: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable246: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable247: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable248: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable249: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable250: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable251: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable252: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable253: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable254: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable255: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable256: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable257: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable258: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable259: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable260: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable261: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable262: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable263: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable264: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable265: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable266: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable267: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable268: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable269: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable270: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable271: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable272: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable273: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable274: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable275: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable276: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable277: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable278: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable279: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable280: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable281: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable282: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable283: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable284: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable285: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable286: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable287: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable288: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable289: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable290: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable291: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable292: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable293: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable294: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable295: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable296: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable297: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable298: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable299: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable300: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable301: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable302: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable303: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable304: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable305: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable306: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable307: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable308: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable309: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable310: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable311: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable312: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable313: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable314: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable315: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable316: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable317: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable318: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable319: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable320: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable321: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable322: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable323: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable324: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable325: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable326: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable327: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable328: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable329: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable330: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable331: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable332: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable333: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable334: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable335: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable336: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable337: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable338: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable339: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable340: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable341: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable342: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable343: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable344: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable345: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable346: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable347: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable348: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable349: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable350: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable351: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable352: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable353: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable354: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable355: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable356: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable357: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable358: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable359: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable360: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable361: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable362: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable363: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable364: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable365: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable366: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable367: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable368: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable369: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable370: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable371: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable372: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable373: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable374: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable375: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable376: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable377: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable378: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable379: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable380: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable381: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable382: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable383: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable384: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable385: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable386: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable387: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable388: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable389: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable390: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable391: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable392: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable393: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable394: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable395: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable396: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable397: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable398: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable399: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable400: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable401: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable402: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable403: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable404: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable405: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable406: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable407: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable408: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable409: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable410: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable411: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable412: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable413: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable414: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable415: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable416: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable417: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable418: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable419: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable420: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable421: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable422: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable423: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable424: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable425: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable426: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable427: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable428: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable429: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable430: ObservableValue<Any?> by lazy { ObservableValue() }
    val observable431: ObservableValue<Any?> by lazy { ObservableValue() }
    /**
     * Built on first read by calling the open sharedLiveEvents, so a subclass override runs after
     * that subclass's constructor has finished, as long as nothing reads the map during
     * construction. The map is then cached: later changes in what the override would return are
     * not seen. Like every by lazy holder here, it uses Kotlin's default synchronized lazy, so
     * concurrent first reads still produce one instance.
     */
    val liveEventMap: Map<String, SingleLiveEvent<*>> by lazy { sharedLiveEvents() }

    /**
     * Sets retryState first, then chooses the text by code. The two ResponseError codes and "6" go
     * to showNoConnectionError and ignore message, and any other code shows message itself.
     * Example: showError("Timeout", "6") shows the no-connection text, and showError("Timeout",
     * "500") shows "Timeout", assuming neither ResponseError code reads "500".
     */
    fun showError(message: Any, errorCode: String) {
        retryState.set(true)
        // Codes are compared as exact strings, not as numbers, which is why the enum codes are
        // converted with toString before matching.
        when (errorCode) {
            ResponseConfig.ResponseError.NETWORK_ERROR.code.toString(),
            ResponseConfig.ResponseError.NO_CONNECTION_ERROR.code.toString(),
            "6" -> showNoConnectionError()
            else -> showErrorMessage(message)
        }
    }

    /**
     * Writes the flag into dialogVisible exactly as given and does not touch loading.
     * setLoadingDone(false) makes it false, and setLoadingDone(true) makes it, or keeps it, true.
     */
    fun setLoadingDone(isLoading: Boolean) {
        dialogVisible.set(isLoading)
    }

    /**
     * Only changes loading. The let wrapper does nothing beyond a plain set, and dialogVisible is
     * left as it was.
     */
    fun setLoading(isLoading: Boolean) {
        isLoading.let { this.loading.set(it) }
    }

    /**
     * Sends the message on toastEvents unchanged. showMessage calls this by default, so a subclass
     * that overrides showMessage changes what reaches this channel from showMessage calls, but not
     * from direct postToast calls.
     */
    fun postToast(message: Any) {
        message.let { toastEvents.emit(it) }
    }

    /**
     * Passes the argument on anyEvents unchanged. No type check is made, since the parameter is
     * non-null Any.
     */
    fun postAny(any: Any) {
        anyEvents.emit(any)
    }

    /**
     * Writes the message first and then a fixed icon value. Unlike showError it leaves retryState
     * as it was, so a direct call records a message without raising the retry flag.
     */
    fun showErrorMessage(message: Any) {
        message.let { errorMessage.set(it) }
        // This fixed value differs from the one showNoConnectionError writes, so a reader can tell
        // the two error paths apart from errorIconRes alone.
        errorIconRes.set(2131231433)
    }

    /**
     * Sends the flag on dismissEvents with post and leaves refreshEvents untouched. false is sent
     * just like true.
     */
    fun setRefreshing(refresh: Boolean) {
        dismissEvents.post(refresh)
    }

    /**
     * Uses the message stored on NO_CONNECTION_ERROR whatever message the caller of showError had.
     * It does not set retryState itself; only showError raises that flag before coming here.
     */
    fun showNoConnectionError() {
        errorMessage.set(ResponseConfig.ResponseError.NO_CONNECTION_ERROR.message)
        // A fixed value of its own, distinct from the one showErrorMessage writes, which keeps the
        // two error states apart.
        errorIconRes.set(2131231450)
    }

    /**
     * Passes the argument on messageEvents unchanged.
     */
    fun postMessage(message: Any) {
        messageEvents.emit(message)
    }

    /**
     * Undoes everything showError writes: the retry flag goes to false, and the message and icon
     * to null. resetErrors, and updateApiError with a null message, both end here.
     */
    fun resetState() {
        retryState.set(false)
        errorMessage.set(null)
        errorIconRes.set(null)
    }

    /**
     * The payload is always true, so an observer only learns that a refresh was asked for, not
     * which caller asked.
     */
    fun postRefresh() {
        refreshEvents.emit(true)
    }

    /** Hides the soft keyboard: the hosting BaseBindingFragment does it on every refresh event. */
    fun hideKeyboard() {
        // Here this only calls postRefresh. On refreshEvents it cannot be told apart from a direct
        // postRefresh call.
        postRefresh()
    }

    /** A String or a string resource id, shown as a toast. */
    open fun showMessage(message: Any) {
        // Open so that a screen can show messages another way. This default sends the message on
        // toastEvents through postToast.
        postToast(message)
    }

    /** Whether the last API call has answered, and whether it failed. */
    var isApiCompleted = false
    var isApiFailed = false

    /**
     * Records the outcome of the last API call: a null message clears the error values, any other
     * message is shown through showError with its code.
     */
    fun updateApiError(message: Any?, errorCode: String?) {
        // The message, not the code, decides between clearing and showing. updateApiError(null,
        // "6") clears everything rather than showing the no-connection text. A null errorCode is
        // passed on as "" so that showError never receives null.
        if (message == null) resetState() else showError(message, errorCode ?: "")
    }

    /** Clears the error values before a new request. */
    fun resetErrors() {
        // Same effect as resetState, including setting retryState back to false.
        resetState()
    }

    /** The generic error text (a string resource id), created on first use. */
    private val defaultErrorText: ObservableValue<Any?> by lazy { ObservableValue<Any?>(2132019226) }

    /**
     * Returns the same holder on every call, created on the first one, so a value written through
     * one caller is seen by every other.
     */
    fun defaultErrorMessage(): ObservableValue<Any?> = defaultErrorText

    /** The wallet update success text: empty until a label map fills it by its key. */
    private val successText: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }

    /**
     * Every call returns the one shared holder, created empty on the first call.
     */
    fun successMessage(): ObservableValue<Any?> = successText

    /** Label holders that subclasses put in their label maps; each is created on first read. */
    val defaultLabel: Lazy<ObservableValue<Any?>> = lazy { ObservableValue<Any?>() }
    /**
     * The getter is renamed on the JVM because a delegated property gets a generated getter named
     * getCommonLabel, which would clash with the getCommonLabel() function below.
     */
    @get:JvmName("commonLabelValue") private val commonLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }

    /**
     * The public way to reach the private commonLabel. The first call creates the holder.
     */
    fun getCommonLabel(): ObservableValue<Any?> = commonLabel

    /**
     * Texts shared by the login and PIN screens, each created on first use. Those with a known
     * string id start with it; the others start empty and are filled by their label-map key.
     */
    private val continueLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(2132017668) }
    /**
     * These private holders are reached only through the accessor functions below, and each
     * accessor returns the same instance on every call.
     */
    private val showLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val hideLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val okLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(2132018681) }
    private val pinMismatchLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val enterPinLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(2132017938) }
    private val wentWrongLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(2132019229) }
    private val blockAccountLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }

    /** "continue_text" */
    fun continueText(): ObservableValue<Any?> = continueLabel
    /** "show" */
    fun showText(): ObservableValue<Any?> = showLabel
    /** "hide" */
    fun hideText(): ObservableValue<Any?> = hideLabel
    /** "ok" */
    fun okText(): ObservableValue<Any?> = okLabel
    /** "new_confirm_pin_mismatch" */
    fun pinMismatchText(): ObservableValue<Any?> = pinMismatchLabel
    /** "enter_pin" */
    fun enterPinText(): ObservableValue<Any?> = enterPinLabel
    /** "something_went_wrong_please_try" */
    fun tryAgainText(): ObservableValue<Any?> = wentWrongLabel
    /** "app_pin_block_account" */
    fun blockAccountText(): ObservableValue<Any?> = blockAccountLabel

    /** How the screen is left when its flow ends; null leaves it to the screen. */
    open fun getNavigationType(): app.base.NavigationAction? = null

    /** Opens the home screen for the given country. */
    fun launchHome(countryCode: String?) {
        // The country code is stored under "country_code" even when it is null, so the key is
        // always present. forceLogin keeps its default of true.
        postScreen("home", Bundle().apply { putString("country_code", countryCode) })
    }

    /** The session token is no longer valid: back to login. */
    fun onSessionExpired() {
        // Passes true explicitly, the same as the default, and no Bundle, so the emitted triple is
        // ("login", null, true).
        postScreen("login", null, true)
    }

    /**
     * The one place in this class that builds navigation triples. With the defaults,
     * postScreen("home") emits ("home", null, true), so a caller who wants the flag off must pass
     * false.
     */
    fun postScreen(
        screen: String,
        bundle: Bundle? = null,
        forceLogin: Boolean = true
    ) {
        navigationEvents.emit(Triple(screen, bundle, forceLogin))
    }

    /** Another name for postScreen, used by the screens' view models. */
    fun navigate(
        screen: String,
        bundle: Bundle? = null,
        forceLogin: Boolean = true
    ) = postScreen(screen, bundle, forceLogin)

    /**
     * Sends on pairEvents rather than navigationEvents and takes no flag, so observers of one
     * channel never see requests sent on the other.
     */
    fun postScreenPair(
        screen: String,
        bundle: Bundle?
    ) {
        pairEvents.emit(Pair(screen, bundle))
    }

    /**
     * Label map: string-resource key to the label (an ObservableField) that shows it. Subclasses
     * override this (some versions call it getLabelMap); the base has no labels.
     */
    open fun emptyMap(): Map<*, *> = kotlin.collections.emptyMap<String, Any?>()

    /** Same map under its other name; by default the one emptyMap gives. */
    open fun getLabelMap(): Map<*, *> = emptyMap()

    /**
     * Fills every label of the label map with the app's string of the same key name. Keys that
     * name no string, and values that are no ObservableField, are left as they are.
     */
    @Suppress("UNCHECKED_CAST")
    open fun initialiseStaticDataListener() {
        // The resources and the package name are read once, before the loop. getIdentifier needs
        // the package name to search the app's own string resources.
        val resources = AppResources.resources
        val packageName = com.zalmevex.africa.selfcare.App.appContext.packageName
        // Reads getLabelMap, which by default returns emptyMap(), so a subclass can supply labels
        // by overriding either one. With neither overridden the loop does nothing.
        // getStringBindings is not read here.
        for ((key, label) in getLabelMap()) {
            // Keys that are not a String are skipped. The map is typed Map<*, *>, so such entries
            // can exist.
            val name = key as? String ?: continue
            // The unchecked cast checks only that the value is an ObservableField, not its type
            // argument, so the String written below goes into any ObservableField. A null value,
            // or a value of another class, is skipped.
            val field = label as? androidx.databinding.ObservableField<Any?> ?: continue
            // getIdentifier returns 0 when no string of that name exists, and the check below
            // relies on this. Example: key "ok" with a string resource named "ok" sets the field
            // to that text; a key with no matching string gives 0, and its field keeps its current
            // value.
            val id = resources.getIdentifier(name, "string", packageName)
            // The text is looked up once, at this call. The field does not follow later resource
            // or locale changes unless this method runs again.
            if (id != 0) field.set(resources.getString(id))
        }
    }

    /**
     * The default source for liveEventMap, which holds no events. An override is called once, on
     * the first read of liveEventMap, and not again.
     */
    open fun sharedLiveEvents(): Map<String, SingleLiveEvent<*>> {
        return kotlin.collections.emptyMap()
    }

    /** Bindable strings a screen exposes by resource name; none unless a screen overrides it. */
    open fun getStringBindings(): Map<String, androidx.databinding.ObservableField<Any?>> = kotlin.collections.emptyMap()

    companion object {
        // Turns a field's value into display text. A String is returned as it is, an Int is looked
        // up as a string resource, and a null field, a null value or any other type gives "".
        // Example: a field holding "Hi" gives "Hi", and one holding an Int with no string resource
        // behind it gives "".
        @JvmStatic
        fun resolveText(field: androidx.databinding.ObservableField<*>?): String {
            return when (val text = field?.get()) {
                is String -> text
                is Int -> {
                    // Only Resources.NotFoundException is caught. Any other failure from getString
                    // passes to the caller.
                    try {
                        AppResources.resources.getString(text)
                    } catch (e: Resources.NotFoundException) {
                        ""
                    }
                }
                else -> ""
            }
        }

        // Packs its arguments into an Array<Any?>: argsOf() gives an empty array, and argsOf(null)
        // an array holding one null. An array passed without the spread operator becomes a single
        // element, not a list of its elements.
        @JvmStatic
        fun argsOf(vararg args: Any?): Array<Any?> {
            // Going through toList builds a new array, so the result is separate from the vararg
            // array the call received.
            return args.toList().toTypedArray()
        }
    }
}
