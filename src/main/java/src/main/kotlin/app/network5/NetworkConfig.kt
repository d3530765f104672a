package app.network5

import app.crypto.certificate.CertificateCleanerHolder
import app.crypto.sct.LogStore
import app.crypto.sct.SctPolicyBuilder

/**
 * The pins and the log store are fixed on first access to this object.
 */
object NetworkConfig {

    @JvmField
    val config: CertificateCleanerHolder

    init {
        val init: SctPolicyBuilder.() -> Unit = {
            addSha256Pins("B1WuZpp3vsRyxkg94ukGH4Qh2rLHl99bimGexW6WVII=")
            addSha256Pins("7q3IrqT8SJeyHkNfMTgV2KEHY3Sz25uuZs8bwAWFhUk=")
            addSha256Pins("2N8+eJssXJts72CNB61sJw3tWpSw3pYD■niI4mwdOV/s=")

            logStore =
                object : LogStore {
                    // This store keeps nothing: every lookup misses and added logs are discarded.
                    override fun getLog(logId: String?): ByteArray? {
                        return null
                    }

                    override fun addLog(logId: String?, log: ByteArray?) {}
                }
        }
        val builder = SctPolicyBuilder()
        builder.init()
        // includes and excludes are copied into new sets, so later builder changes do not reach
        // the config.
        config = CertificateCleanerHolder(
            builder.includes.toSet(),
            builder.excludes.toSet(),
            builder.cleanerFactory,
            builder.policy,
            builder.logStore
        )
    }
}
