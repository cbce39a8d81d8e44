/*
 * Plays short sound resources through one shared SoundPool. playSound only starts loading the
 * resource. Playback begins in onLoadComplete, which records the stream id so stopSound can stop
 * it later. Nothing plays when the voice setting is off.
 */
package app.meter.util

import android.media.AudioAttributes
import android.media.SoundPool
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.data.AppPreferences

// 播放声音
class SoundPlayer : SoundPool.OnLoadCompleteListener {
    /**
     * Holds the stream id set by the last onLoadComplete; stopSound clears it.
     */
    var playingStreamId: Int? = null


    private val soundPool: SoundPool by lazy {
        createSoundPool()
    }

    private fun createSoundPool(): SoundPool {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // With only one stream allowed, starting a new sound can cut off the one still playing.
        val soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributes)
            .build()
        soundPool.setOnLoadCompleteListener(this)
        return soundPool
    }

    fun playSound(soundId: Int) {
        if (!AppPreferences.settingsStore.enableVoice){
            return
        }
        soundPool.load(
            Utils.getApp(),
            soundId, 1
        )
    }

    fun stopSound(){
        playingStreamId?.let {
            soundPool.stop(it)
            playingStreamId=null
        }
    }

    /**
     * load完成后回调
     * @param soundPool
     * @param sampleId
     * @param status  0解码加载成功，其他为失败
     */
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        // Plays once at full volume with no looping and at normal rate; the result replaces any
        // earlier stream id.
        playingStreamId = soundPool?.let {
            it.play(sampleId, 1f, 1f, 0, 0, 1f)
        }

    }

    companion object {
        @JvmStatic
        private val instance = SoundPlayer()

        /**
         * @return the single instance of this class
         */
        @JvmStatic
        fun getInstance() = instance

        /**
         * Builds the sound pool ahead of the first sound.
         */
        @JvmStatic
        fun init() {
            // Reading the lazy property forces the pool to be created now.
            instance.soundPool
        }
    }
}
