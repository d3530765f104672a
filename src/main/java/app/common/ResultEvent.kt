package app.common

/** A one-off result posted to a screen; data carries the outcome (for example true to go on). */
class ResultEvent(@JvmField val data: Any?)
