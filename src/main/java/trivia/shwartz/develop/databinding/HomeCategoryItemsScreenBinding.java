/*
 * Gives typed access to the home_category_items_screen layout: bind requires a ComposeView with id
 * compose inside the ConstraintLayout root and fails fast with a NullPointerException naming the
 * id if it is absent. inflate creates the views, optionally adds them to a parent, and then binds.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trivia.shwartz.develop.R;

public final class HomeCategoryItemsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView compose;

  private HomeCategoryItemsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.compose = compose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryItemsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryItemsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_category_items_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryItemsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block; only the success path
    // returns from inside it.
    missingId: {
      ComposeView compose = ViewBindings.findChildViewById(rootView, R.id.compose);
      if (compose == null) {
        id = R.id.compose;
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new HomeCategoryItemsScreenBinding((ConstraintLayout) rootView, compose);
    }
    // getResourceName resolves the id to its full package:type/name resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
