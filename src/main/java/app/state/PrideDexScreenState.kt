package app.state

import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel

/**
 * Immutable screen snapshot; a null miniStatementResponse means no mini statement is held.
 */
internal data class PrideDexScreenState(
  val miniStatementResponse: MiniStatementResponseModel?,
  val errorDialogState: ErrorDialogStateCopy,
  val isLoading: Boolean,
  val isMiniStatementLoading: Boolean,
  val amount: Long,
)
