package errors;

/**
 * A plugin apk could not be installed.
 */
public class InstallException extends Exception {
    public InstallException(String message) {
        super(message);
    }
}
