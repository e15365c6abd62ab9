package wb

import android.app.Activity
import android.view.View

/** Toolbar navigation click; kind 0 goes back. */
class NavigationClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) activity.onBackPressed()
    }
}
