/*
 * Builds the navigation action identified by global_to_shared_new, with no arguments.
 */
package trivia.shwartz.develop;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SharedDirections {
  private SharedDirections() {

  }

  /**
   * Creates a new ActionOnlyNavDirections per call.
   */
  public static NavDirections globalToSharedNew() {
    return new ActionOnlyNavDirections(R.id.global_to_shared_new);
  }
}
