/*
 * Callbacks through which a task reports its start, integer progress and finish.
 */
package app.meter.util

interface ProgressListener {
    fun onStart()
    fun onProgress(progress: Int)
    fun onFinish()
}
