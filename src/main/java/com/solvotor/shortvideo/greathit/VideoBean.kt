/*
 * A mutable song record filled from songs.json. loadSongs never sets isPlay or chosenOption, so
 * they start as false and 0, and Serializable lets the record be put into an Intent.
 */
package com.solvotor.shortvideo.greathit

import java.io.Serializable

/**
 * One song: its text for practice, its audio, and the two options ("A,B" or "A;B") of its
 * guessing question with the right option's text.
 */
class VideoBean : Serializable {
    var id: Int = 0
    var title: String = ""
    var songValue: String = ""
    var sourceUrl: String = ""
    var options: String = ""
    var answer: String = ""
    var isPlay: Boolean = false

    // The chosen option: 0 none, 1 the first, 2 the second.
    var chosenOption: Int = 0
}
