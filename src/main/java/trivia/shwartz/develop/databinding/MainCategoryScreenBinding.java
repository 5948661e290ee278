/*
 * Wraps the main_category_screen layout in an object with typed view fields. Both inflate methods
 * build the view tree and pass its root to bind, which finds the fragment container child and
 * stores it with the root, or throws if that child is absent.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trivia.shwartz.develop.R;

public final class MainCategoryScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentHolder;

  private MainCategoryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCategoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_category_screen, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCategoryScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_holder;
      FragmentContainerView fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      // Bind needs a ConstraintLayout root; any other root type fails this cast.
      return new MainCategoryScreenBinding((ConstraintLayout) rootView, fragmentHolder);
    }
    // Builds the error text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
