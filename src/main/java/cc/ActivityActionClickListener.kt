package cc

import android.view.View
import com.star.cosmo.business.ui.noble.NobleActivity
import ef.OpenNowClickListener

/** Click listener of several screens (R8 merged them); kind 1: the noble screen's open bar, the same purchase as its open button. */
class ActivityActionClickListener(activity: NobleActivity, kind: Int) : View.OnClickListener by OpenNowClickListener(activity, 0)
