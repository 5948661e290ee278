/*
 * Carries the two required navigation arguments of the shared-questions summary screen in one
 * untyped map: a SharedGameState under GAME_STATE and a Bundle under QUESTIONS. Instances come
 * from fromBundle, fromSavedStateHandle or the Builder, and each of these rejects a missing or
 * null value. Values leave again through toBundle or toSavedStateHandle under the same keys.
 * equals, hashCode and toString all read through the two getters, so two instances are equal when
 * both values are equal.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.mvp.SharedGameState;

public class SharedQuestionsSummaryFragmentArgs implements NavArgs {
  @SuppressWarnings("CheckReturnValue")
  private final HashMap arguments = new HashMap();

  private SharedQuestionsSummaryFragmentArgs() {
  }

  /**
   * Copies the entries, so changing a Builder after build does not affect an instance it already
   * built.
   */
  private SharedQuestionsSummaryFragmentArgs(@SuppressWarnings("unused") HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SharedQuestionsSummaryFragmentArgs fromBundle(Bundle bundle) {
    SharedQuestionsSummaryFragmentArgs __result = new SharedQuestionsSummaryFragmentArgs();
    // Setting the class loader lets the bundle unparcel SharedGameState, an app class, when get is
    // called below.
    bundle.setClassLoader(SharedQuestionsSummaryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("GAME_STATE")) {
      // Checked at run time against the class itself: if SharedGameState were neither Parcelable
      // nor Serializable, the read would be refused with UnsupportedOperationException even though
      // the key exists.
      if (Parcelable.class.isAssignableFrom(SharedGameState.class) || Serializable.class.isAssignableFrom(SharedGameState.class)) {
        // A value of another type stored under this key makes the cast throw ClassCastException.
        SharedGameState GAME_STATE = (SharedGameState) bundle.get("GAME_STATE");
        if (GAME_STATE == null) {
          throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("GAME_STATE", GAME_STATE);
      } else {
        throw new UnsupportedOperationException(SharedGameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default, so a bundle without GAME_STATE fails here before QUESTIONS is
      // examined.
      throw new IllegalArgumentException("Required argument \"GAME_STATE\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("QUESTIONS")) {
      // Bundle implements Parcelable, so this test always passes and the else branch is not
      // reached.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        Bundle QUESTIONS = (Bundle) bundle.get("QUESTIONS");
        if (QUESTIONS == null) {
          throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("QUESTIONS", QUESTIONS);
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"QUESTIONS\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same presence and null checks as fromBundle, but reads from a SavedStateHandle,
   * with no class-loader step and no Parcelable or Serializable test; the typed get performs an
   * unchecked cast to SharedGameState and Bundle.
   */
  public static SharedQuestionsSummaryFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SharedQuestionsSummaryFragmentArgs __result = new SharedQuestionsSummaryFragmentArgs();
    if (savedStateHandle.contains("GAME_STATE")) {
      SharedGameState GAME_STATE = savedStateHandle.get("GAME_STATE");
      if (GAME_STATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GAME_STATE", GAME_STATE);
    } else {
      throw new IllegalArgumentException("Required argument \"GAME_STATE\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("QUESTIONS")) {
      Bundle QUESTIONS = savedStateHandle.get("QUESTIONS");
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QUESTIONS", QUESTIONS);
    } else {
      throw new IllegalArgumentException("Required argument \"QUESTIONS\" is missing and does not have an android:defaultValue");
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

  @SuppressWarnings({"unchecked", "CheckResult"})
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("GAME_STATE")) {
      SharedGameState GAME_STATE = (SharedGameState) arguments.get("GAME_STATE");
      // The null test sends a null value down the Parcelable path with no type check, which works
      // because Parcelable.class.cast returns null for null.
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

  @SuppressWarnings({"unchecked", "CheckResult"})
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("GAME_STATE")) {
      SharedGameState GAME_STATE = (SharedGameState) arguments.get("GAME_STATE");
      if (Parcelable.class.isAssignableFrom(SharedGameState.class) || GAME_STATE == null) {
        __result.set("GAME_STATE", (Parcelable) Parcelable.class.cast(GAME_STATE));
      } else if (Serializable.class.isAssignableFrom(SharedGameState.class)) {
        __result.set("GAME_STATE", (Serializable) Serializable.class.cast(GAME_STATE));
      } else {
        throw new UnsupportedOperationException(SharedGameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("QUESTIONS")) {
      Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
      if (Parcelable.class.isAssignableFrom(Bundle.class) || QUESTIONS == null) {
        __result.set("QUESTIONS", (Parcelable) Parcelable.class.cast(QUESTIONS));
      } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
        __result.set("QUESTIONS", (Serializable) Serializable.class.cast(QUESTIONS));
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    SharedQuestionsSummaryFragmentArgs that = (SharedQuestionsSummaryFragmentArgs) object;
    // Key presence is compared first because the getters return null both for an absent key and
    // for a null value, so the value check alone cannot tell those cases apart.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two values with the usual multiplier of 31, counting a null value as 0; for
    // hash codes g and q the result is 31 * (31 * 1 + g) + q, which is 961 + 31g + q.
    int result = 1;
    result = 31 * result + (getGAMESTATE() != null ? getGAMESTATE().hashCode() : 0);
    result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SharedQuestionsSummaryFragmentArgs{"
        + "GAMESTATE=" + getGAMESTATE()
        + ", QUESTIONS=" + getQUESTIONS()
        + "}";
  }

  /**
   * Collects both arguments before build. The two-value constructor checks GAMESTATE before
   * QUESTIONS, so when both are null, the GAME_STATE message is the one thrown.
   */
  public static final class Builder {
    @SuppressWarnings("CheckReturnValue")
    private final HashMap arguments = new HashMap();

    public Builder(SharedGameState GAMESTATE, Bundle QUESTIONS) {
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
     * Copies an existing instance's entries, so a setter can change one argument and keep the
     * other.
     */
    public Builder(SharedQuestionsSummaryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public SharedQuestionsSummaryFragmentArgs build() {
      // Each build copies the map, so one Builder can produce several independent instances.
      SharedQuestionsSummaryFragmentArgs result = new SharedQuestionsSummaryFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null just as the constructor does, and returns the Builder so calls can be chained.
     */
    public Builder setGAMESTATE(SharedGameState GAMESTATE) {
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      return this;
    }

    public Builder setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    @SuppressWarnings("unchecked")
    public SharedGameState getGAMESTATE() {
      return (SharedGameState) arguments.get("GAME_STATE");
    }

    @SuppressWarnings("unchecked")
    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }
  }
}
