/*
 * An empty class with no members, fields or behavior.
 */
package trivia.shwartz.develop;

public final class MainApplication_ComponentTreeDeps {
}
