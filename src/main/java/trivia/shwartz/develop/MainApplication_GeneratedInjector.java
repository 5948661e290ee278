/*
 * Declares one call that fills a given MainApplication's injected fields from a component.
 */
package trivia.shwartz.develop;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
