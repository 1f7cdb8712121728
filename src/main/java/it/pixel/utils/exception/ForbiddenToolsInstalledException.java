/*
 * A checked exception that carries only a message for its caller.
 */
package it.pixel.utils.exception;

public class ForbiddenToolsInstalledException extends Exception {

    public ForbiddenToolsInstalledException(String message) {
        super(message);
    }
}
