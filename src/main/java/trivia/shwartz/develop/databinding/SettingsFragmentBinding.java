/*
 * Exposes the two buttons of the settings_fragment layout as typed fields. Either inflate path
 * creates the views and calls bind. Bind checks for connect_disconnect_google_play, then
 * contact_developer, and builds the object only if both are found under the ConstraintLayout root.
 */
package trivia.shwartz.develop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trivia.shwartz.develop.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton connectDisconnectGooglePlay;

  @NonNull
  public final AppCompatButton contactDeveloper;

  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton connectDisconnectGooglePlay,
      @NonNull AppCompatButton contactDeveloper) {
    this.rootView = rootView;
    this.connectDisconnectGooglePlay = connectDisconnectGooglePlay;
    this.contactDeveloper = contactDeveloper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here; the branch below adds the root itself when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.connect_disconnect_google_play;
      AppCompatButton connectDisconnectGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (connectDisconnectGooglePlay == null) {
        break missingId;
      }

      // Once the first button is found, id moves to the second, so a failure here names
      // contact_developer in the exception.
      id = R.id.contact_developer;
      AppCompatButton contactDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (contactDeveloper == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs a ConstraintLayout root.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, connectDisconnectGooglePlay,
          contactDeveloper);
    }
    // For example, a layout missing only contact_developer ends here with that id still in the
    // variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
