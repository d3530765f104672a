package app.notify

/** Outcome of an API call kept in a screen state: not started yet, succeeded or failed. */
abstract class ApiResult
