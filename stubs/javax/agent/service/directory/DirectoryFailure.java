/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent.service.directory;

/**
 * The directory could not be reached or failed.
 */
public class DirectoryFailure extends Exception {
   public DirectoryFailure(String message, Throwable cause) {
      super(message, cause);
   }
}
