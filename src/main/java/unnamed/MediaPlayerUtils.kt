/*
 * A single shared player slot: play releases any earlier player before creating a new one, pause
 * and stop act on the current one, and release empties the slot.
 */
package unnamed

import android.media.MediaPlayer

/**
 * One song at a time: play streams an address, and a new play releases the previous player.
 */
object MediaPlayerUtils {
    private var player: MediaPlayer? = null

    /**
     * Starts [url] once it is prepared (in the background when [async]) and calls [onComplete]
     * when playback ends.
     */
    fun play(url: String, onComplete: (MediaPlayer) -> Unit, async: Boolean) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setDataSource(url)
        mediaPlayer.setOnCompletionListener { onComplete(it) }
        if (async) {
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
        } else {
            // A synchronous prepare blocks the calling thread until the stream is ready, and it
            // throws if the address cannot be opened.
            mediaPlayer.prepare()
            mediaPlayer.start()
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun stop() {
        try {
            player?.stop()
        } catch (e: IllegalStateException) {
            // Not prepared yet: there is nothing to stop.
        }
    }

    fun release() {
        player?.release()
        // With the slot cleared, pause and stop do nothing until the next play.
        player = null
    }
}
