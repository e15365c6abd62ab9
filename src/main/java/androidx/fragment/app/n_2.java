package androidx.fragment.app;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

/**
 * The app's merged runnable (filed under this package by the shrinker): mode picks the job, the three objects
 * are what that job works on. Modes 2, 3, 4, 15, 19: the picker (below); 21, 25: weather views. Mode 23: schedule the JobInfo (second) on the JobScheduler (first).
 */
public final class n_2 implements Runnable {
    private final int mode;
    private final Object first;
    private final Object second;
    private final Object third;

    public n_2(Object first, int mode, Object second, Object third) {
        this.first = first;
        this.mode = mode;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2: // the picker's Apply: the ColorManager (first) stores the chosen colour options (second), telling the callback (third)
                ((com.android.customization.model.color.ColorManager) first).apply((java.util.List) second, (app.layout.base.LoadCallback) third);
                return;
            case 3: // a colour pick (first the section, second its grid, third the grid picked before): the ColorManager previews the selection, then the grids are redrawn
            case 4: { // the same for a custom colour (first its CustomColorListener, which names the section)
                com.android.customization.model.color.ColorSectionController section = mode == 3 ? (com.android.customization.model.color.ColorSectionController) first : ((com.android.customization.model.color.CustomColorListener) first).controller;
                Runnable redraw = new com.android.customization.model.color.ColorApplyRunnable(4 - mode, new androidx.datastore.preferences.protobuf.m0(0, null, null, first, false), second, third, true);
                section.colorToggle.getSetter().setEnabled(false);
                section.colorManager.apply(section.selectedOptions, new app.layout.base.LoadCallback() {
                    public void onSuccess() { section.handler.post(redraw); }
                    public void onError(Throwable throwable) { section.handler.post(redraw); }
                });
                return;
            }
            case 15: { // the picker's launcher preview: the grid_control provider (first) renders for the request (second); its answer goes to the preview's callback (third) on the main thread
                app.palette.GridControlProvider provider = (app.palette.GridControlProvider) first;
                android.os.Bundle answer = provider.context.getContentResolver().call(provider.buildProviderUri("get_preview"), "get_preview", null, (android.os.Bundle) second);
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.launcher.task.MultiTaskRunnable(9, third, answer));
                return;
            }
            case 19: { // the icon-pack section's packs loaded (third): those it lacks by name join its options (second collects them), and its pages redraw
                app.adapter.IconPackSectionPresenter presenter = (app.adapter.IconPackSectionPresenter) first;
                java.util.HashSet<String> names = new java.util.HashSet<>();
                for (Object pack : presenter.options) names.add(((com.android.customization.model.iconpack.IconPack2Option) pack).name);
                for (Object pack : (java.util.ArrayList) third) if (names.add(((com.android.customization.model.iconpack.IconPack2Option) pack).name)) ((java.util.ArrayList) second).add(pack);
                presenter.options.addAll((java.util.ArrayList) second);
                presenter.optionAdapter.notifyDataSetChanged();
                return;
            }
            case 21: // the sidebar's weather_os14 card shows the forecast (second) for the location (third)
                ((com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom) first).weatherOs14Widget.updateWeather((app.core2.HourlyForecastList) second, (app.core2.WeatherLocation) third);
                return;
            case 25: // the toolbox weather view shows the forecast (second) for the location held by the ref (third)
                ((com.welrovan.toolboxlib.views.ToolboxWeatherView) first).updateWeather((app.core2.HourlyForecastList) second, (app.core2.WeatherLocation) ((kotlin.jvm.internal.Ref.ObjectRef) third).element);
                return;
            case 23:
                ((JobScheduler) first).schedule((JobInfo) second);
                return;
            default:
                throw new UnsupportedOperationException("n_2 mode " + mode);
        }
    }
}
