/*
 * Holds the single required navigation argument "QUESTIONS", a Bundle, for the browse controller
 * fragment. Values enter through fromBundle, fromSavedStateHandle or the Builder, and leave
 * through toBundle, toSavedStateHandle or getQUESTIONS. Every entry point refuses a missing or
 * null QUESTIONS with IllegalArgumentException. As a result, an instance built through the public
 * paths always holds a non-null value, and only the plain key string ties the stored entry to the
 * outside Bundle or handle.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BrowseControllerFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value. Only the key "QUESTIONS" is ever stored, and the
   * getters cast the value back to Bundle.
   */
  private final HashMap arguments = new HashMap();

  private BrowseControllerFragmentArgs() {
  }

  private BrowseControllerFragmentArgs(HashMap argumentsMap) {
    // The map is copied, so a Builder changed after build() does not alter the args it produced.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BrowseControllerFragmentArgs fromBundle(Bundle bundle) {
    BrowseControllerFragmentArgs __result = new BrowseControllerFragmentArgs();
    // Sets the class loader before reading, so parcelled values inside the bundle unmarshal with
    // the app's classes.
    bundle.setClassLoader(BrowseControllerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("QUESTIONS")) {
      Bundle QUESTIONS;
      // Bundle is itself Parcelable, so this test passes and the value is read directly.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        QUESTIONS = (Bundle) bundle.get("QUESTIONS");
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is treated the same as a bad argument, not as absent.
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("QUESTIONS", QUESTIONS);
    } else {
      // There is no default to fall back on, so a bundle without the key cannot produce args.
      throw new IllegalArgumentException("Required argument \"QUESTIONS\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static BrowseControllerFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    BrowseControllerFragmentArgs __result = new BrowseControllerFragmentArgs();
    // Values in a SavedStateHandle are stored as objects, so no Parcelable or Serializable test is
    // needed on this path.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle getQUESTIONS() {
    // Returns null only for an instance whose map was never filled, which the public factories and
    // Builder do not allow.
    return (Bundle) arguments.get("QUESTIONS");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the key is absent, the result is an empty Bundle rather than an exception.
    if (arguments.containsKey("QUESTIONS")) {
      Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
      // Because Bundle is Parcelable, this branch is the one taken, so the value is written with
      // putParcelable.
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
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("QUESTIONS")) {
      Bundle QUESTIONS = (Bundle) arguments.get("QUESTIONS");
      // Uses the same branch choice as toBundle, so both outputs store the value under the same
      // key and type.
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
    BrowseControllerFragmentArgs that = (BrowseControllerFragmentArgs) object;
    // Two args are equal only if both have the key or both lack it, and their QUESTIONS values
    // compare equal.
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
    // Starts from 1, so with no QUESTIONS the hash is 31 * 1 + 0 = 31, and otherwise it is 31 plus
    // the bundle's hash.
    result = 31 * result + (getQUESTIONS() != null ? getQUESTIONS().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrowseControllerFragmentArgs{"
        + "QUESTIONS=" + getQUESTIONS()
        + "}";
  }

  /**
   * Mutable form used to create args or to copy and change existing ones before build().
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(BrowseControllerFragmentArgs original) {
      // Copies the original's entries, so setters here leave the original args untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(Bundle QUESTIONS) {
      if (QUESTIONS == null) {
        throw new IllegalArgumentException("Argument \"QUESTIONS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QUESTIONS", QUESTIONS);
    }

    /**
     * build() hands the map to the private constructor, which copies it.
     */
    public BrowseControllerFragmentArgs build() {
      BrowseControllerFragmentArgs result = new BrowseControllerFragmentArgs(arguments);
      return result;
    }

    /**
     * Overwrites any earlier value. It rejects null just like the constructor does, and returns
     * this so calls can be chained.
     */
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
