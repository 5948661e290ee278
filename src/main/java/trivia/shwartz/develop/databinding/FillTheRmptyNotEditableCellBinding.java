/*
 * Wraps the fill_the_rmpty_not_editable_cell layout, whose root is a lone AppCompatEditText;
 * getRoot returns it, and there are no child fields. It follows the same inflate-then-bind path as
 * FillTheMissingEditableCellBinding, differing only in the layout resource.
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

public final class FillTheRmptyNotEditableCellBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  private FillTheRmptyNotEditableCellBinding(@NonNull AppCompatEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static FillTheRmptyNotEditableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillTheRmptyNotEditableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; it is attached below only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.fill_the_rmpty_not_editable_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillTheRmptyNotEditableCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    AppCompatEditText view = (AppCompatEditText) rootView;
    return new FillTheRmptyNotEditableCellBinding(view);
  }
}
