/*
 * Holds a city, a region, a timestamp and a numeric status code. The four-argument constructor
 * parses the status from text.
 */
package app.launcher.panel;

public final class LocationRecord {
    public String city;
    public String region;
    public long timestamp;
    public int statusCode;

    public LocationRecord(String city, String region, String statuscode, long timestamp) {
        this.city = city;
        this.region = region;
        try {
            this.statusCode = Integer.parseInt(statuscode);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, such as null or "abc", stores this sentinel instead of throwing.
            this.statusCode = -56798;
        }
        this.timestamp = timestamp;
    }

    public LocationRecord() {
    }
}
