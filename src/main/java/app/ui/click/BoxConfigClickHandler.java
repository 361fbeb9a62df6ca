package app.ui.click;

import com.star.cosmo.mine.bean.ConfigsByCategoryBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On a box click, opens that box in a coroutine on the fragment's lifecycle scope.
 */
public final class BoxConfigClickHandler extends Lambda implements Function3 {
	public final GiftFragment owner;

	public BoxConfigClickHandler(GiftFragment giftFragment) {
		super(3);
		owner = giftFragment;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		((Number) obj).intValue();
		int index = ((Number) obj2).intValue();
		ConfigsByCategoryBean.BoxConfig boxConfig = (ConfigsByCategoryBean.BoxConfig) obj3;
		Intrinsics.checkNotNullParameter(boxConfig, "item");
		GiftFragment.Companion companion = GiftFragment.Companion;
		GiftFragment fragment = owner;
		fragment.getClass();
		// The coroutine is tied to the fragment's lifecycle, so leaving the fragment cancels it.
		androidx.lifecycle.k_2.g(androidx.lifecycle.d0_2.e(fragment), null, 0, new OpenBoxCoroutine(fragment, boxConfig, index, null), 3);
		return Unit.INSTANCE;
	}
}
