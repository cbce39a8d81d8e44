package http2

import java.io.IOException

/** Thrown when a stream is reset by its peer.  */
class StreamResetException  (
    /** The reason why this stream was abnormally terminated.  */
    val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
