/*
 * Holds the two required navigation arguments for the browse summary screen, a Bundle of questions
 * and a GameState, in one HashMap keyed by "QUESTIONS" and "GAME_STATE". An instance is read in
 * through fromBundle or fromSavedStateHandle, or assembled with the nested Builder. It is written
 * back out through toBundle or toSavedStateHandle. Each entry point that takes raw values rejects
 * a missing key or a null value with IllegalArgumentException, so the typed getters can return
 * their casts without checks. Equality and hashing compare the two argument values, not object
 * identity.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import trivia.shwartz.develop.mvp.GameState;

public class BrowseSummaryFragmentArgs implements NavArgs {
  /**
   * Shared store behind the getters, equals, hashCode and both export methods; on export, a key
   * absent from it is skipped rather than written as null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only Builder.build calls this, since it is private. putAll copies the builder's entries, so
   * later setter calls on that builder do not reach this instance.
   */
  @SuppressWarnings("unchecked")
  private BrowseSummaryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Empty instance for fromBundle and fromSavedStateHandle to fill, key by key.
   */
  private BrowseSummaryFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrowseSummaryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BrowseSummaryFragmentArgs __result = new BrowseSummaryFragmentArgs();
    // Lets the Bundle unmarshal values of the app's own classes, such as GameState, stored under
    // these keys.
    bundle.setClassLoader(BrowseSummaryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("QUESTIONS")) {
      Bundle QUESTIONS;
      // The check depends on the declared class, not on the value. Bundle implements Parcelable,
      // so for this argument the throw branch is never taken.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        QUESTIONS = (Bundle) bundle.get("QUESTIONS");
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null fails here; a key that is missing fails in the
      // else branch below, with a different message.
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QUESTIONS", QUESTIONS);
    } else {
      throw new IllegalArgumentException("Required argument \"QUESTIONS\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("GAME_STATE")) {
      GameState GAMESTATE;
      // Whether this passes depends on GameState implementing Parcelable or Serializable (enums
      // are Serializable). If it does neither, every bundle carrying this key throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(GameState.class) || Serializable.class.isAssignableFrom(GameState.class)) {
        GAMESTATE = (GameState) bundle.get("GAME_STATE");
      } else {
        throw new UnsupportedOperationException(GameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GAME_STATE", GAMESTATE);
    } else {
      throw new IllegalArgumentException("Required argument \"GAME_STATE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrowseSummaryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same presence and null rules as fromBundle. The handle's generic get needs no class-loader
    // setup or type test, and the value is cast when it is assigned.
    BrowseSummaryFragmentArgs __result = new BrowseSummaryFragmentArgs();
    if (savedStateHandle.contains("QUESTIONS")) {
      Bundle QUESTIONS;
      QUESTIONS = savedStateHandle.get("QUESTIONS");
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QUESTIONS", QUESTIONS);
    } else {
      throw new IllegalArgumentException("Required argument \"QUESTIONS\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("GAME_STATE")) {
      GameState GAMESTATE;
      GAMESTATE = savedStateHandle.get("GAME_STATE");
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GAME_STATE", GAMESTATE);
    } else {
      throw new IllegalArgumentException("Required argument \"GAME_STATE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getQUESTIONS() {
    // Cast without a null check: non-null holds because every path that fills the map validated
    // this key first.
    return (Bundle) arguments.get("QUESTIONS");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GameState getGAMESTATE() {
    return (GameState) arguments.get("GAME_STATE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Each present argument goes through putParcelable when its declared type is Parcelable or its
    // value is null, and through putSerializable otherwise. For QUESTIONS the Parcelable branch is
    // always taken, because Bundle is Parcelable.
    Bundle __result = new Bundle();
    if (arguments.containsKey("QUESTIONS")) {
      Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
      if (Parcelable.class.isAssignableFrom(Bundle.class) || QUESTIONS == null) {
        __result.putParcelable("QUESTIONS", Parcelable.class.cast(QUESTIONS));
      } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
        __result.putSerializable("QUESTIONS", Serializable.class.cast(QUESTIONS));
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("GAME_STATE")) {
      GameState GAMESTATE = (GameState) arguments.get("GAME_STATE");
      // Casting null succeeds, so a null value would also take the putParcelable branch whatever
      // GameState implements.
      if (Parcelable.class.isAssignableFrom(GameState.class) || GAMESTATE == null) {
        __result.putParcelable("GAME_STATE", Parcelable.class.cast(GAMESTATE));
      } else if (Serializable.class.isAssignableFrom(GameState.class)) {
        __result.putSerializable("GAME_STATE", Serializable.class.cast(GAMESTATE));
      } else {
        throw new UnsupportedOperationException(GameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, but fills a fresh SavedStateHandle through set, using the same keys that
    // fromSavedStateHandle reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("QUESTIONS")) {
      Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
      if (Parcelable.class.isAssignableFrom(Bundle.class) || QUESTIONS == null) {
        __result.set("QUESTIONS", Parcelable.class.cast(QUESTIONS));
      } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
        __result.set("QUESTIONS", Serializable.class.cast(QUESTIONS));
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("GAME_STATE")) {
      GameState GAMESTATE = (GameState) arguments.get("GAME_STATE");
      if (Parcelable.class.isAssignableFrom(GameState.class) || GAMESTATE == null) {
        __result.set("GAME_STATE", Parcelable.class.cast(GAMESTATE));
      } else if (Serializable.class.isAssignableFrom(GameState.class)) {
        __result.set("GAME_STATE", Serializable.class.cast(GAMESTATE));
      } else {
        throw new UnsupportedOperationException(GameState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    // Key presence is compared before the values so that an absent key and a key mapped to null
    // are told apart. The values are then compared with their own equals.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    @SuppressWarnings("unchecked")
    BrowseSummaryFragmentArgs that = (BrowseSummaryFragmentArgs) object;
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
    // Combines the two value hashes with the multiplier 31, counting null as 0. Example: questions
    // hash 5 and game state hash 7 give 31*(31*1+5)+7 = 1123. Equal values give equal hashes,
    // which matches equals.
    int result = 1;
    result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
    result = 31 * result + (getGAMESTATE() != null ? getGAMESTATE().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrowseSummaryFragmentArgs{"
        + "QUESTIONS=" + getQUESTIONS()
        + ", GAMESTATE=" + getGAMESTATE()
        + "}";
  }

  /**
   * Mutable collector for making an args instance in code. The two-value constructor ensures both
   * keys hold non-null values before build can run.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The checks run in order, so a null QUESTIONS throws before GAMESTATE is examined.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull Bundle QUESTIONS, @NonNull GameState GAMESTATE) {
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
     * Copies the other instance's entries, which were validated when that instance was made, so no
     * checks are repeated here.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull BrowseSummaryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BrowseSummaryFragmentArgs build() {
      // The new instance takes a copy of the map, so this builder can be changed and reused
      // without affecting instances already built.
      BrowseSummaryFragmentArgs result = new BrowseSummaryFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored value and returns this builder for chaining. Null is rejected, so build
     * never yields a null argument.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setQUESTIONS(@NonNull Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    /**
     * Same replace-and-chain rule as setQUESTIONS, applied to the game state.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGAMESTATE(@NonNull GameState GAMESTATE) {
      if (GAMESTATE == null) {
        throw new IllegalArgumentException("Argument \"GAME_STATE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GAME_STATE", GAMESTATE);
      return this;
    }

    /**
     * Returns the value the builder holds now, including any setter changes made since
     * construction.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GameState getGAMESTATE() {
      return (GameState) arguments.get("GAME_STATE");
    }
  }
}
