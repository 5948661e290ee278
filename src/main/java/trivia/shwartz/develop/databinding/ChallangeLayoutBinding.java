/*
 * Gives typed access to the challange_layout layout, whose ConstraintLayout root must contain a
 * FragmentContainerView with id fragment_holder. inflate builds the views and always routes
 * through bind, which looks up that child and either returns the binding or throws, naming the
 * missing id.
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

public final class ChallangeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentHolder;

  private ChallangeLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ChallangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challange_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since the view is added to it here rather
      // than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallangeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FragmentContainerView fragmentHolder = ViewBindings.findChildViewById(rootView, R.id.fragment_holder);
      if (fragmentHolder == null) {
        id = R.id.fragment_holder;
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ChallangeLayoutBinding((ConstraintLayout) rootView, fragmentHolder);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
