/*
 * Gives typed access to the question_pager_v2 layout, whose only bound child is a ComposeView
 * under a ConstraintLayout root. Inflation and binding follow one path: inflate builds the tree,
 * optionally adds it to the parent, then bind finds the ComposeView by id and packages it with the
 * root.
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

public final class QuestionPagerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView compose;

  private QuestionPagerV2Binding(@NonNull ConstraintLayout rootView, @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.compose = compose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPagerV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; adding it to a container is the
    // caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPagerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_pager_v2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPagerV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      return new QuestionPagerV2Binding((ConstraintLayout) rootView, compose);
    }
    // Reached only through the break, when the ComposeView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
