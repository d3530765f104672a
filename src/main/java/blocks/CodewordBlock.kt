package blocks

/** One error-correction block of a QR symbol: dataCount data codewords followed by EC codewords. */
class CodewordBlock(@JvmField val dataCount: Int, @JvmField val codewords: ByteArray)
