package app.binding.recycler

//Whether this exception reports an input stream that went over its size limit.
fun Exception.isSizeLimitExceeded(): Boolean {
    // The check matches on the message text. A null message returns false.
    return message?.contains("InputStream exceeded maximum size") == true
}
