package barcode.writer;

/**
 * Base exception that skips capturing a stack trace.
 */
public abstract class QuietException extends Exception {

  // True when running under Maven Surefire tests
  public static final boolean isStackTrace =
      System.getProperty("surefire.test.class.path") != null;

  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  /**
   * Returning without recording means constructing or rethrowing never walks the stack, and
   * subclasses cannot override this.
   */
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }

}
