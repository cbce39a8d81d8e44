package app.error

object ErrorConverter {
    fun toError(e: Throwable): AppException {
        // An AppException keeps its code and detail; any other throwable maps to code -1, and the
        // message may be null.
        return e as? AppException ?: AppException(-1, e.message)
    }
}
