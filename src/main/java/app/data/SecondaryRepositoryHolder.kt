package app.data

import app.holders.WalletCreationRepository

/** Wallet-creation use case over its repository; variant selects the call (0 send OTP, 1 verify OTP). */
class SecondaryRepositoryHolder(
    @JvmField val repository: WalletCreationRepository,
    @JvmField val variant: Int,
)
