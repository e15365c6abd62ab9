/*
 * Receives the results of the remote icon pack config request and passes each delivered list to
 * IconPackSectionPresenter.notifyOptionsChanged. The raw JSON is only logged, and a failure
 * changes nothing.
 */
package app.adapter;

import com.lib.request.Request;

import util.Helpers;

import java.util.ArrayList;

public final class IconPackConfigCallback implements Request.Callback {
    public final IconPackSectionPresenter presenter;

    public IconPackConfigCallback(IconPackSectionPresenter iconPackSectionPresenter) {
        this.presenter = iconPackSectionPresenter;
    }

    @Override // com.lib.request.Request.Callback
    public final void onFail(Throwable th) {
    }

    @Override // com.lib.request.Request.Callback
    public final void onRawResult(String json) {
        Helpers.INSTANCE.logJson(json);
    }

    @Override // com.lib.request.Request.Callback
    public final void onResult(ArrayList arrayList) {
        IconPackSectionPresenter iconPackSectionPresenter = this.presenter;
        arrayList.size();
        IconPackSectionPresenter.notifyOptionsChanged(iconPackSectionPresenter, arrayList);
    }

    /**
     * An upgraded result takes the same path as a first result, so the presenter cannot tell the
     * two apart.
     */
    @Override // com.lib.request.Request.Callback
    public final void onUpgrade(ArrayList arrayList) {
        IconPackSectionPresenter iconPackSectionPresenter = this.presenter;
        arrayList.size();
        IconPackSectionPresenter.notifyOptionsChanged(iconPackSectionPresenter, arrayList);
    }
}
