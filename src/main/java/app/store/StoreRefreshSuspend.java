/*
 * Coroutine body that refreshes WallpaperDetailFragment's item list. create copies the owner into
 * a fresh instance for each continuation. invoke builds one and runs invokeSuspend straight
 * through; the body never suspends and returns Unit.
 */
package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import java.util.Objects;

public final class StoreRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperDetailFragment owner;

    public StoreRefreshSuspend(final WallpaperDetailFragment owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new StoreRefreshSuspend(this.owner, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final StoreRefreshSuspend storeRefreshSuspend = (StoreRefreshSuspend) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit instance = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and invoke always yields Unit, which matches
        // because the body completes without suspending.
        storeRefreshSuspend.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure when the coroutine is resumed with an exceptional result.
        ResultKt.throwOnFailure(o);
        final WallpaperDetailFragment owner = this.owner;
        Objects.toString(owner.recommended);
        // No changed range is known here, so the adapter rebinds every item.
        owner.itemAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
