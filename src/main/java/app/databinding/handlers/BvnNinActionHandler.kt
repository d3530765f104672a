package app.databinding.handlers

/**
 * What the wallet header's binding (ScBvnNinValidationBindingImpl, layout_wallet_header) is to the
 * listener of its radio group: its callers name no member.
 */
interface BvnNinActionHandler
