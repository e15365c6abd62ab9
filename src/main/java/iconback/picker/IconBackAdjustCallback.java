/*
 * Connects slider changes to the selected icon-back option and reports when a save has finished.
 * Each slider change writes one value onto the section's selectedOption (mask scale, vertical
 * offset or horizontal offset), then calls IconBackSection.refreshOptions to save the section's
 * selected options. When a save succeeds, onSuccess posts a CallbackRunnable to the section view
 * with the pro flag and a code picked by mode. Mode 1 comes from IconBackSection.onChanged; mode 2
 * comes from refreshOptions.
 */
package iconback.picker;

import app.iconpicker.CallbackRunnable;
import app.launcher.task.ConfigInit;

import app.picker.customization.SliderCallback;

import app.layout.base.LoadCallback;

public final class IconBackAdjustCallback implements SliderCallback, LoadCallback {
	public final int mode;
	public final IconBackSection section;

	public IconBackAdjustCallback(IconBackSection section, int mode) {
		this.mode = mode;
		this.section = section;
	}

	@Override
	public void onScaleChanged(float scaleFactor) {
		if (section.selectedOption != null) {
			section.selectedOption.maskScale = scaleFactor;
			IconBackSection.refreshOptions(section);
		}
	}

	@Override
	public void onOffsetChanged(float offsetY) {
		if (section.selectedOption != null) {
			section.selectedOption.offsetY = offsetY;
			IconBackSection.refreshOptions(section);
		}
	}

	@Override
	public void onAmountChanged(float offsetX) {
		if (section.selectedOption != null) {
			section.selectedOption.offsetX = offsetX;
			IconBackSection.refreshOptions(section);
		}
	}

	@Override
	public void onSuccess() {
		// Mode 1 posts code 2, and every other mode, including 2, posts code 3. For example, a
		// save started by refreshOptions (mode 2) posts code 3.
		switch (this.mode) {
			case 1: {
				if (this.section.contentLoader != null) {
					boolean pro = ConfigInit.getInstance().getConfig(this.section.sectionView.getContext()).isPro();
					// View.post puts the runnable on the UI thread's queue, because saveOptions
					// may call onSuccess from an executor thread.
					this.section.sectionView.post(new CallbackRunnable(this, pro, 2));
				}
				return;
			}
			default: {
				if (this.section.contentLoader != null) {
					boolean pro = ConfigInit.getInstance().getConfig(this.section.sectionView.getContext()).isPro();
					this.section.sectionView.post(new CallbackRunnable(this, pro, 3));
				}
				return;
			}
		}
	}

	@Override
	public void onError(Throwable throwable) {

	}

	private void handleFailure(Throwable throwable) {

	}

	private void handleError(Throwable throwable) {

	}
}
