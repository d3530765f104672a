package app.resources4

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.ViewModel
import binding.ObservableValue
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import com.zalmevex.africa.selfcare.utils.AppResources

/**
 * Open so that subclasses can override sharedLiveEvents. The class holds one-shot events
 * (SingleLiveEvent) and bindable values (ObservableValue). Kotlin runs property initialisers and
 * init blocks top to bottom, so the declarations below are built in the order written.
 */
open class HomeViewModel : ViewModel() {

    /**
     * The Triple is ordered screen, bundle, flag. postScreen is the only writer shown, and it
     * fills the flag from its forceLogin argument.
     */
    val navigationEvents: SingleLiveEvent<Triple<String, Bundle?, Boolean>> = SingleLiveEvent()
    /**
     * Starts false. setLoading is the only method here that writes it.
     */
    val loading: ObservableValue = ObservableValue(false)
    val booleanState: ObservableValue = ObservableValue(false)
    /**
     * Starts true, unlike loading and booleanState. setLoadingDone is the only method here that
     * writes it.
     */
    val dialogVisible: ObservableValue = ObservableValue(true)
    val pairEvents: SingleLiveEvent<Pair<String, Bundle?>> = SingleLiveEvent()
    val refreshEvents: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // Created but not kept.
    init {
        SingleLiveEvent<Any?>()
    }

    val toastEvents: SingleLiveEvent<Any> = SingleLiveEvent()
    /**
     * Holds either a String or an Int resource id. resolveText turns either into display text. It
     * is built with no argument, and resetState sets it back to null.
     */
    val errorMessage: ObservableValue = ObservableValue()
    /**
     * Holds a raw drawable resource id. showErrorMessage and showNoConnectionError each write a
     * different id, so observers can tell the two error kinds apart by icon. resetState sets it
     * back to null.
     */
    val errorIconRes: ObservableValue = ObservableValue()

    // Created but not kept.
    init {
        ObservableValue(true)
    }

    val messageEvents: SingleLiveEvent<Any> = SingleLiveEvent()
    /**
     * Set to true by showError on every path and to false by resetState. No other method here
     * touches it.
     */
    val retryState: ObservableValue = ObservableValue()
    /**
     * Written only by setRefreshing, through post rather than emit.
     */
    val dismissEvents: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // Created but not kept.
    init {
        SingleLiveEvent<Any?>()
    }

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

    val booleanFlag: ObservableValue = ObservableValue(false)
    val extraValue: ObservableValue = ObservableValue()

