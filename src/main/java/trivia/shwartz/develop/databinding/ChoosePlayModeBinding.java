/*
 * Wraps the choose_play_mode layout, whose root is itself a ComposeView, so the binding has no
 * children to look up. bind casts the root once and stores the same object as both rootView and
 * mainQuestionHolderCompose.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import trivia.shwartz.develop.R;

public final class ChoosePlayModeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView mainQuestionHolderCompose;

  private ChoosePlayModeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView mainQuestionHolderCompose) {
    this.rootView = rootView;
    this.mainQuestionHolderCompose = mainQuestionHolderCompose;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePlayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePlayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_play_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePlayModeBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException with the message rootView even though the
    // parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView view = (ComposeView) rootView;
    // Both fields refer to one view: content set on mainQuestionHolderCompose is content of
    // getRoot, and vice versa.
    return new ChoosePlayModeBinding(view, view);
  }
}
