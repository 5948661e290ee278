/*
 * Builds the navigation action from the browse controller screen to the browse summary screen,
 * carrying a required QUESTIONS Bundle and a required GAME_STATE. The static factory creates the
 * action, and optional setters replace either value. The navigation library then reads the
 * destination from getActionId and the payload from getArguments, which converts the stored values
 * into a fresh Bundle each time. Both values are checked for null on every write, so a stored
 * action never holds null for either key.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.R;
import trivia.shwartz.develop.mvp.GameState;

public class BrowseControllerFragmentDirections {
  /**
   * Private, so actions can only be created through the static factory method.
   */
  private BrowseControllerFragmentDirections() {
  }

  public static ActionBrowseControllerFragmentToBrowseSummaryFragment actionBrowseControllerFragmentToBrowseSummaryFragment(
      Bundle QUESTIONS, GameState GAME_STATE) {
    return new ActionBrowseControllerFragmentToBrowseSummaryFragment(QUESTIONS, GAME_STATE);
  }

  public static class ActionBrowseControllerFragmentToBrowseSummaryFragment implements NavDirections {
    /**
     * Holds the two arguments by name until getArguments copies them into a Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionBrowseControllerFragmentToBrowseSummaryFragment(Bundle QUESTIONS,
        GameState GAME_STATE) {
      // QUESTIONS is checked first, so if both values are null the error names QUESTIONS.
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      if (GAME_STATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAME_STATE);
    }

    /**
     * Replaces the stored bundle and returns the same action so setters can be chained.
     */
    public ActionBrowseControllerFragmentToBrowseSummaryFragment setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    public ActionBrowseControllerFragmentToBrowseSummaryFragment setGAMESTATE(
        GameState GAME_STATE) {
      if (GAME_STATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAME_STATE);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the returned bundle does not change the
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("QUESTIONS")) {
        Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
        // Bundle is Parcelable, so QUESTIONS is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(Bundle.class) || QUESTIONS == null) {
          __result.putParcelable("QUESTIONS", (Parcelable) Parcelable.class.cast(QUESTIONS));
        } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
          __result.putSerializable("QUESTIONS", (Serializable) Serializable.class.cast(QUESTIONS));
        } else {
          throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("GAME_STATE")) {
        GameState GAME_STATE = (GameState) arguments.get("GAME_STATE");
        // The put used depends on how GameState is declared: Parcelable is tried first, then
        // Serializable, and if it is neither, the call throws.
        if (Parcelable.class.isAssignableFrom(GameState.class) || GAME_STATE == null) {
          __result.putParcelable("GAME_STATE", (Parcelable) Parcelable.class.cast(GAME_STATE));
        } else if (Serializable.class.isAssignableFrom(GameState.class)) {
          __result.putSerializable("GAME_STATE", (Serializable) Serializable.class.cast(GAME_STATE));
        } else {
          throw new UnsupportedOperationException(GameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }

    @SuppressWarnings("unchecked")
    public GameState getGAMESTATE() {
      return (GameState) arguments.get("GAME_STATE");
    }

    @Override
    public int getActionId() {
      // The id comes from the navigation resource, and it is the same for every instance of this
      // class.
      return R.id.action_browseControllerFragment_to_browseSummaryFragment;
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
      ActionBrowseControllerFragmentToBrowseSummaryFragment that = (ActionBrowseControllerFragmentToBrowseSummaryFragment) object;
      if (arguments.containsKey("QUESTIONS") != that.arguments.containsKey("QUESTIONS")) {
        return false;
      }
      if (getQUESTIONS() != null ? !getQUESTIONS().equals(that.getQUESTIONS()) : that.getQUESTIONS() != null) {
        return false;
      }
      if (arguments.containsKey("GAME_STATE") != that.arguments.containsKey("GAME_STATE")) {
        return false;
      }
      // GAME_STATE is compared with its own equals, after its presence has been checked just as
      // for QUESTIONS.
      if (getGAMESTATE() != null ? !getGAMESTATE().equals(that.getGAMESTATE()) : that.getGAMESTATE() != null) {
        return false;
      }
      // The action id also takes part in equality, so it is checked after the two arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds three values in order: ((31 + q) * 31 + g) * 31 + id, where q and g are the argument
      // hashes, or 0 if a value is null.
      result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
      result = 31 * result + (getGAMESTATE() != null ? getGAMESTATE().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id and then both arguments, using their own toString.
      return "ActionBrowseControllerFragmentToBrowseSummaryFragment(actionId=" + getActionId() + "){"
          + "QUESTIONS=" + getQUESTIONS()
          + ", GAMESTATE=" + getGAMESTATE()
          + "}";
    }
  }
}