    // Bindable values, each created on first access.
    val observable1: ObservableValue by lazy { ObservableValue() }
    val observable2: ObservableValue by lazy { ObservableValue() }
    val observable3: ObservableValue by lazy { ObservableValue() }
    val observable4: ObservableValue by lazy { ObservableValue() }
    val observable5: ObservableValue by lazy { ObservableValue() }
    val observable6: ObservableValue by lazy { ObservableValue() }
    val observable7: ObservableValue by lazy { ObservableValue() }
    val observable8: ObservableValue by lazy { ObservableValue() }
    val observable9: ObservableValue by lazy { ObservableValue() }
    val observable10: ObservableValue by lazy { ObservableValue() }
    val observable11: ObservableValue by lazy { ObservableValue() }
    val observable12: ObservableValue by lazy { ObservableValue() }
    val observable13: ObservableValue by lazy { ObservableValue() }
    val observable14: ObservableValue by lazy { ObservableValue() }
    val observable15: ObservableValue by lazy { ObservableValue() }
    val observable16: ObservableValue by lazy { ObservableValue() }
    val observable17: ObservableValue by lazy { ObservableValue() }
    val observable18: ObservableValue by lazy { ObservableValue() }
    val observable19: ObservableValue by lazy { ObservableValue() }
    val observable20: ObservableValue by lazy { ObservableValue() }
    val observable21: ObservableValue by lazy { ObservableValue() }
    val observable22: ObservableValue by lazy { ObservableValue() }
    val observable23: ObservableValue by lazy { ObservableValue() }
    val observable24: ObservableValue by lazy { ObservableValue() }
    val observable25: ObservableValue by lazy { ObservableValue() }
    val observable26: ObservableValue by lazy { ObservableValue() }
    val observable27: ObservableValue by lazy { ObservableValue() }
    val observable28: ObservableValue by lazy { ObservableValue() }
    val observable29: ObservableValue by lazy { ObservableValue() }
    val observable30: ObservableValue by lazy { ObservableValue() }
    val observable31: ObservableValue by lazy { ObservableValue() }
    val observable32: ObservableValue by lazy { ObservableValue() }
    val observable33: ObservableValue by lazy { ObservableValue() }
    val observable34: ObservableValue by lazy { ObservableValue() }
    val observable35: ObservableValue by lazy { ObservableValue() }
    val observable36: ObservableValue by lazy { ObservableValue() }
    val observable37: ObservableValue by lazy { ObservableValue() }
    val observable38: ObservableValue by lazy { ObservableValue() }
    val observable39: ObservableValue by lazy { ObservableValue() }
    val observable40: ObservableValue by lazy { ObservableValue() }
    val observable41: ObservableValue by lazy { ObservableValue() }
    val observable42: ObservableValue by lazy { ObservableValue() }
    val observable43: ObservableValue by lazy { ObservableValue() }
    val observable44: ObservableValue by lazy { ObservableValue() }
    val observable45: ObservableValue by lazy { ObservableValue() }
    val observable46: ObservableValue by lazy { ObservableValue() }
    val observable47: ObservableValue by lazy { ObservableValue() }
    val observable48: ObservableValue by lazy { ObservableValue() }
    val observable49: ObservableValue by lazy { ObservableValue() }
    val observable50: ObservableValue by lazy { ObservableValue() }
    val observable51: ObservableValue by lazy { ObservableValue() }
    val observable52: ObservableValue by lazy { ObservableValue() }
    val observable53: ObservableValue by lazy { ObservableValue() }
    val observable54: ObservableValue by lazy { ObservableValue() }
    val observable55: ObservableValue by lazy { ObservableValue() }
    val observable56: ObservableValue by lazy { ObservableValue() }
    val observable57: ObservableValue by lazy { ObservableValue() }
    val observable58: ObservableValue by lazy { ObservableValue() }
    val observable59: ObservableValue by lazy { ObservableValue() }
    val observable60: ObservableValue by lazy { ObservableValue() }
    val observable61: ObservableValue by lazy { ObservableValue() }
    val observable62: ObservableValue by lazy { ObservableValue() }
    val observable63: ObservableValue by lazy { ObservableValue() }
    val observable64: ObservableValue by lazy { ObservableValue() }
    val observable65: ObservableValue by lazy { ObservableValue() }
    val observable66: ObservableValue by lazy { ObservableValue() }
    val observable67: ObservableValue by lazy { ObservableValue() }
    val observable68: ObservableValue by lazy { ObservableValue() }
    val observable69: ObservableValue by lazy { ObservableValue() }
    val observable70: ObservableValue by lazy { ObservableValue() }
    val observable71: ObservableValue by lazy { ObservableValue() }
    val observable72: ObservableValue by lazy { ObservableValue() }
    val observable73: ObservableValue by lazy { ObservableValue() }
    val observable74: ObservableValue by lazy { ObservableValue() }
    val observable75: ObservableValue by lazy { ObservableValue() }
    val observable76: ObservableValue by lazy { ObservableValue() }
    val observable77: ObservableValue by lazy { ObservableValue() }
    val observable78: ObservableValue by lazy { ObservableValue() }
    val observable79: ObservableValue by lazy { ObservableValue() }
    val observable80: ObservableValue by lazy { ObservableValue() }
    val observable81: ObservableValue by lazy { ObservableValue() }
    val observable82: ObservableValue by lazy { ObservableValue() }
    val observable83: ObservableValue by lazy { ObservableValue() }
    val observable84: ObservableValue by lazy { ObservableValue() }
    val observable85: ObservableValue by lazy { ObservableValue() }
    val observable86: ObservableValue by lazy { ObservableValue() }
    val observable87: ObservableValue by lazy { ObservableValue() }
    val observable88: ObservableValue by lazy { ObservableValue() }
    val observable89: ObservableValue by lazy { ObservableValue() }
    val observable90: ObservableValue by lazy { ObservableValue() }
    val observable91: ObservableValue by lazy { ObservableValue() }
    val observable92: ObservableValue by lazy { ObservableValue() }
    val observable93: ObservableValue by lazy { ObservableValue() }
    val observable94: ObservableValue by lazy { ObservableValue() }
    val observable95: ObservableValue by lazy { ObservableValue() }
    val observable96: ObservableValue by lazy { ObservableValue() }
    val observable97: ObservableValue by lazy { ObservableValue() }
    val observable98: ObservableValue by lazy { ObservableValue() }
    val observable99: ObservableValue by lazy { ObservableValue() }
    val observable100: ObservableValue by lazy { ObservableValue() }
    val observable101: ObservableValue by lazy { ObservableValue() }
    val observable102: ObservableValue by lazy { ObservableValue() }
    val observable103: ObservableValue by lazy { ObservableValue() }
    val observable104: ObservableValue by lazy { ObservableValue() }
    val observable105: ObservableValue by lazy { ObservableValue() }
    val observable106: ObservableValue by lazy { ObservableValue() }
    val observable107: ObservableValue by lazy { ObservableValue() }
    val observable108: ObservableValue by lazy { ObservableValue() }
    val observable109: ObservableValue by lazy { ObservableValue() }
    val observable110: ObservableValue by lazy { ObservableValue() }
    val observable111: ObservableValue by lazy { ObservableValue() }
    val observable112: ObservableValue by lazy { ObservableValue() }
    val observable113: ObservableValue by lazy { ObservableValue() }
    val observable114: ObservableValue by lazy { ObservableValue() }
    val observable115: ObservableValue by lazy { ObservableValue() }
    val observable116: ObservableValue by lazy { ObservableValue() }
    val observable117: ObservableValue by lazy { ObservableValue() }
    val observable118: ObservableValue by lazy { ObservableValue() }
    val observable119: ObservableValue by lazy { ObservableValue() }
    val observable120: ObservableValue by lazy { ObservableValue() }
    val observable121: ObservableValue by lazy { ObservableValue() }
    val observable122: ObservableValue by lazy { ObservableValue() }
    val observable123: ObservableValue by lazy { ObservableValue() }
    val observable124: ObservableValue by lazy { ObservableValue() }
    val observable125: ObservableValue by lazy { ObservableValue() }
    val observable126: ObservableValue by lazy { ObservableValue() }
    val observable127: ObservableValue by lazy { ObservableValue() }
    val observable128: ObservableValue by lazy { ObservableValue() }
    val observable129: ObservableValue by lazy { ObservableValue() }
    val observable130: ObservableValue by lazy { ObservableValue() }
    val observable131: ObservableValue by lazy { ObservableValue() }
    val observable132: ObservableValue by lazy { ObservableValue() }
    val observable133: ObservableValue by lazy { ObservableValue() }
    val observable134: ObservableValue by lazy { ObservableValue() }
    val observable135: ObservableValue by lazy { ObservableValue() }
    val observable136: ObservableValue by lazy { ObservableValue() }
    val observable137: ObservableValue by lazy { ObservableValue() }
    val observable138: ObservableValue by lazy { ObservableValue() }
    val observable139: ObservableValue by lazy { ObservableValue() }
    val observable140: ObservableValue by lazy { ObservableValue() }
    val observable141: ObservableValue by lazy { ObservableValue() }
    val observable142: ObservableValue by lazy { ObservableValue() }
    val observable143: ObservableValue by lazy { ObservableValue() }
    val observable144: ObservableValue by lazy { ObservableValue() }
    val observable145: ObservableValue by lazy { ObservableValue() }
    val observable146: ObservableValue by lazy { ObservableValue() }
    val observable147: ObservableValue by lazy { ObservableValue() }
    val observable148: ObservableValue by lazy { ObservableValue() }
    val observable149: ObservableValue by lazy { ObservableValue() }
    val observable150: ObservableValue by lazy { ObservableValue() }
    val observable151: ObservableValue by lazy { ObservableValue() }
    val observable152: ObservableValue by lazy { ObservableValue() }
    val observable153: ObservableValue by lazy { ObservableValue() }
    val observable154: ObservableValue by lazy { ObservableValue() }
    val observable155: ObservableValue by lazy { ObservableValue() }
    val observable156: ObservableValue by lazy { ObservableValue() }
    val observable157: ObservableValue by lazy { ObservableValue() }
    val observable158: ObservableValue by lazy { ObservableValue() }
    val observable159: ObservableValue by lazy { ObservableValue() }
    val observable160: ObservableValue by lazy { ObservableValue() }
    val observable161: ObservableValue by lazy { ObservableValue() }
    val observable162: ObservableValue by lazy { ObservableValue() }
    val observable163: ObservableValue by lazy { ObservableValue() }
    val observable164: ObservableValue by lazy { ObservableValue() }
    val observable165: ObservableValue by lazy { ObservableValue() }
    val observable166: ObservableValue by lazy { ObservableValue() }
    val observable167: ObservableValue by lazy { ObservableValue() }
    val observable168: ObservableValue by lazy { ObservableValue() }
    val observable169: ObservableValue by lazy { ObservableValue() }
    val observable170: ObservableValue by lazy { ObservableValue() }
    val observable171: ObservableValue by lazy { ObservableValue() }
    val observable172: ObservableValue by lazy { ObservableValue() }
    val observable173: ObservableValue by lazy { ObservableValue() }
    val observable174: ObservableValue by lazy { ObservableValue() }
    val observable175: ObservableValue by lazy { ObservableValue() }
    val observable176: ObservableValue by lazy { ObservableValue() }
    val observable177: ObservableValue by lazy { ObservableValue() }
    val observable178: ObservableValue by lazy { ObservableValue() }
    val observable179: ObservableValue by lazy { ObservableValue() }
    val observable180: ObservableValue by lazy { ObservableValue() }
    val observable181: ObservableValue by lazy { ObservableValue() }
    val observable182: ObservableValue by lazy { ObservableValue() }
    val observable183: ObservableValue by lazy { ObservableValue() }
    val observable184: ObservableValue by lazy { ObservableValue() }
    val observable185: ObservableValue by lazy { ObservableValue() }
    val observable186: ObservableValue by lazy { ObservableValue() }
    val observable187: ObservableValue by lazy { ObservableValue() }
    val observable188: ObservableValue by lazy { ObservableValue() }
    val observable189: ObservableValue by lazy { ObservableValue() }
    val observable190: ObservableValue by lazy { ObservableValue() }
    val observable191: ObservableValue by lazy { ObservableValue() }
    val observable192: ObservableValue by lazy { ObservableValue() }
    val observable193: ObservableValue by lazy { ObservableValue() }
    val observable194: ObservableValue by lazy { ObservableValue() }
    val observable195: ObservableValue by lazy { ObservableValue() }
    val observable196: ObservableValue by lazy { ObservableValue() }
    val observable197: ObservableValue by lazy { ObservableValue() }
    val observable198: ObservableValue by lazy { ObservableValue() }
    val observable199: ObservableValue by lazy { ObservableValue() }
    val observable200: ObservableValue by lazy { ObservableValue() }
    val observable201: ObservableValue by lazy { ObservableValue() }
    val observable202: ObservableValue by lazy { ObservableValue() }
    val observable203: ObservableValue by lazy { ObservableValue() }
    val observable204: ObservableValue by lazy { ObservableValue() }
    val observable205: ObservableValue by lazy { ObservableValue() }
    val observable206: ObservableValue by lazy { ObservableValue() }
    val observable207: ObservableValue by lazy { ObservableValue() }
    val observable208: ObservableValue by lazy { ObservableValue() }
    val observable209: ObservableValue by lazy { ObservableValue() }
    val observable210: ObservableValue by lazy { ObservableValue() }
    val observable211: ObservableValue by lazy { ObservableValue() }
    val observable212: ObservableValue by lazy { ObservableValue() }
    val observable213: ObservableValue by lazy { ObservableValue() }
    val observable214: ObservableValue by lazy { ObservableValue() }
    val observable215: ObservableValue by lazy { ObservableValue() }
    val observable216: ObservableValue by lazy { ObservableValue() }
    val observable217: ObservableValue by lazy { ObservableValue() }
    val observable218: ObservableValue by lazy { ObservableValue() }
    val observable219: ObservableValue by lazy { ObservableValue() }
    val observable220: ObservableValue by lazy { ObservableValue() }
    val observable221: ObservableValue by lazy { ObservableValue() }
    val observable222: ObservableValue by lazy { ObservableValue() }
    val observable223: ObservableValue by lazy { ObservableValue() }
    val observable224: ObservableValue by lazy { ObservableValue() }
    val observable225: ObservableValue by lazy { ObservableValue() }
    val observable226: ObservableValue by lazy { ObservableValue() }
    val observable227: ObservableValue by lazy { ObservableValue() }
    val observable228: ObservableValue by lazy { ObservableValue() }
    val observable229: ObservableValue by lazy { ObservableValue() }
    val observable230: ObservableValue by lazy { ObservableValue() }
    val observable231: ObservableValue by lazy { ObservableValue() }
    val observable232: ObservableValue by lazy { ObservableValue() }
    val observable233: ObservableValue by lazy { ObservableValue() }
    val observable234: ObservableValue by lazy { ObservableValue() }
    val observable235: ObservableValue by lazy { ObservableValue() }
    val observable236: ObservableValue by lazy { ObservableValue() }
    val observable237: ObservableValue by lazy { ObservableValue() }
    val observable238: ObservableValue by lazy { ObservableValue() }
    val observable239: ObservableValue by lazy { ObservableValue() }
    val observable240: ObservableValue by lazy { ObservableValue() }
    val observable241: ObservableValue by lazy { ObservableValue() }
    val observable242: ObservableValue by lazy { ObservableValue() }
    val observable243: ObservableValue by lazy { ObservableValue() }
    val observable244: ObservableValue by lazy { ObservableValue() }
    val observable245: ObservableValue by lazy { ObservableValue() }
    val observable246: ObservableValue by lazy { ObservableValue() }
    val observable247: ObservableValue by lazy { ObservableValue() }
    val observable248: ObservableValue by lazy { ObservableValue() }
    val observable249: ObservableValue by lazy { ObservableValue() }
    val observable250: ObservableValue by lazy { ObservableValue() }
    val observable251: ObservableValue by lazy { ObservableValue() }
    val observable252: ObservableValue by lazy { ObservableValue() }
    val observable253: ObservableValue by lazy { ObservableValue() }
    val observable254: ObservableValue by lazy { ObservableValue() }
    val observable255: ObservableValue by lazy { ObservableValue() }
    val observable256: ObservableValue by lazy { ObservableValue() }
    val observable257: ObservableValue by lazy { ObservableValue() }
    val observable258: ObservableValue by lazy { ObservableValue() }
    val observable259: ObservableValue by lazy { ObservableValue() }
    val observable260: ObservableValue by lazy { ObservableValue() }
    val observable261: ObservableValue by lazy { ObservableValue() }
    val observable262: ObservableValue by lazy { ObservableValue() }
    val observable263: ObservableValue by lazy { ObservableValue() }
    val observable264: ObservableValue by lazy { ObservableValue() }
    val observable265: ObservableValue by lazy { ObservableValue() }
    val observable266: ObservableValue by lazy { ObservableValue() }
    val observable267: ObservableValue by lazy { ObservableValue() }
    val observable268: ObservableValue by lazy { ObservableValue() }
    val observable269: ObservableValue by lazy { ObservableValue() }
    val observable270: ObservableValue by lazy { ObservableValue() }
    val observable271: ObservableValue by lazy { ObservableValue() }
    val observable272: ObservableValue by lazy { ObservableValue() }
    val observable273: ObservableValue by lazy { ObservableValue() }
    val observable274: ObservableValue by lazy { ObservableValue() }
    val observable275: ObservableValue by lazy { ObservableValue() }
    val observable276: ObservableValue by lazy { ObservableValue() }
    val observable277: ObservableValue by lazy { ObservableValue() }
    val observable278: ObservableValue by lazy { ObservableValue() }
    val observable279: ObservableValue by lazy { ObservableValue() }
    val observable280: ObservableValue by lazy { ObservableValue() }
    val observable281: ObservableValue by lazy { ObservableValue() }
    val observable282: ObservableValue by lazy { ObservableValue() }
    val observable283: ObservableValue by lazy { ObservableValue() }
    val observable284: ObservableValue by lazy { ObservableValue() }
    val observable285: ObservableValue by lazy { ObservableValue() }
    val observable286: ObservableValue by lazy { ObservableValue() }
    val observable287: ObservableValue by lazy { ObservableValue() }
    val observable288: ObservableValue by lazy { ObservableValue() }
    val observable289: ObservableValue by lazy { ObservableValue() }
    val observable290: ObservableValue by lazy { ObservableValue() }
    val observable291: ObservableValue by lazy { ObservableValue() }
    val observable292: ObservableValue by lazy { ObservableValue() }
    val observable293: ObservableValue by lazy { ObservableValue() }
    val observable294: ObservableValue by lazy { ObservableValue() }
    val observable295: ObservableValue by lazy { ObservableValue() }
    val observable296: ObservableValue by lazy { ObservableValue() }
    val observable297: ObservableValue by lazy { ObservableValue() }
    val observable298: ObservableValue by lazy { ObservableValue() }
    val observable299: ObservableValue by lazy { ObservableValue() }
    val observable300: ObservableValue by lazy { ObservableValue() }
    val observable301: ObservableValue by lazy { ObservableValue() }
    val observable302: ObservableValue by lazy { ObservableValue() }
    val observable303: ObservableValue by lazy { ObservableValue() }
    val observable304: ObservableValue by lazy { ObservableValue() }
    val observable305: ObservableValue by lazy { ObservableValue() }
    val observable306: ObservableValue by lazy { ObservableValue() }
    val observable307: ObservableValue by lazy { ObservableValue() }
    val observable308: ObservableValue by lazy { ObservableValue() }
    val observable309: ObservableValue by lazy { ObservableValue() }
    val observable310: ObservableValue by lazy { ObservableValue() }
    val observable311: ObservableValue by lazy { ObservableValue() }
    val observable312: ObservableValue by lazy { ObservableValue() }
    val observable313: ObservableValue by lazy { ObservableValue() }
    val observable314: ObservableValue by lazy { ObservableValue() }
    val observable315: ObservableValue by lazy { ObservableValue() }
    val observable316: ObservableValue by lazy { ObservableValue() }
    val observable317: ObservableValue by lazy { ObservableValue() }
    val observable318: ObservableValue by lazy { ObservableValue() }
    val observable319: ObservableValue by lazy { ObservableValue() }
    val observable320: ObservableValue by lazy { ObservableValue() }
    val observable321: ObservableValue by lazy { ObservableValue() }
    val observable322: ObservableValue by lazy { ObservableValue() }
    val observable323: ObservableValue by lazy { ObservableValue() }
    val observable324: ObservableValue by lazy { ObservableValue() }
    val observable325: ObservableValue by lazy { ObservableValue() }
    val observable326: ObservableValue by lazy { ObservableValue() }
    val observable327: ObservableValue by lazy { ObservableValue() }
    val observable328: ObservableValue by lazy { ObservableValue() }
    val observable329: ObservableValue by lazy { ObservableValue() }
    val observable330: ObservableValue by lazy { ObservableValue() }
    val observable331: ObservableValue by lazy { ObservableValue() }
    val observable332: ObservableValue by lazy { ObservableValue() }
    val observable333: ObservableValue by lazy { ObservableValue() }
    val observable334: ObservableValue by lazy { ObservableValue() }
    val observable335: ObservableValue by lazy { ObservableValue() }
    val observable336: ObservableValue by lazy { ObservableValue() }
    val observable337: ObservableValue by lazy { ObservableValue() }
    val observable338: ObservableValue by lazy { ObservableValue() }
    val observable339: ObservableValue by lazy { ObservableValue() }
    val observable340: ObservableValue by lazy { ObservableValue() }
    val observable341: ObservableValue by lazy { ObservableValue() }
    val observable342: ObservableValue by lazy { ObservableValue() }
    val observable343: ObservableValue by lazy { ObservableValue() }
    val observable344: ObservableValue by lazy { ObservableValue() }
    val observable345: ObservableValue by lazy { ObservableValue() }
    val observable346: ObservableValue by lazy { ObservableValue() }
    val observable347: ObservableValue by lazy { ObservableValue() }
    val observable348: ObservableValue by lazy { ObservableValue() }
    val observable349: ObservableValue by lazy { ObservableValue() }
    val observable350: ObservableValue by lazy { ObservableValue() }
    val observable351: ObservableValue by lazy { ObservableValue() }
    val observable352: ObservableValue by lazy { ObservableValue() }
    val observable353: ObservableValue by lazy { ObservableValue() }
    val observable354: ObservableValue by lazy { ObservableValue() }
    val observable355: ObservableValue by lazy { ObservableValue() }
    val observable356: ObservableValue by lazy { ObservableValue() }
    val observable357: ObservableValue by lazy { ObservableValue() }
    val observable358: ObservableValue by lazy { ObservableValue() }
    val observable359: ObservableValue by lazy { ObservableValue() }
    val observable360: ObservableValue by lazy { ObservableValue() }
    val observable361: ObservableValue by lazy { ObservableValue() }
    val observable362: ObservableValue by lazy { ObservableValue() }
    val observable363: ObservableValue by lazy { ObservableValue() }
    val observable364: ObservableValue by lazy { ObservableValue() }
    val observable365: ObservableValue by lazy { ObservableValue() }
    val observable366: ObservableValue by lazy { ObservableValue() }
    val observable367: ObservableValue by lazy { ObservableValue() }
    val observable368: ObservableValue by lazy { ObservableValue() }
    val observable369: ObservableValue by lazy { ObservableValue() }
    val observable370: ObservableValue by lazy { ObservableValue() }
    val observable371: ObservableValue by lazy { ObservableValue() }
    val observable372: ObservableValue by lazy { ObservableValue() }
    val observable373: ObservableValue by lazy { ObservableValue() }
    val observable374: ObservableValue by lazy { ObservableValue() }
    val observable375: ObservableValue by lazy { ObservableValue() }
    val observable376: ObservableValue by lazy { ObservableValue() }
    val observable377: ObservableValue by lazy { ObservableValue() }
    val observable378: ObservableValue by lazy { ObservableValue() }
    val observable379: ObservableValue by lazy { ObservableValue() }
    val observable380: ObservableValue by lazy { ObservableValue() }
    val observable381: ObservableValue by lazy { ObservableValue() }
    val observable382: ObservableValue by lazy { ObservableValue() }
    val observable383: ObservableValue by lazy { ObservableValue() }
    val observable384: ObservableValue by lazy { ObservableValue() }
    val observable385: ObservableValue by lazy { ObservableValue() }
    val observable386: ObservableValue by lazy { ObservableValue() }
    val observable387: ObservableValue by lazy { ObservableValue() }
    val observable388: ObservableValue by lazy { ObservableValue() }
    val observable389: ObservableValue by lazy { ObservableValue() }
    val observable390: ObservableValue by lazy { ObservableValue() }
    val observable391: ObservableValue by lazy { ObservableValue() }
    val observable392: ObservableValue by lazy { ObservableValue() }
    val observable393: ObservableValue by lazy { ObservableValue() }
    val observable394: ObservableValue by lazy { ObservableValue() }
    val observable395: ObservableValue by lazy { ObservableValue() }
    val observable396: ObservableValue by lazy { ObservableValue() }
    val observable397: ObservableValue by lazy { ObservableValue() }
    val observable398: ObservableValue by lazy { ObservableValue() }
    val observable399: ObservableValue by lazy { ObservableValue() }
    val observable400: ObservableValue by lazy { ObservableValue() }
    val observable401: ObservableValue by lazy { ObservableValue() }
    val observable402: ObservableValue by lazy { ObservableValue() }
    val observable403: ObservableValue by lazy { ObservableValue() }
    val observable404: ObservableValue by lazy { ObservableValue() }
    val observable405: ObservableValue by lazy { ObservableValue() }
    val observable406: ObservableValue by lazy { ObservableValue() }
    val observable407: ObservableValue by lazy { ObservableValue() }
    val observable408: ObservableValue by lazy { ObservableValue() }
    val observable409: ObservableValue by lazy { ObservableValue() }
    val observable410: ObservableValue by lazy { ObservableValue() }
    val observable411: ObservableValue by lazy { ObservableValue() }
    val observable412: ObservableValue by lazy { ObservableValue() }
    val observable413: ObservableValue by lazy { ObservableValue() }
    val observable414: ObservableValue by lazy { ObservableValue() }
    val observable415: ObservableValue by lazy { ObservableValue() }
    val observable416: ObservableValue by lazy { ObservableValue() }
    val observable417: ObservableValue by lazy { ObservableValue() }
    val observable418: ObservableValue by lazy { ObservableValue() }
    val observable419: ObservableValue by lazy { ObservableValue() }
    val observable420: ObservableValue by lazy { ObservableValue() }
    val observable421: ObservableValue by lazy { ObservableValue() }
    val observable422: ObservableValue by lazy { ObservableValue() }
    val observable423: ObservableValue by lazy { ObservableValue() }
    val observable424: ObservableValue by lazy { ObservableValue() }
    val observable425: ObservableValue by lazy { ObservableValue() }
    val observable426: ObservableValue by lazy { ObservableValue() }
    val observable427: ObservableValue by lazy { ObservableValue() }
    val observable428: ObservableValue by lazy { ObservableValue() }
    val observable429: ObservableValue by lazy { ObservableValue() }
    val observable430: ObservableValue by lazy { ObservableValue() }
    val observable431: ObservableValue by lazy { ObservableValue() }
    /**
     * Built lazily, so the open sharedLiveEvents() runs on first access rather than during the
     * base constructor. Calling an open member from the constructor would run a subclass override
     * before that subclass's own properties are initialised. The default lazy mode is
     * synchronized, so the map is built once even if several threads read it first. After that,
     * the same map is returned for the life of the view model.
     */
    val liveEventMap: Map<String, SingleLiveEvent<*>> by lazy { sharedLiveEvents() }

