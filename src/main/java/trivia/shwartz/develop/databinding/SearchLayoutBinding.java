/*
 * Wraps the search_layout layout, binding two children under a ConstraintLayout root: a
 * FrameLayout holder and a text view. The inflate methods build the tree and call bind, which
 * looks up both children in order and builds the object only when both exist.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trivia.shwartz.develop.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final AppCompatTextView searchProgress;

  private SearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentHolder, @NonNull AppCompatTextView searchProgress) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.searchProgress = searchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the new root without the inflater attaching it.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      // Because id is reassigned first, a failure in this second lookup makes the error name
      // search_progress and not fragment_holder.
      id = R.id.search_progress;
      AppCompatTextView searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type makes this cast throw.
      return new SearchLayoutBinding((ConstraintLayout) rootView, fragmentHolder, searchProgress);
    }
    // The first missing view ends the search, so a layout lacking both children reports only
    // fragment_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
