/*
 * Abstract subclass of ConfigInit that adds no members of its own.
 */
package app.sequence;

import app.launcher.task.ConfigInit;

public abstract class AbstractSequenceBase extends ConfigInit {
}
