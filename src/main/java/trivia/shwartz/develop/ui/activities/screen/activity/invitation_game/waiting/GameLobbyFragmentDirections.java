/*
 * Describes the navigation actions the game lobby screen can take with the Navigation component.
 * waitingScreenToGame builds a NavDirections object that holds a SharedGameState and a Bundle of
 * questions, both non-null. The setters can replace either value, and getArguments turns them into
 * the Bundle handed to the destination under the keys GAME_STATE and QUESTIONS. The global action
 * is delegated to SharedDirections.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.R;
import trivia.shwartz.develop.SharedDirections;
import trivia.shwartz.develop.mvp.SharedGameState;

public class GameLobbyFragmentDirections {
  private GameLobbyFragmentDirections() {
  }

  /**
   * This is the only way to create the action, because its constructor is private. Both arguments
   * must be non-null.
   */
  public static WaitingScreenToGame waitingScreenToGame(SharedGameState GAMESTATE, Bundle QUESTIONS) {
    return new WaitingScreenToGame(GAMESTATE, QUESTIONS);
  }

  /**
   * Forwards the app-wide shared action so that callers holding only this directions class can
   * still reach it.
   */
  public static NavDirections globalToSharedNew() {
    return SharedDirections.globalToSharedNew();
  }

  public static class WaitingScreenToGame implements NavDirections {
    /**
     * Keyed by argument name. The constructor fills both keys and the setters reject null, so both
     * keys are always present and both getters never return null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private WaitingScreenToGame(SharedGameState GAMESTATE, Bundle QUESTIONS) {
      // Each null check runs before the matching put, so a null argument throws
      // IllegalArgumentException and the caller never receives a half-filled object.
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
    }

    /**
     * Returns this so setters can be chained. Putting the same key again replaces the earlier
     * value.
     */
    @SuppressWarnings("unchecked")
    public WaitingScreenToGame setGAMESTATE(SharedGameState GAMESTATE) {
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      return this;
    }

    @SuppressWarnings("unchecked")
    public WaitingScreenToGame setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    /**
     * Builds a new outer Bundle on every call from whatever the map holds at that moment.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("GAME_STATE")) {
        SharedGameState GAMESTATE = (SharedGameState) arguments.get("GAME_STATE");
        // The branch is chosen by the declared class, not the runtime value. If SharedGameState is
        // Parcelable the value is stored with putParcelable; otherwise it is stored with
        // putSerializable when the class is Serializable. If it is neither, reading the arguments
        // throws UnsupportedOperationException. A null value takes the first branch, where casting
        // null raises no error.
        if (Parcelable.class.isAssignableFrom(SharedGameState.class) || GAMESTATE == null) {
          __result.putParcelable("GAME_STATE", Parcelable.class.cast(GAMESTATE));
        } else if (Serializable.class.isAssignableFrom(SharedGameState.class)) {
          __result.putSerializable("GAME_STATE", Serializable.class.cast(GAMESTATE));
        } else {
          throw new UnsupportedOperationException(SharedGameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("QUESTIONS")) {
        Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
        // Bundle implements Parcelable, so QUESTIONS always takes this first branch and the two
        // branches after it are never reached.
        if (Parcelable.class.isAssignableFrom(Bundle.class) || QUESTIONS == null) {
          __result.putParcelable("QUESTIONS", Parcelable.class.cast(QUESTIONS));
        } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
          __result.putSerializable("QUESTIONS", Serializable.class.cast(QUESTIONS));
        } else {
          throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public SharedGameState getGAMESTATE() {
      return (SharedGameState) arguments.get("GAME_STATE");
    }

    @SuppressWarnings("unchecked")
    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }

    /**
     * The action id is the resource id that the navigation graph defines for this move. equals and
     * hashCode both include it.
     */
    @Override
    public int getActionId() {
      return R.id.waiting_screen_to_game;
    }

    /**
     * Two directions are equal when they have the same class, contain the same keys with equal
     * values, and share the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WaitingScreenToGame that = (WaitingScreenToGame) object;
      if (arguments.containsKey("GAME_STATE") != that.arguments.containsKey("GAME_STATE")) {
        return false;
      }
      if (getGAMESTATE() != null ? !getGAMESTATE().equals(that.getGAMESTATE()) : that.getGAMESTATE() != null) {
        return false;
      }
      if (arguments.containsKey("QUESTIONS") != that.arguments.containsKey("QUESTIONS")) {
        return false;
      }
      if (getQUESTIONS() != null ? !getQUESTIONS().equals(that.getQUESTIONS()) : that.getQUESTIONS() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the usual 31-multiplier hash over the same values that equals compares, so equal
     * directions hash alike. Example with both values null: 1 becomes 31, then 961, then 961*31 +
     * actionId = 29791 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGAMESTATE() != null ? getGAMESTATE().hashCode() : 0);
      result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "WaitingScreenToGame(actionId=" + getActionId() + "){"
          + "GAMESTATE=" + getGAMESTATE()
          + ", QUESTIONS=" + getQUESTIONS()
          + "}";
    }
  }
}
