/*
 * A single Runnable that holds four untyped slots and an int kind; run() casts the slots
 * differently for each kind. Kind 0 refills a list and refreshes a RecyclerView, kinds 1 and 4
 * forward to calls through LibAccess, and kind 2 cancels and reschedules WorkManager work. Kind 3
 * builds icon pack tiles, kind 5 saves a view as a PNG, kind 6 writes a download to a file, and
 * any other kind crops and delivers a bitmap. The typed constructors fix kind 5 and 6 and place
 * each argument in the slot run() reads for that kind. A slot holding the wrong type fails with
 * ClassCastException only when run() executes.
 */
package folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.u_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import app.adapter.IconPackManager;
import app.adapter.PreviewAction;
import app.adapter.TileAction;
import workspec.StateModel;
import app.tasks.LibAccess;
import kotlin.Unit;
import app.jalrovik.MultiRoleHolder;
import app.palette.IconPackConfig;
import app.pool.SharedResourceHolder;
import app.wrapper.MultiTypeWrapper;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconAdapterBeanV2;
import com.android.wallpaper.util.IconAdapterTagLite;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorOptionBeanLite;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.ironsource.bt;
import com.ironsource.ts;
import com.ironsource.vs;
import com.lib.request.Request;
import com.lib.request.util.DownloadParser;

import frame.edit.FrameEditState;
import frame.edit.FrameSaveTask;

import okhttp3.ResponseBody;

import retrofit2.Response;

import reporting.ErrorReporter;

import kotlin.Result;

import kotlin.ResultKt;
import asset.BitmapDelivery;
import asset.BitmapReceiver;
import asset.ContentUriAsset;

