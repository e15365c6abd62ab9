/*
 * Abstract factory that builds a Play services Task from an int, a long and an Exception.
 */
package app.ads;

import com.google.android.gms.tasks.Task;

public abstract class TaskFactory {
  public abstract Task createTask(int taskId, long responseCode, Exception exception);
}
