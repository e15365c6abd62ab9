/*
 * Runnable that tells the given AdManager2 to load against the shared AdManager.application when
 * mode is 0, and to reload for any other mode.
 */
package ads;

public final class AdLoadTask implements Runnable {

    public final int mode;
    public final AdManager2 manager;

    public AdLoadTask(AdManager2 manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                manager.load(AdManager.application);
                break;
            default:
                manager.reload();
                break;
        }
    }
}
