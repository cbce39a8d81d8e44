package app.error

object ErrorConverter {
    fun toError(e: Throwable): AppException {
        // Every throwable maps to code -1; the message may be null.
        return AppException(-1, e.message)
    }
}
