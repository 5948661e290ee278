/*
 * Builds the navigation action that leads from the challenge question screen to the challenge
 * questions summary screen. The static factory method requires both a questions Bundle and a
 * GameState and stores them by key. getArguments turns them into the Bundle that the destination
 * receives, and getActionId names the navigation action resource. equals, hashCode and toString
 * cover both arguments and the action id.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.R;
import trivia.shwartz.develop.mvp.GameState;

/**
 * MVP : view
 */
public class ChallengeControllerFragmentDirections {
  /**
   * Private constructor: the class only holds the static factory method and the action type.
   */
  private ChallengeControllerFragmentDirections() {
  }

  /**
   * Both arguments are checked for null in the action's constructor, so passing either as null
   * throws IllegalArgumentException right here.
   */
  public static ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment actionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment(Bundle QUESTIONS, GameState GAMESTATE) {
    return new ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment(QUESTIONS, GAMESTATE);
  }

  public static class ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment implements NavDirections {
    /**
     * Raw map from argument key to value, holding "QUESTIONS" and "GAME_STATE". The constructor
     * fills both keys, so both are always present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment(Bundle QUESTIONS,
        GameState GAMESTATE) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      if (GAMESTATE == null) {
        // The check is on the GAMESTATE parameter, but the message and the stored key use
        // "GAME_STATE", which is the key the destination must read.
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
    }

    @SuppressWarnings("unchecked")
    public ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment setGAMESTATE(
        GameState GAMESTATE) {
      // Setters keep the constructor's non-null rule and return this, so calls can be chained
      // before the action is passed on.
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("QUESTIONS")) {
        Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
        // Bundle implements Parcelable, so the questions are written with putParcelable.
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
        // The method of storage depends on GameState's class. It is putParcelable if GameState
        // implements Parcelable, otherwise putSerializable if it is Serializable, which every enum
        // is. Any other type throws UnsupportedOperationException when navigation asks for the
        // arguments.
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment that = (ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment) object;
      if (arguments.containsKey("QUESTIONS") != that.arguments.containsKey("QUESTIONS")) {
        return false;
      }
      if (getQUESTIONS() != null ? !getQUESTIONS().equals(that.getQUESTIONS()) : that.getQUESTIONS() != null) {
        return false;
      }
      if (arguments.containsKey("GAME_STATE") != that.arguments.containsKey("GAME_STATE")) {
        return false;
      }
      if (getGAMESTATE() != null ? !getGAMESTATE().equals(that.getGAMESTATE()) : that.getGAMESTATE() != null) {
        return false;
      }
      // Two actions with equal arguments are equal only if they also have the same action id. Here
      // both sides return the same resource id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
      result = 31 * result + (getGAMESTATE() != null ? getGAMESTATE().hashCode() : 0);
      // For argument hash codes q and g this gives ((31 + q) * 31 + g) * 31 + actionId, that is
      // 29791 + 961q + 31g + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment(actionId=" + getActionId() + "){"
          + "QUESTIONS=" + getQUESTIONS()
          + ", GAMESTATE=" + getGAMESTATE()
          + "}";
    }

    @Override
    public int getActionId() {
      // The resource id that links this action to its destination in the navigation graph.
      return R.id.action_challengeQuestionFragment_to_challengeQuestionsSummaryFragment;
    }
  }
}
