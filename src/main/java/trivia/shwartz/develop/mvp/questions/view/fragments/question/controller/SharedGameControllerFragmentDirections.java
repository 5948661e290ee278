/*
 * Supplies the navigation actions available from the game controller screen as NavDirections
 * objects. sharedGameControllerToSharedQuestionsSummary wraps a SharedGameState and a questions
 * Bundle into an action whose id and arguments are read through getActionId and getArguments.
 * globalToSharedNew passes straight through to SharedDirections and adds no arguments. The action
 * keeps its values in a raw map keyed by GAME_STATE and QUESTIONS, the same strings
 * SharedGameControllerFragmentArgs reads.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.R;
import trivia.shwartz.develop.SharedDirections;
import trivia.shwartz.develop.mvp.SharedGameState;

public class SharedGameControllerFragmentDirections {
  /**
   * Private constructor: the class offers only static factory methods.
   */
  private SharedGameControllerFragmentDirections() {
  }

  public static SharedGameControllerToSharedQuestionsSummary sharedGameControllerToSharedQuestionsSummary(
      SharedGameState GAMESTATE, Bundle QUESTIONS) {
    return new SharedGameControllerToSharedQuestionsSummary(GAMESTATE, QUESTIONS);
  }

  public static NavDirections globalToSharedNew() {
    // Returns whatever SharedDirections builds, so this screen shares one definition of that
    // action with others.
    return SharedDirections.globalToSharedNew();
  }

  /**
   * Mutable action: setters replace a value and return this, so arguments can change after
   * construction but can never be set to null.
   */
  public static class SharedGameControllerToSharedQuestionsSummary implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SharedGameControllerToSharedQuestionsSummary(SharedGameState GAMESTATE,
        Bundle QUESTIONS) {
      // Both values are validated in order, GAME_STATE first; the constructor is private, so
      // instances come only from the static factory above.
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
    }

    @SuppressWarnings("unchecked")
    public SharedGameControllerToSharedQuestionsSummary setGAMESTATE(
        SharedGameState GAMESTATE) {
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      return this;
    }

    @SuppressWarnings("unchecked")
    public SharedGameControllerToSharedQuestionsSummary setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle from the current map on each call, so setter calls made after an
      // earlier getArguments show up in the next result.
      Bundle __result = new Bundle();
      if (arguments.containsKey("GAME_STATE")) {
        SharedGameState GAME_STATE = (SharedGameState) arguments.get("GAME_STATE");
        // Same dispatch as SharedGameControllerFragmentArgs.toBundle: Parcelable or null goes
        // through putParcelable, Serializable otherwise, and any other declared type throws.
        if (Parcelable.class.isAssignableFrom(SharedGameState.class) || GAME_STATE == null) {
          __result.putParcelable("GAME_STATE", (Parcelable) Parcelable.class.cast(GAME_STATE));
        } else if (Serializable.class.isAssignableFrom(SharedGameState.class)) {
          __result.putSerializable("GAME_STATE", (Serializable) Serializable.class.cast(GAME_STATE));
        } else {
          throw new UnsupportedOperationException(SharedGameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("QUESTIONS")) {
        Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
        if (Parcelable.class.isAssignableFrom(Bundle.class) || QUESTIONS == null) {
          __result.putParcelable("QUESTIONS", (Parcelable) Parcelable.class.cast(QUESTIONS));
        } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
          __result.putSerializable("QUESTIONS", (Serializable) Serializable.class.cast(QUESTIONS));
        } else {
          throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public SharedGameState getGAMESTATE() {
      return (SharedGameState) arguments.get("GAME_STATE");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SharedGameControllerToSharedQuestionsSummary that = (SharedGameControllerToSharedQuestionsSummary) object;
      // Checks key presence, then null-safe value equality, then the action id, in that order.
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

    @Override
    public int hashCode() {
      // Folds the action id in as a third term: for value hashes 2 and 5 the first two steps give
      // 1028, then result is 31*1028 plus the id, that is 31868 plus the id.
      int result = 1;
      result = 31 * result + (getGAMESTATE() != null ? getGAMESTATE().hashCode() : 0);
      result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SharedGameControllerToSharedQuestionsSummary(actionId=" + getActionId() + "){"
          + "GAMESTATE=" + getGAMESTATE()
          + ", QUESTIONS=" + getQUESTIONS()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id is a resource constant, so every instance of this action reports the same value.
      return R.id.shared_game_controller_to_shared_questions_summary;
    }
  }
}