import logging.AppLog;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class DeferredTask implements Runnable {
    /**
     * Slot names match only some kinds. For kind 3 this holds the IconPackManager, for kind 5 the
     * callback list, and for the default kind a MultiRoleHolder.
     */
    public final Object list;
    public final Object source;
    public final Object target;
    public final Object extra;
    public final int kind;

    /**
     * Arguments come in slot order list, source, target, extra, followed by kind, which selects
     * the case in run().
     */
    public DeferredTask(Object list, Object source, Object target, Object extra, int kind) {
        this.kind = kind;
        this.list = list;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes kind 5: the state, the view to capture, the callback and the list handed on after
     * saving.
     */
    public DeferredTask(FrameEditState frameEditState, View view, FrameSaveTask frameEditCallback, ArrayList arrayList) {
        this.kind = 5;
        this.source = frameEditState;
        this.target = view;
        this.extra = frameEditCallback;
        this.list = arrayList;
    }

    /**
     * Fixes kind 6: destination file, HTTP response, entry list and the callback told about a
     * failure.
     */
    public DeferredTask(File file, Response response, ArrayList arrayList, Request.DownloadCallback downloadCallback) {
        this.kind = 6;
        this.source = file;
        this.target = response;
        this.list = arrayList;
        this.extra = downloadCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList list = (ArrayList) this.list;
                // The list is cleared before copying, so if source is the same list object, it
                // ends up empty.
                list.clear();
                list.addAll((ArrayList) this.source);
                ((View) this.target).setVisibility(View.GONE);
                RecyclerView.Adapter adapter = ((RecyclerView) this.extra).getAdapter();
                // With no adapter attached, the list is still replaced but nothing is refreshed.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                // The four slots, cast to ts, Context, vs and Context, become the arguments of
                // LibAccess.call for method a of bt.
                LibAccess.call(bt.class, "a", null, (ts) this.list, (Context) this.source, (vs) this.target, (Context) this.extra);
                return;
            case 2:
                List<Scheduler> schedulers = (List) this.list;
                // Every scheduler cancels the state's work before the same list is rescheduled.
                for (Scheduler workTask : schedulers) {
                    workTask.cancel(((StateModel) this.source).workSpecId);
                }
                // The same configuration, database and scheduler list are then used for scheduling
                // again.
                Schedulers.schedule((Configuration) this.target, (WorkDatabase) this.extra, schedulers);
                return;
            case 3:
                IconAdapterBeanV2 iconAdapterBeanV2 = (IconAdapterBeanV2) this.source;
                Context context = (Context) this.target;
                MultiTypeWrapper multiTypeWrapper = (MultiTypeWrapper) this.extra;
                IconPackManager iconPackManager = (IconPackManager) this.list;
                iconPackManager.getClass();
                try {
                    // arrayList gathers one tile per loaded option, and arrayList2 gathers the ids
                    // that failed to load.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    for (IconAdapterTagLite iconAdapterTagLite : iconAdapterBeanV2.getTags()) {
                        for (IconColorOptionBeanLite iconColorOptionBeanLite : iconAdapterTagLite.getColorOptions()) {
                            String id = iconColorOptionBeanLite.getId();
                            try {
                                // Each option loads with the bean's version. A null result is
                                // turned into an exception so it lands in the same catch as a load
                                // error.
                                IconColorOptionBean bean = iconPackManager.loadColorOption(context, iconColorOptionBeanLite, iconAdapterBeanV2.getVersion());
                                if (bean != null) {
                                    for (ColorCustomOption colorCustomOption : bean.getIcon_colors()) {
                                        IconPackManager.prepareOption(bean, colorCustomOption);
                                        IconPackManager.prepareColors(colorCustomOption.getForegroundColors());
                                        IconPackManager.prepareColors(colorCustomOption.getBackgroundColors());
                                        ArrayList variants = IconPackConfig.buildVariants(colorCustomOption, bean.getPre_method());
                                        // The option is removed from its own variant list so it
                                        // never becomes its own child; remove does nothing when it
                                        // is absent.
                                        variants.remove(colorCustomOption);
                                        List<ColorCustomOption> colorOptionsChilds = colorCustomOption.getColorOptionsChilds();
                                        // A missing child list is replaced by a new one, and the
                                        // variants are appended after any existing children.
                                        if (colorOptionsChilds == null) {
                                            colorOptionsChilds = new ArrayList<>();
                                        }
                                        colorOptionsChilds.addAll(variants);
                                        colorCustomOption.setColorOptionsChilds(colorOptionsChilds);
                                    }
                                    // The tile is added only after all of its colors have been
                                    // prepared, and it is named after its tag.
                                    arrayList.add(new TileAction(bean, iconAdapterTagLite.getName()));
                                } else {
                                    throw new IllegalStateException("Sub JSON load returned null for id: " + id);
                                }
                            } catch (Exception loadError) {
                                arrayList2.add(id);
                                AppLog.INSTANCE.tag("IconPackManager");
                                loadError.getMessage();
                                ErrorReporter.warn();
                            }
                        }
                    }
                    arrayList.size();
                    if (!arrayList2.isEmpty()) {
                        AppLog.INSTANCE.tag("IconPackManager");
                        arrayList2.size();
                        arrayList2.toString();
                        ErrorReporter.warn();
                    }
                    if (!arrayList.isEmpty()) {
                        // A PreviewAction leads the list only when some tile loaded. For example,
                        // two loaded beans give [PreviewAction, tile, tile], while no loaded beans
                        // give an empty list.
                        arrayList.add(0, new PreviewAction());
                    }
                    AppLog.INSTANCE.tag("IconPackManager");
                    arrayList.size();
                    ErrorReporter.info();
                    // The finished list is posted to mainHandler together with the wrapper.
                    iconPackManager.mainHandler.post(new u_2(19, multiTypeWrapper, arrayList));
                    return;
                } catch (Exception error) {
                    Log.e("IconPackManager", "Error building icon pack options", error);
                    iconPackManager.onLoadFailed(multiTypeWrapper);
                    return;
                }
            case 4:
                // The slots are forwarded through LibAccess to DefaultScheduler's
                // lambda$schedule$1: list, then the transport context, the callback and the event.
                LibAccess.call(DefaultScheduler.class, "lambda$schedule$1", this.list, (TransportContext) this.source, (TransportScheduleCallback) this.target, (EventInternal) this.extra);
                return;
            case 5:
                FrameEditState frameEditState = (FrameEditState) this.source;
                View view = (View) this.target;
                FrameSaveTask frameEditCallback = (FrameSaveTask) this.extra;
                ArrayList arrayList3 = (ArrayList) this.list;
                // The capture runs on the main looper while this thread waits for it. This case
                // must therefore not run on the main thread, or the posted capture could never run.
                CountDownLatch latch = new CountDownLatch(1);
                Bitmap[] bitmapHolder = new Bitmap[1];
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The view is drawn at its laid-out size into a new bitmap.
                    bitmapHolder[0] = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new android.graphics.Canvas(bitmapHolder[0]));
                    latch.countDown();
                });
                try {
                    latch.await();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = bitmapHolder[0];
                bitmap.getWidth();
                bitmap.getHeight();
                Context hostContext = frameEditState.hostContext;
                // The name is the current time in milliseconds plus ".png", so two saves within
                // the same millisecond share a name.
                String fileName = new Date().getTime() + ".png";
                OutputStream stream = null;
                try {
                    stream = hostContext.openFileOutput(fileName, 4);
                    // The quality value is ignored for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                } catch (Exception e) {
                    // When the write fails, the empty name is what imagePath receives.
                    fileName = "";
                    e.printStackTrace();
                } finally {
                    // The stream is closed a second time here, and any exception, including one
                    // from a stream that never opened, is swallowed.
                    try {
                        stream.flush();
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
                frameEditState.imagePath = fileName;
                frameEditState.widgetBean.getFrame_item_source();
                // Once imagePath is set, the follow-up work with the callback and list is posted
                // through frameEditState.
                frameEditState.post(new app.anim.DeferredTask(10, frameEditCallback, arrayList3));
                return;
            case 6:
                File file = (File) this.source;
                Response response = (Response) this.target;
                ArrayList entries = (ArrayList) this.list;
                Object result;
                try {
                    // Any Throwable from the write is captured as a Result failure instead of
                    // being thrown out of run().
                    DownloadParser.writeResponseToFile(file, (ResponseBody) response.body(), entries);
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    result = ResultKt.createFailure(t);
                }
                // Only a failure is reported to the callback; a successful write notifies nothing
                // here.
                if (result instanceof Result.Failure) {
                    ((Request.DownloadCallback) this.extra).onError();
                    return;
                }
                return;
            default:
                // The consumer is reached through the holder chain: MultiRoleHolder.target, then
                // SharedResourceHolder.tertiary.
                ContentUriAsset consumer = (ContentUriAsset) ((SharedResourceHolder) ((MultiRoleHolder) this.list).target).tertiary;
                Rect rect = (Rect) this.extra;
                // Crops target to rect. For example, rect (10, 20, 110, 70) gives a 100 by 50
                // bitmap starting at (10, 20). A rect outside the bitmap makes createBitmap throw.
                Bitmap createBitmap = Bitmap.createBitmap((Bitmap) this.target, rect.left, rect.top, rect.width(), rect.height());
                BitmapReceiver region = (BitmapReceiver) this.source;
                consumer.getClass();
                BitmapDelivery.deliver(region, createBitmap);
                return;
        }
    }
}
