package ef

import android.view.View
import com.star.cosmo.business.ui.noble.NobleActivity

/** The "open noble" picture of the noble screen (kind 0): the same purchase as the open button. */
class OpenNobleClickListener(activity: NobleActivity, kind: Int) : View.OnClickListener by OpenNowClickListener(activity, kind)
