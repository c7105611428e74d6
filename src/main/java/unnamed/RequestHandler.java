/*
 * Declares a single-method contract mapping each CallRequest to a CallResponse.
 */
package unnamed;

public interface RequestHandler {

  CallResponse handle(CallRequest request);
}
