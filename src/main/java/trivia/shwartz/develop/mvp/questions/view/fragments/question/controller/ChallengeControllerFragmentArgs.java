/*
 * Carries the single required navigation argument of ChallengeControllerFragment, a Bundle stored
 * under the key "QUESTIONS". fromBundle and fromSavedStateHandle read it from the fragment's
 * arguments or saved state and reject a missing or null value. toBundle and toSavedStateHandle
 * write it back in the same shape. Builder lets callers make a new instance or change a copy of an
 * existing one. equals and hashCode depend only on that one entry.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * MVP : view
 */
public class ChallengeControllerFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value. The only key written anywhere here is "QUESTIONS", and a
   * public path only stores a non-null Bundle under it.
   */
  private final HashMap arguments = new HashMap();

  private ChallengeControllerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChallengeControllerFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder that passed this map do not reach the
    // built instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ChallengeControllerFragmentArgs fromBundle(Bundle bundle) {
    ChallengeControllerFragmentArgs __result = new ChallengeControllerFragmentArgs();
    // The class loader must be set before reading so that Parcelable values inside the Bundle can
    // be unmarshalled with the app's classes.
    bundle.setClassLoader(ChallengeControllerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("QUESTIONS")) {
      Bundle QUESTIONS;
      // Bundle implements Parcelable, so this test passes and the value is read straight from the
      // Bundle.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        QUESTIONS = (Bundle) bundle.get("QUESTIONS");
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is rejected just like a missing key, so a
      // successful result always holds a non-null Bundle.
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
  public static ChallengeControllerFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ChallengeControllerFragmentArgs __result = new ChallengeControllerFragmentArgs();
    if (savedStateHandle.contains("QUESTIONS")) {
      Bundle QUESTIONS;
      // The generic get is cast to Bundle on assignment, so a stored value of any other type
      // throws ClassCastException here.
      QUESTIONS = savedStateHandle.get("QUESTIONS");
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
  public Bundle getQUESTIONS() {
    // Returns null only if the entry is absent, which the factory methods and Builder do not
    // allow.
    return (Bundle) arguments.get("QUESTIONS");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("QUESTIONS")) {
      Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
      // The branch is chosen by the declared type, not the value. Because Bundle is Parcelable,
      // the entry is written with putParcelable under the same key that fromBundle reads.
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
    // Produces a fresh handle holding only the "QUESTIONS" entry. Passing it to
    // fromSavedStateHandle gives back an equal instance.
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
    ChallengeControllerFragmentArgs that = (ChallengeControllerFragmentArgs) object;
    // Two instances differ if only one holds the key, even before their values are compared.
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
    int result = 1;
    // With a null entry this gives 31. Otherwise it is 31 plus the Bundle's own hash code, which
    // is consistent with the value check in equals.
    result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChallengeControllerFragmentArgs{"
        + "QUESTIONS=" + getQUESTIONS()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ChallengeControllerFragmentArgs original) {
      // Copies the map, so the original args object is never changed by the setters.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Bundle QUESTIONS) {
      // The same non-null rule as the read paths applies, so an instance built from here always
      // satisfies fromBundle's checks.
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
    }

    public ChallengeControllerFragmentArgs build() {
      // Passes the builder's map to the copying constructor, so one Builder can produce several
      // independent instances.
      ChallengeControllerFragmentArgs result = new ChallengeControllerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setQUESTIONS(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Bundle getQUESTIONS() {
      return (Bundle) arguments.get("QUESTIONS");
    }
  }
}
