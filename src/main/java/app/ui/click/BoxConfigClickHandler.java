/*
 * Turns a three-argument item callback into a box-opening coroutine for a gift fragment. The
 * second argument is the item index and the third is the box config; both are passed with the
 * fragment to openBoxCoroutine.
 */
package app.ui.click;

import androidx.lifecycle.LifecycleOwnerKt;

import com.star.cosmo.mine.bean.ConfigsByCategoryBean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoxConfigClickHandler extends Lambda implements Function3 {
	public final DecorationGiftFragment owner;

	public BoxConfigClickHandler(DecorationGiftFragment giftFragment) {
		super(3);
		owner = giftFragment;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		((Number) obj).intValue();
		// The first argument is unboxed only to require a Number; its value is never used.
		int index = ((Number) obj2).intValue();
		ConfigsByCategoryBean.BoxConfig boxConfig = (ConfigsByCategoryBean.BoxConfig) obj3;
		Intrinsics.checkNotNullParameter(boxConfig, "item");
		DecorationGiftFragment.Companion companion = DecorationGiftFragment.Companion;
		DecorationGiftFragment fragment = owner;
		fragment.getClass();
		// Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment is
		// destroyed; invoke returns Unit at once without waiting for the coroutine.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> OpenBoxCoroutineKt.openBoxCoroutine(scope, fragment, boxConfig, index, continuation));
		return Unit.INSTANCE;
	}
}
