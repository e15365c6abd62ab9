// Stand-in for an internal of the Google Mobile Ads next-gen SDK (not served) that the first-commit files name ads.RecordEntry.
package ads;

public class RecordEntry {
}
