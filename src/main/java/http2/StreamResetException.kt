package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** Thrown when a stream is reset by its peer.  */
class StreamResetException  (
    /** The reason why this stream was abnormally terminated.  */
    val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
