/*
 * Stores one timestamp in the given SharedPreferences and reads 0 when nothing has been saved yet;
 * each assignment writes the key through an edit block.
 */
package trivia.shwartz.develop.persistent

import android.content.SharedPreferences
import androidx.core.content.edit

class LastContentUpdate(
    private val sharedPreferences: SharedPreferences
) {

    var lastContentUpdate: Long
        get() = sharedPreferences.getLong(LAST_CONTENT_UPDATE_KEY, 0L)
        set(time) {
            sharedPreferences.edit {
                putLong(LAST_CONTENT_UPDATE_KEY, time)
            }
        }

    /**
     * Wipes every key in this SharedPreferences file, not just the timestamp.
     */
    fun clear() = sharedPreferences.edit {
        clear()
    }

    companion object {
        const val LAST_CONTENT_UPDATE = "last_content_update"
        const val LAST_CONTENT_UPDATE_KEY = "last_content_update_key"
    }
}
