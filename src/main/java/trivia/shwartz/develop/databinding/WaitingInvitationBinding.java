/*
 * Wraps the waiting_invitation layout, exposing a FrameLayout holder, a Guideline, a text view and
 * an image view under a ConstraintLayout root. Inflate creates the tree, may add it to a parent,
 * and hands the root to bind. Bind looks up the four children in a fixed order and constructs the
 * object only when none is missing.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trivia.shwartz.develop.R;

public final class WaitingInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView waitingAnimation;

  private WaitingInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentHolder, @NonNull Guideline guideline,
      @NonNull AppCompatTextView status, @NonNull AppCompatImageView waitingAnimation) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.guideline = guideline;
    this.status = status;
    this.waitingAnimation = waitingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is passed so the root gets fitting layout
    // params.
    View root = inflater.inflate(R.layout.waiting_invitation, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingInvitationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      // The Guideline is required like the other views, so a layout without it fails to bind.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.waiting_animation;
      AppCompatImageView waitingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waitingAnimation == null) {
        break missingId;
      }

      // All four lookups passed; the root must be a ConstraintLayout or this cast throws.
      return new WaitingInvitationBinding((ConstraintLayout) rootView, fragmentHolder, guideline,
          status, waitingAnimation);
    }
    // For example, if status and waiting_animation are both absent, id holds status when the block
    // ends, so only status is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
