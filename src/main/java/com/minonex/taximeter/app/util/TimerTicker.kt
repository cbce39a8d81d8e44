/*
 * Counts down once per second on the main thread by posting a delayed message to itself and
 * reposting it on each tick. The listener gets onStart, then onProgress with the seconds left,
 * then onFinish. With totalSeconds = 3 that is onProgress(2), onProgress(1), then onFinish at
 * three seconds, so onProgress never reports totalSeconds or 0. Ticks stop on destroy only if the
 * instance is added as a lifecycle observer.
 */
package com.minonex.taximeter.app.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.meter.util.ProgressListener

class TimerTicker(private val totalSeconds: Int = 60) : Handler(Looper.getMainLooper()),
    DefaultLifecycleObserver {
    private val countMessage = 102
    private var remainingSeconds: Int = 0
    private var listener: ProgressListener? = null

    fun startCountdown() {
        remainingSeconds = totalSeconds
        listener?.onStart()
        // Clears any pending tick so that a restart does not leave two chains running at double
        // speed.
        cancelTicks()
        scheduleTick()
    }

    fun setProgressListener(listener: ProgressListener?) {
        this.listener = listener
    }

    fun scheduleTick() {
        val msg = obtainMessage(countMessage)
        sendMessageDelayed(msg, 1000L)
    }

    fun cancelTicks() {
        removeMessages(countMessage)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == countMessage) {
            // The next tick is scheduled before the listener runs, so a slow listener does not
            // delay it.
            remainingSeconds--
            if (remainingSeconds > 0) {
                scheduleTick()
                listener?.onProgress(remainingSeconds)
            } else {
                listener?.onFinish()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelTicks()
    }
}
