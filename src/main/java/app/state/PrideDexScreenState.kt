/*
 * Immutable screen state with the mini-statement response, error dialog state, two loading flags,
 * an amount and close-account completion; the defaults give an empty, idle screen.
 */
package app.state

import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel

data class PrideDexScreenState(
  val miniStatementResponse: MiniStatementResponseModel? = null,
  val errorDialogState: ErrorDialogStateCopy = ErrorDialogStateCopy(),
  val isLoading: Boolean = false,
  val isMiniStatementLoading: Boolean = false,
  val amount: Long = 0L,
  /** Set once a close-account request has succeeded. */
  val isClosingAccountCompleted: Boolean = false,
)
