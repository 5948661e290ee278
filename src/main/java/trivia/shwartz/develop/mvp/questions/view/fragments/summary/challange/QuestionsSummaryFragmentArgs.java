/*
 * Carries the two required navigation arguments of the challenge questions summary screen, a
 * Bundle under the key QUESTIONS and a GameState under GAME_STATE, in one untyped map. Instances
 * come from fromBundle, fromSavedStateHandle or the Builder, and each of these rejects a missing
 * or null value, so every instance holds both keys. toBundle and toSavedStateHandle write the map
 * back out under the same keys the readers expect, and equals and hashCode compare by those two
 * values.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.mvp.GameState;

public class QuestionsSummaryFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument names; the getters cast entries back to Bundle and GameState, so
   * the key strings must stay in step with every put and get in this class.
   */
  private final HashMap arguments = new HashMap();

  private QuestionsSummaryFragmentArgs() {
  }

  private QuestionsSummaryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads QUESTIONS first, then GAME_STATE, throwing IllegalArgumentException if either key is
   * absent or maps to null, so a partly filled bundle never yields an instance.
   */
  public static QuestionsSummaryFragmentArgs fromBundle(Bundle bundle) {
    QuestionsSummaryFragmentArgs __result = new QuestionsSummaryFragmentArgs();
    // Points the bundle at this app's class loader so that values of app classes can be rebuilt
    // when the bundle is unparceled.
    bundle.setClassLoader(QuestionsSummaryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("QUESTIONS")) {
      // Bundle itself implements Parcelable, so this test always passes and the
      // UnsupportedOperationException branch is not reached for QUESTIONS.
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
    if (bundle.containsKey("GAME_STATE")) {
      // Whether this passes depends on GameState's own declaration; if it were neither Parcelable
      // nor Serializable, reading would fail with UnsupportedOperationException even with the key
      // present.
      if (Parcelable.class.isAssignableFrom(GameState.class) || Serializable.class.isAssignableFrom(GameState.class)) {
        GameState GAME_STATE = (GameState) bundle.get("GAME_STATE");
        if (GAME_STATE == null) {
          throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("GAME_STATE", GAME_STATE);
      } else {
        throw new UnsupportedOperationException(GameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"GAME_STATE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same checks as fromBundle, but against a SavedStateHandle that holds values directly, so no
   * class loader or Parcelable test is applied before the cast.
   */
  public static QuestionsSummaryFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    QuestionsSummaryFragmentArgs __result = new QuestionsSummaryFragmentArgs();
    if (savedStateHandle.contains("QUESTIONS")) {
      Bundle QUESTIONS = (Bundle) savedStateHandle.get("QUESTIONS");
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QUESTIONS", QUESTIONS);
    } else {
      throw new IllegalArgumentException("Required argument \"QUESTIONS\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("GAME_STATE")) {
      GameState GAME_STATE = (GameState) savedStateHandle.get("GAME_STATE");
      if (GAME_STATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GAME_STATE", GAME_STATE);
    } else {
      throw new IllegalArgumentException("Required argument \"GAME_STATE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public Bundle getQUESTIONS() {
    return (Bundle) arguments.get("QUESTIONS");
  }

  public GameState getGAMESTATE() {
    return (GameState) arguments.get("GAME_STATE");
  }

  /**
   * Writes each present argument into a new Bundle; because every instance holds both keys, the
   * result carries both, and fromBundle reads them back under the same names.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("QUESTIONS")) {
      Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
      // The null test would let a null value go through putParcelable rather than the Serializable
      // cast; for QUESTIONS the first test already holds because Bundle is Parcelable.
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
      // GameState is stored as Parcelable when it is one, otherwise as Serializable, matching the
      // type test that fromBundle applies on the way back in.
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

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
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
    if (arguments.containsKey("GAME_STATE")) {
      GameState GAME_STATE = (GameState) arguments.get("GAME_STATE");
      if (Parcelable.class.isAssignableFrom(GameState.class) || GAME_STATE == null) {
        __result.set("GAME_STATE", (Parcelable) Parcelable.class.cast(GAME_STATE));
      } else if (Serializable.class.isAssignableFrom(GameState.class)) {
        __result.set("GAME_STATE", (Serializable) Serializable.class.cast(GAME_STATE));
      } else {
        throw new UnsupportedOperationException(GameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QuestionsSummaryFragmentArgs that = (QuestionsSummaryFragmentArgs) object;
    // Key presence is compared before the values so that an absent key and a key mapped to null do
    // not count as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two values with the usual 31 multiplier, null counting as 0: hash = 31*(31 +
    // hQ) + hG, so with both null it would be 961; equal instances get equal hashes because equals
    // compares the same two values.
    int result = 1;
    result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
    result = 31 * result + (getGAMESTATE() != null ? getGAMESTATE().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuestionsSummaryFragmentArgs{"
        + "QUESTIONS=" + getQUESTIONS()
        + ", GAMESTATE=" + getGAMESTATE()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both values are checked before build() can run, so a Builder made this way always yields an
     * instance with both arguments.
     */
    public Builder(Bundle QUESTIONS, GameState GAMESTATE) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
    }

    /**
     * Copies the entries of an existing instance without re-checking them; they were already
     * checked when that instance was made.
     */
    public Builder(QuestionsSummaryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call returns a new instance with its own copy of the current map, so the Builder can be
     * changed and reused afterwards.
     */
    public QuestionsSummaryFragmentArgs build() {
      QuestionsSummaryFragmentArgs result = new QuestionsSummaryFragmentArgs(arguments);
      return result;
    }

    public Builder setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    public Builder setGAMESTATE(GameState GAMESTATE) {
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      return this;
    }

    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }

    public GameState getGAMESTATE() {
      return (GameState) arguments.get("GAME_STATE");
    }
  }
}
