/*
 * An unchecked exception carrying only a message; callers need not declare it.
 */
package it.pixel.utils.exception;

public class InvalidLicenseException extends RuntimeException {

    public InvalidLicenseException(String message) {
        super(message);
    }
}
