/*
 * Describes the navigation step from the challenge questions summary screen to the challenge
 * question screen. The static factory method checks and stores the QUESTIONS Bundle, getActionId
 * supplies the action's resource id, and getArguments packs the stored value into a new Bundle for
 * the navigation library to hand to the destination. equals and hashCode cover both the argument
 * and the action id.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.R;

public class QuestionsSummaryFragmentDirections {
  private QuestionsSummaryFragmentDirections() {
  }

  /**
   * Only way for callers to get an action, since its constructor is private; a null QUESTIONS
   * throws IllegalArgumentException here.
   */
  public static ActionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment actionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment(
      Bundle QUESTIONS) {
    return new ActionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment(QUESTIONS);
  }

  public static class ActionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment(
        Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
    }

    /**
     * Replaces the stored value and returns this for chaining; a null throws and keeps the
     * previous value.
     */
    public ActionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment setQUESTIONS(
        Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    /**
     * Builds a new Bundle on every call; since Bundle is Parcelable, QUESTIONS always goes in
     * through putParcelable, and the Serializable and exception branches are not reached.
     */
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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

    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment that = (ActionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment) object;
      if (arguments.containsKey("QUESTIONS") != that.arguments.containsKey("QUESTIONS")) {
        return false;
      }
      if (getQUESTIONS() != null ? !getQUESTIONS().equals(that.getQUESTIONS()) : that.getQUESTIONS() != null) {
        return false;
      }
      // Included so that equality agrees with hashCode, which also mixes in the action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For a QUESTIONS hash h and action id a the result is 31*(31 + h) + a; QUESTIONS is never
      // null here because both the constructor and the setter reject null.
      int result = 1;
      result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment(actionId=" + getActionId() + "){"
          + "QUESTIONS=" + getQUESTIONS()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_challengeQuestionsSummaryFragment_to_challengeQuestionFragment;
    }
  }
}