    /**
     * Always sets retryState to true before choosing what to show. Codes are matched as strings.
     * The network code, the no-connection code and "6" all go to showNoConnectionError, which
     * discards the caller's message. Any other string, including an empty one, shows the given
     * message.
     */
    fun showError(message: Any, errorCode: String) {
        retryState.set(true)
        // Each enum code is compared through toString(), so the match is on exact text. A code
        // written with extra characters, such as a leading zero or spaces, will not match and
        // falls through to the else branch.
        when (errorCode) {
            ResponseConfig.ResponseError.NETWORK_ERROR.code.toString(),
            ResponseConfig.ResponseError.NO_CONNECTION_ERROR.code.toString(),
            "6" -> showNoConnectionError()
            else -> showErrorMessage(message)
        }
    }

    /**
     * Despite the name, this writes dialogVisible, not loading. Passing false hides nothing by
     * itself; the effect depends on what binds dialogVisible.
     */
    fun setLoadingDone(loadingDone: Boolean) {
        dialogVisible.set(loadingDone)
    }

    /**
     * The parameter shadows the property of the same name. Inside the lambda, this.loading is
     * needed to reach the ObservableValue rather than the Boolean argument.
     */
    fun setLoading(loading: Boolean) {
        loading.let { this.loading.set(it) }
    }

