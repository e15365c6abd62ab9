/*
 * Holds one shared java.util.logging logger, named after this class.
 */
package app.tasks;

import java.util.logging.Logger;

public final class Logs {
    public static final Logger logger = Logger.getLogger(Logs.class.getName());
}
