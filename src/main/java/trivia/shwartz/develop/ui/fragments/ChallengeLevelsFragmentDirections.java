/*
 * Describes the navigation action whose id is fromLevelsToChallengeQuestions, carrying one
 * required Bundle under the key QUESTIONS. A caller gets an action from
 * fromLevelsToChallengeQuestions and may replace the Bundle with setQUESTIONS. The action is then
 * handed to navigation, which reads getActionId and getArguments. Arguments sit in a raw HashMap
 * and are copied into a new Bundle on each getArguments call. equals and hashCode use both the
 * Bundle and the action id.
 */
package trivia.shwartz.develop.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.R;

public class ChallengeLevelsFragmentDirections {
  private ChallengeLevelsFragmentDirections() {
  }

  public static FromLevelsToChallengeQuestions fromLevelsToChallengeQuestions(Bundle QUESTIONS) {
    return new FromLevelsToChallengeQuestions(QUESTIONS);
  }

  public static class FromLevelsToChallengeQuestions implements NavDirections {
    /**
     * A raw map, so any argument type fits. After construction the QUESTIONS key is always
     * present, because the constructor and the setter both reject null.
     */
    private final HashMap arguments = new HashMap();

    private FromLevelsToChallengeQuestions(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
    }

    public FromLevelsToChallengeQuestions setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("QUESTIONS")) {
        Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
        // Bundle implements Parcelable, so the argument is stored with putParcelable; the cast
        // leaves the object unchanged.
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
    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }

    @Override
    public int getActionId() {
      return R.id.fromLevelsToChallengeQuestions;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromLevelsToChallengeQuestions that = (FromLevelsToChallengeQuestions) object;
      if (arguments.containsKey("QUESTIONS") != that.arguments.containsKey("QUESTIONS")) {
        return false;
      }
      // Bundle keeps Object.equals, so this compares by reference. Two actions holding distinct
      // Bundles with the same contents are not equal.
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
      int result = 1;
      // Uses the 31-multiplier combine. For a Bundle hash h and action id a, the result is
      // 31*(31+h)+a = 961+31h+a. This is computed in int arithmetic, which wraps on overflow.
      result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromLevelsToChallengeQuestions(actionId=" + getActionId() + "){"
          + "QUESTIONS=" + getQUESTIONS()
          + "}";
    }
  }
}
