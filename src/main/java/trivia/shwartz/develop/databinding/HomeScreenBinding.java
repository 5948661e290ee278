/*
 * Gives typed access to the home_screen layout, requiring two children inside the ConstraintLayout
 * root: a FrameLayout fragment_holder and a framework Toolbar search_toolbar. bind looks them up
 * in that order and stops at the first one missing, so the exception names only that id even if
 * both are absent.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trivia.shwartz.develop.R;

public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  /**
   * This is android.widget.Toolbar, not the AndroidX one; code that expects the AppCompat type
   * will not get it here.
   */
  @NonNull
  public final Toolbar searchToolbar;

  private HomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentHolder, @NonNull Toolbar searchToolbar) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, R.id.fragment_holder);
      if (fragmentHolder == null) {
        id = R.id.fragment_holder;
        break missingId;
      }

      // Reached only after fragment_holder was found; if this lookup fails, id is set to
      // search_toolbar before the jump.
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, R.id.search_toolbar);
      if (searchToolbar == null) {
        id = R.id.search_toolbar;
        break missingId;
      }

      // Both children are non-null here, matching the NonNull fields.
      return new HomeScreenBinding((ConstraintLayout) rootView, fragmentHolder, searchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
