package adconfig;

import java.io.Serializable;

/** An app that the in-house (zmob) ad recommends; AppRecommendActivity shows it. */
public class AdInfo implements Serializable {
    public String packageName;
    public String title;
    public String description;
    public String iconUrl;
    public String fileUrl;
}
