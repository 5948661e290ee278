/*
 * Holds the two required navigation arguments, a SharedGameState under the key GAME_STATE and a
 * Bundle under QUESTIONS, in one raw map that every method reads or fills. Instances come from
 * fromBundle, fromSavedStateHandle or Builder.build, and each path rejects a missing or null
 * value, so every instance holds both keys. toBundle and toSavedStateHandle write the values back
 * under the same keys the from methods read. equals, hashCode and toString go through the getters,
 * and the nested Builder copies entries into and out of the same map layout.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.mvp.SharedGameState;

public class SharedGameControllerFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; only the from methods use it, and they fill both keys before
   * returning or else throw.
   */
  private SharedGameControllerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SharedGameControllerFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this object's own map, so later Builder setter calls do
    // not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SharedGameControllerFragmentArgs fromBundle(Bundle bundle) {
    SharedGameControllerFragmentArgs __result = new SharedGameControllerFragmentArgs();
    // Sets the class loader before any value is read so the SharedGameState stored in the bundle
    // can be unparceled with this app's classes.
    bundle.setClassLoader(SharedGameControllerFragmentArgs.class.getClassLoader());
    // GAME_STATE is checked before QUESTIONS, so a bundle lacking both reports only GAME_STATE as
    // missing.
    if (bundle.containsKey("GAME_STATE")) {
      SharedGameState GAME_STATE;
      // The test looks only at the declared class, not the stored value; if SharedGameState were
      // neither Parcelable nor Serializable, every call would throw here even for a well-formed
      // bundle.
      if (Parcelable.class.isAssignableFrom(SharedGameState.class) || Serializable.class.isAssignableFrom(SharedGameState.class)) {
        GAME_STATE = (SharedGameState) bundle.get("GAME_STATE");
      } else {
        throw new UnsupportedOperationException(SharedGameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected separately from an absent key, each with its
      // own message.
      if (GAME_STATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GAME_STATE", GAME_STATE);
    } else {
      throw new IllegalArgumentException("Required argument \"GAME_STATE\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("QUESTIONS")) {
      Bundle QUESTIONS;
      // Bundle implements Parcelable, so this test always passes and the else branch cannot run.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        QUESTIONS = (Bundle) bundle.get("QUESTIONS");
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
  public static SharedGameControllerFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SharedGameControllerFragmentArgs __result = new SharedGameControllerFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and does no Parcelable or Serializable
    // check; only the cast fails if the stored value has another type.
    if (savedStateHandle.contains("GAME_STATE")) {
      SharedGameState GAME_STATE;
      GAME_STATE = (SharedGameState) savedStateHandle.get("GAME_STATE");
      if (GAME_STATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GAME_STATE", GAME_STATE);
    } else {
      throw new IllegalArgumentException("Required argument \"GAME_STATE\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("QUESTIONS")) {
      Bundle QUESTIONS;
      QUESTIONS = (Bundle) savedStateHandle.get("QUESTIONS");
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
    // Returns null only if the key is absent, which none of the construction paths allow.
    return (SharedGameState) arguments.get("GAME_STATE");
  }

  @SuppressWarnings("unchecked")
  public Bundle getQUESTIONS() {
    return (Bundle) arguments.get("QUESTIONS");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Keys absent from the map are skipped rather than written as null, though every construction
    // path stores both.
    Bundle __result = new Bundle();
    if (arguments.containsKey("GAME_STATE")) {
      SharedGameState GAME_STATE = (SharedGameState) arguments.get("GAME_STATE");
      // A null value goes through putParcelable because casting null succeeds for either
      // interface; the Serializable branch runs only when SharedGameState is Serializable but not
      // Parcelable.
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

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle with SavedStateHandle.set in place of the typed put calls, writing the same
    // keys and values.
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
    SharedGameControllerFragmentArgs that = (SharedGameControllerFragmentArgs) object;
    // Key presence is compared first so that an absent key and a key mapped to null are not
    // treated as equal, which the null-safe value test below alone would allow.
    if (arguments.containsKey("GAME_STATE") != that.arguments.containsKey("GAME_STATE")) {
      return false;
    }
    // Null-safe comparison: two nulls match, otherwise the stored value's own equals decides.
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
    // Combines with a multiplier of 31: with a GAME_STATE hash of 2 and a QUESTIONS hash of 5,
    // result becomes 31*1+2 = 33, then 31*33+5 = 1028.
    int result = 1;
    result = 31 * result + (getGAMESTATE() != null ? getGAMESTATE().hashCode() : 0);
    result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SharedGameControllerFragmentArgs{"
        + "GAMESTATE=" + getGAMESTATE()
        + ", QUESTIONS=" + getQUESTIONS()
        + "}";
  }

  /**
   * Mutable builder over the same map layout; each setter rejects null and returns this for
   * chaining, and build can be called repeatedly, each time producing an independent instance.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(SharedGameState GAMESTATE, Bundle QUESTIONS) {
      // GAME_STATE is stored before QUESTIONS is checked, but a null QUESTIONS still throws from
      // the constructor, so no half-filled Builder reaches the caller.
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
    }

    public Builder(SharedGameControllerFragmentArgs original) {
      // Copies the original's entries into this Builder's own map, so setters here leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public SharedGameControllerFragmentArgs build() {
      SharedGameControllerFragmentArgs result = new SharedGameControllerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setGAMESTATE(SharedGameState GAMESTATE) {
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public SharedGameState getGAMESTATE() {
      return (SharedGameState) arguments.get("GAME_STATE");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }
  }
}