    /**
     * message is non-null, so let only forwards it unchanged to toastEvents.
     */
    fun postToast(message: Any) {
        message.let { toastEvents.emit(it) }
    }

    fun postAny(any: Any) {
        anyEvents.emit(any)
    }

    /**
     * The message and the icon are set as two separate writes, message first. An observer of
     * errorMessage alone may see the new text while errorIconRes still holds its previous value.
     */
    fun showErrorMessage(message: Any) {
        message.let { errorMessage.set(it) }
        errorIconRes.set(2131231433)
    }

    /**
     * Despite the name, this goes to dismissEvents, not refreshEvents. It is also the only event
     * here sent through post instead of emit.
     */
    fun setRefreshing(refresh: Boolean) {
        dismissEvents.post(refresh)
    }

    /**
     * Always uses the fixed NO_CONNECTION_ERROR message and its own icon id. Any message passed to
     * showError is ignored on this path.
     */
    fun showNoConnectionError() {
        errorMessage.set(ResponseConfig.ResponseError.NO_CONNECTION_ERROR.message)
        errorIconRes.set(2131231450)
    }

    fun postMessage(message: Any) {
        messageEvents.emit(message)
    }

    /**
     * Clears only the three values that the error methods write. The values loading, dialogVisible
     * and booleanState keep whatever they held.
     */
    fun resetState() {
        retryState.set(false)
        errorMessage.set(null)
        errorIconRes.set(null)
    }

