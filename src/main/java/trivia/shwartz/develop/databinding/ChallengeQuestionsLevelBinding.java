/*
 * Gives typed access to the challenge_questions_level layout, holding the ConstraintLayout root
 * plus four optional children: a ComposeView, a FrameLayout, a ProgressBar and a RecyclerView.
 * Unlike bindings that require their children, bind never throws for a missing child; each lookup
 * that finds nothing leaves its field null, so callers must null-check every child before use.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trivia.shwartz.develop.R;

public final class ChallengeQuestionsLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because the lookup in bind may find no view with id levels; the same holds for the
   * three fields below.
   */
  @Nullable
  public final ComposeView levels;

  @Nullable
  public final FrameLayout loadingIndicator;

  @Nullable
  public final ProgressBar progressBar;

  @Nullable
  public final RecyclerView recyclerView;

  private ChallengeQuestionsLevelBinding(@NonNull ConstraintLayout rootView,
      @Nullable ComposeView levels, @Nullable FrameLayout loadingIndicator,
      @Nullable ProgressBar progressBar, @Nullable RecyclerView recyclerView) {
    this.rootView = rootView;
    this.levels = levels;
    this.loadingIndicator = loadingIndicator;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeQuestionsLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeQuestionsLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the view is added to it explicitly
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.challenge_questions_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeQuestionsLevelBinding bind(@NonNull View rootView) {
    // Views that are not found are left null.
    ComposeView levels = ViewBindings.findChildViewById(rootView, R.id.levels);
    FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading_indicator);
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);

    // The root cast is the only check bind performs; a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ChallengeQuestionsLevelBinding((ConstraintLayout) rootView, levels,
        loadingIndicator, progressBar, recyclerView);
  }
}
