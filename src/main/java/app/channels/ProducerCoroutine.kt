package app.channels

import app.channels.CoroutineExceptions as e0_2
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext as g_2

class ProducerCoroutine<E>(
    parentContext: g_2,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true),
    ProducerScope<E> {
    override fun c(): Boolean {
        return super.c()
    }

    override fun F0(cause: Throwable, handled: Boolean) {
        // Reports the cause only if the channel was already closed and nobody handled it.
        if (!_channel.close(cause) && !handled) e0_2.a(context, cause)
    }

    override fun G0(value: Unit) {
        // Normal completion closes without a cause.
        _channel.close()
    }
}
