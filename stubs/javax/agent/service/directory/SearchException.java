/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.directory;

/**
 * A query could not be run.
 */
public class SearchException extends Exception {
   public SearchException(String message) {
      super(message);
   }
}
