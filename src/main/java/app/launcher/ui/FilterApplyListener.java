/*
 * Applies the four filter groups of a popup to NewThemeTabActivity when the apply view is tapped.
 * For each group the selection is null if that flow was cleared, otherwise the flow's selected
 * position string, or the activity's previous selection when the flow has none; the result is
 * written back to the activity. The activity's selectedLabels list is then rebuilt from the label
 * lists at those positions, its adapter refreshed, the label strip shown or hidden, a message with
 * what 6 sent to the activity handler, and the popup dismissed.
 */
package app.launcher.ui;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

public final class FilterApplyListener implements View.OnClickListener {
    public final NewThemeTabActivity activity;
    public final FlowLayout firstFlow;
    public final FlowLayout secondFlow;
    public final FlowLayout thirdFlow;
    public final FlowLayout fourthFlow;
    public final PopupWindow popup;

    public FilterApplyListener(NewThemeTabActivity activity, FlowLayout firstFlow, FlowLayout secondFlow,
            FlowLayout thirdFlow, FlowLayout fourthFlow, PopupWindow popup) {
        this.activity = activity;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.thirdFlow = thirdFlow;
        this.fourthFlow = fourthFlow;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        String resolution = firstFlow.getLabelSeletcedPosition();
        String densityDpi = secondFlow.getLabelSeletcedPosition();
        String orientation = thirdFlow.getLabelSeletcedPosition();
        String apiVersion = fourthFlow.getLabelSeletcedPosition();

        // A cleared flow wins over any reported position and resets that group to null.
        if (firstFlow.cleared) resolution = null;
        else if (resolution == null) resolution = activity.firstSelection;
        activity.firstSelection = resolution;

        if (secondFlow.cleared) densityDpi = null;
        else if (densityDpi == null) densityDpi = activity.secondSelection;
        activity.secondSelection = densityDpi;

        if (thirdFlow.cleared) orientation = null;
        else if (orientation == null) orientation = activity.thirdSelection;
        activity.thirdSelection = orientation;

        if (fourthFlow.cleared) apiVersion = null;
        else if (apiVersion == null) apiVersion = activity.fourthSelection;
        activity.fourthSelection = apiVersion;

        // Selections are strings holding list indexes, turned into positions by Integer.parseInt;
        // for example firstSelection "2" adds firstLabels.get(2). A non-numeric selection throws
        // NumberFormatException here.
        activity.selectedLabels.clear();
        // Collect the label text for each chosen position.
        ArrayList<String> labels = new ArrayList<>();
        if (activity.firstSelection != null) {
            labels.add((String) activity.firstLabels.get(Integer.parseInt(activity.firstSelection)));
        }
        if (activity.secondSelection != null) {
            labels.add((String) activity.secondLabels.get(Integer.parseInt(activity.secondSelection)));
        }
        if (activity.thirdSelection != null) {
            labels.add((String) activity.thirdLabels.get(Integer.parseInt(activity.thirdSelection)));
        }
        if (activity.fourthSelection != null) {
            labels.add((String) activity.fourthLabels.get(Integer.parseInt(activity.fourthSelection)));
        }
        // The list is cleared and refilled in place, so any adapter holding the same list sees the
        // new labels once notified.
        activity.selectedLabels.addAll(labels);

        // The adapter may not exist yet, in which case the refresh is skipped.
        if (activity.selectedAdapter != null) {
            activity.selectedAdapter.notifyDataSetChanged();
        }

        // The strip is hidden when no group has a selection and shown otherwise.
        if (activity.selectedLabels.size() > 0) {
            activity.selectedLabelsView.setVisibility(View.VISIBLE);
        } else {
            activity.selectedLabelsView.setVisibility(View.GONE);
        }

        // The message is sent only after all four selections and the label list are stored, and
        // before the popup is dismissed.
        Message msg = Message.obtain();
        msg.what = 6;
        activity.handler.sendMessage(msg);
        popup.dismiss();
    }
}
