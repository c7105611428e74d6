package unnamed;

public final class UnhandledExceptionFilter extends ExceptionHandlerBase {
  @Override
  public final boolean canHandle(Throwable exception) {
    // Always reports that it cannot handle the exception, whatever its type.
    return false;
  }

  public UnhandledExceptionFilter(ParentHandle parent) {
    super(parent);
  }
}
