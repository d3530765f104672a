package app.core.common.shared.sim

/** SIM states as named in the "ss" extra of the SIM_STATE_CHANGED broadcast. */
enum class SimState {
    ABSENT,
    PIN_REQUIRED,
    PUK_REQUIRED,
    NETWORK_LOCKED,
    NOT_READY,
    READY,
    IMSI,
    LOADED,
    UNKNOWN,
}