    /**
     * Always emits true; refreshEvents never carries false from here.
     */
    fun postRefresh() {
        refreshEvents.emit(true)
    }

    /**
     * bundle defaults to null and forceLogin defaults to true. A call with only a screen name
     * therefore emits Triple(screen, null, true).
     */
    fun postScreen(
        screen: String,
        bundle: Bundle? = null,
        forceLogin: Boolean = true
    ) {
        navigationEvents.emit(Triple(screen, bundle, forceLogin))
    }

    /**
     * Unlike postScreen, bundle has no default and there is no flag. This goes to a separate
     * stream, pairEvents, so observers of navigationEvents never see these calls.
     */
    fun postScreenPair(
        screen: String,
        bundle: Bundle?
    ) {
        pairEvents.emit(Pair(screen, bundle))
    }

    /**
     * Subclasses override this to expose their own events by key. The base returns an empty map.
     * It is reached through liveEventMap, so it runs at most once per instance.
     */
    open fun sharedLiveEvents(): Map<String, SingleLiveEvent<*>> {
        return emptyMap()
    }

    companion object {
        @JvmStatic
        fun ObservableValue.resolveText(): String {
            return when (val text = value) {
                is String -> text
                is Int -> {
                    // Only Resources.NotFoundException is caught, so an Int that names no string
                    // gives "" instead of crashing. Any other exception from the lookup still
                    // propagates.
                    try {
                        AppResources.resources.getString(text)
                    } catch (e: Resources.NotFoundException) {
                        ""
                    }
                }
                else -> ""
            }
        }

        @JvmStatic
        fun argsOf(vararg args: Any?): Array<Any?> {
            return args.toList().toTypedArray()
        }
    }
}
