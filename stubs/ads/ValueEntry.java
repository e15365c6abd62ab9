// Stand-in for an internal of the Google Mobile Ads next-gen SDK (not served) that the first-commit files name ads.ValueEntry.
package ads;

public class ValueEntry {
}
