/*
 * Turns each NodeBean that IconBackSection.onChanged lets through its filter into an
 * IconBackOption and appends it to section.options. The node's preview URL is copied into its
 * IconMarkBean before the option wraps it.
 */
package iconback.picker;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.NodeBean;

import java.util.function.Consumer;

public final class IconBackOptionCollector implements Consumer{
	public final IconBackSection section;

	public IconBackOptionCollector(IconBackSection section) {
		this.section = section;
	}

	@Override
	public final void accept(Object object) {
		// The cast to IconMarkBean cannot fail here, because onChanged passes only nodes whose
		// resources are IconMarkBean. The bean is changed in place, so the node keeps the preview
		// URL too.
		NodeBean nodeBean = (NodeBean) object;
		IconMarkBean data = (IconMarkBean) nodeBean.getResources();
		data.previewUrl = nodeBean.getPreview();
		IconBackOption option = new IconBackOption(nodeBean.getName(), data);
		// Every collected option starts prime-tagged; onChanged then clears the tag on the first
		// option alone.
		option.setPrimeTag(true);
		this.section.options.add(option);
	}
}
