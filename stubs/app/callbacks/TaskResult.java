// Stand-in for TaskResult, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces name.
package app.callbacks;

public interface TaskResult {
}
