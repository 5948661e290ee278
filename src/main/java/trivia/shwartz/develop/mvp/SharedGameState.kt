/*
 * A GameState seeded from a completed game, with every c_index of that game marked not answered
 * and empty score and answer lists. Parceling writes only completedGame, so on restore the
 * progress fields are rebuilt from it rather than from any answers recorded since.
 */
package trivia.shwartz.develop.mvp

import android.os.Parcel
import android.os.Parcelable
import trivia.shwartz.develop.api.GameRepository

/**
 * Copies into a new ArrayList because GameState's constructor needs an ArrayList.
 */
private fun <E> List<E>.asArrayList(): ArrayList<E> = ArrayList<E>().also { it.addAll(this) }

class SharedGameState(val completedGame: GameRepository.CompletedGame) :
    GameState(completedGame.game.map { it.c_index }.asArrayList()) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        completedGame.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SharedGameState> {
        override fun createFromParcel(parcel: Parcel): SharedGameState {
            return SharedGameState(GameRepository.CompletedGame.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SharedGameState?> {
            return arrayOfNulls(size)
        }
    }
}
