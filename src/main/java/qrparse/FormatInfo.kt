package qrparse

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** A QR symbol's format information: its error-correction level and data mask pattern. */
class FormatInfo(@JvmField val ecLevel: ErrorCorrectionLevel, @JvmField val dataMask: Int)
