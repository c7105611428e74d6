/*
 * Turns an IOException into a coded error that carries an int type, choosing the code from the
 * exception's class or its message. Every constructor rewrites code 2000 to 2001; the IOException
 * constructor does so only when the type is 1.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class ConnectionException extends CodedError {
    public final int type;

    public static ConnectionException fromIOException(int type, IOException e) {

        int errorCode;
        final String message = e.getMessage();

        // SocketTimeoutException is a subclass of InterruptedIOException, so it must be tested
        // first, or timeouts would get 1004 instead of 2002.
        if (e instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (e instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && BuiltinSerializers.lowercase(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }

        // The cleartext case returns the CleartextNotPermittedException subclass with a fixed
        // message and no type argument.
        if (errorCode == 2007) {
            return new CleartextNotPermittedException("Cleartext HTTP traffic not permitted. See " + "https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", e, 2007);
        }

        return new ConnectionException(errorCode, type, e);
    }

    public ConnectionException(int i, int i2, IOException iOException) {
        // For example, code 2000 with type 1 becomes 2001, while code 2000 with type 2 stays 2000.
        super(iOException, (i == 2000 && i2 == 1) ? 2001 :  i);
        this.type = i2;
    }

    public ConnectionException(String str, int i) {
        // This constructor always replaces 2000 and fixes type at 1.
        super(str, (i == 2000) ? 2001 : i);
        this.type = 1;
    }

    public ConnectionException() {
        // Defaults to code 2008 with type 1.
        super(2008);
        this.type = 1;
    }

    public ConnectionException(String str, IOException iOException, int i) {
        super(str, iOException, (i == 2000) ? 2001 : i);
        this.type = 1;
    }
}
