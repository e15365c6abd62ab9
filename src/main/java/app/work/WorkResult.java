package app.work;

/** The result a unit of work ends with: Success, Failure or Retry. */
public abstract class WorkResult {
}
