package v4;

import java.util.ArrayList;

/**
 * A theme's colour scheme as the icon cache keeps it: the primary and secondary colour entries
 * (serialised by IconCache.recoveryCustomCfg) and the adjustments widgets apply to each.
 */
public class ColorScheme {
    public ArrayList primaryColors = new ArrayList();
    public ArrayList secondaryColors = new ArrayList();
    public ArrayList primaryAdjustments = new ArrayList();
    public ArrayList secondaryAdjustments = new ArrayList();
}
