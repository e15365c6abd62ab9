/*
 * Kotlin suspend lambda of arity 1 used from Java. Callers start it through invoke or through
 * create followed by invokeSuspend. Neither path suspends, and the result is always Unit.
 */
package app.ads;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

// Suspend lambda whose body does nothing and completes with Unit
public final class AdSuspendLambda extends SuspendLambda implements Function1<Object, Object> {

  public AdSuspendLambda(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Object invoke(Object argument) {
    Continuation continuation = (Continuation) argument;
    new AdSuspendLambda(1, continuation);
    Unit unit = Unit.INSTANCE;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Unit is never a failure result, so this check never throws on this path.
    ResultKt.throwOnFailure(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    // Each start gets a fresh instance tied to the given continuation, so separate runs share no
    // coroutine state.
    return new AdSuspendLambda(1, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the resumed value carries a failure, it is rethrown here. Otherwise the body completes at
    // once with Unit.
    ResultKt.throwOnFailure(obj);
    return Unit.INSTANCE;
  }
}
