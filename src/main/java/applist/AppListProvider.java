package applist;

import java.util.ArrayList;

/** An application that keeps the list of launchable apps (the control center's shortcuts are picked from it). */
public interface AppListProvider {
    ArrayList getAllApps();
}
