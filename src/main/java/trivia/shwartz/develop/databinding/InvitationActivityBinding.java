/*
 * Gives typed access to the invitation_activity layout: bind demands a FragmentContainerView with
 * id ia_fragment_holder under the ConstraintLayout root and stores it next to the root, throwing
 * with the resource name if it is missing. Both inflate overloads end in bind; the one-argument
 * form passes no parent and does not attach.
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

public final class InvitationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView iaFragmentHolder;

  private InvitationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView iaFragmentHolder) {
    this.rootView = rootView;
    this.iaFragmentHolder = iaFragmentHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at this point; when attachToParent is true it must be
    // non-null, because the view is added to it next.
    View root = inflater.inflate(R.layout.invitation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FragmentContainerView iaFragmentHolder = ViewBindings.findChildViewById(rootView, R.id.ia_fragment_holder);
      if (iaFragmentHolder == null) {
        id = R.id.ia_fragment_holder;
        break missingId;
      }

      return new InvitationActivityBinding((ConstraintLayout) rootView, iaFragmentHolder);
    }
    // Reached only through the break above, so id is always assigned; getResourceName maps it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
