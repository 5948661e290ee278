/*
 * Wraps the fill_the_missing_editable_cell layout, a single AppCompatEditText with no children, so
 * the binding exposes only getRoot. inflate always ends in bind, which checks for null and then
 * casts the root.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import trivia.shwartz.develop.R;

public final class FillTheMissingEditableCellBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  private FillTheMissingEditableCellBinding(@NonNull AppCompatEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static FillTheMissingEditableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillTheMissingEditableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the view is
    // added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fill_the_missing_editable_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillTheMissingEditableCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an AppCompatEditText.
    AppCompatEditText view = (AppCompatEditText) rootView;
    return new FillTheMissingEditableCellBinding(view);
  }
}
