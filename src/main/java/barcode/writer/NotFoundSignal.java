package barcode.writer;

/**
 * Shared instance signalling that nothing was found; it carries an empty stack trace.
 */
public final class NotFoundSignal extends QuietException {

  public static final NotFoundSignal NOT_FOUND_INSTANCE = new NotFoundSignal();
  static {
    // Set once at class load, so every throw of this shared instance reports the same empty trace.
    NOT_FOUND_INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
  }

}
