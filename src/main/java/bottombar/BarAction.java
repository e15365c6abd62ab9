package bottombar;

/**
 * The actions that BottomActionBar can show. The first commit names no action of its own: every
 * caller walks values() or the bar's actionMap.
 */
public enum BarAction {
}
