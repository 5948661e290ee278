/*
 * Binds the to_memory_of_layout layout, exposing a button, an image view and two text views under
 * a ConstraintLayout root. Inflate builds the tree, optionally adds it to the parent, and calls
 * bind. Bind checks the four ids one after another and creates the object only when all four are
 * found.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trivia.shwartz.develop.R;

public final class ToMemoryOfLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton contactDeveloper;

  @NonNull
  public final ImageView memoryOfPicture;

  @NonNull
  public final TextView toMemoryOfSubtitle;

  @NonNull
  public final TextView toMemoryOfTitle;

  private ToMemoryOfLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton contactDeveloper, @NonNull ImageView memoryOfPicture,
      @NonNull TextView toMemoryOfSubtitle, @NonNull TextView toMemoryOfTitle) {
    this.rootView = rootView;
    this.contactDeveloper = contactDeveloper;
    this.memoryOfPicture = memoryOfPicture;
    this.toMemoryOfSubtitle = toMemoryOfSubtitle;
    this.toMemoryOfTitle = toMemoryOfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToMemoryOfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToMemoryOfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.to_memory_of_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, or this addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToMemoryOfLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.contact_developer;
      AppCompatButton contactDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (contactDeveloper == null) {
        break missingId;
      }

      // Each later lookup overwrites id first, so at a break, id holds the view that failed.
      id = R.id.memory_of_picture;
      ImageView memoryOfPicture = ViewBindings.findChildViewById(rootView, id);
      if (memoryOfPicture == null) {
        break missingId;
      }

      id = R.id.to_memory_of_subtitle;
      TextView toMemoryOfSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toMemoryOfSubtitle == null) {
        break missingId;
      }

      // Reached only once the button, picture and subtitle are all present; a missing title breaks
      // out with to_memory_of_title.
      id = R.id.to_memory_of_title;
      TextView toMemoryOfTitle = ViewBindings.findChildViewById(rootView, id);
      if (toMemoryOfTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the layout's root is another view type.
      return new ToMemoryOfLayoutBinding((ConstraintLayout) rootView, contactDeveloper,
          memoryOfPicture, toMemoryOfSubtitle, toMemoryOfTitle);
    }
    // For example, a layout missing both picture and title reports only memory_of_picture, since
    // the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
