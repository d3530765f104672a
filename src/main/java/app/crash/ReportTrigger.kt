package app.crash

/** Sends the stored crash reports of controller once settings have arrived. */
class ReportTrigger(@JvmField val controller: CrashController)
