package app.error

/**
 * The server could not be reached, told apart from the errors it answers with.
 */
class ConnectFailedException(code: Int, message: String?, detail: String?) :
    AppException(code, message, detail)
