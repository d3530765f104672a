package app.tier

import r1.f_2

/**
 * Limits hold what formatNairaAmount returned for the tier's raw values.
 */
data class Tier(val name: String, val dailyLimit: f_2, val balanceLimit: f_2)
