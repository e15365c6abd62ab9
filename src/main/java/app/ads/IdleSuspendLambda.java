/*
 * Kotlin suspend lambda of arity 1 invoked from Java. Both invoke and create-then-invokeSuspend
 * finish immediately with Unit, and neither path ever returns the suspension marker.
 */
package app.ads;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

// Suspend lambda whose body does nothing and completes with Unit
public final class IdleSuspendLambda extends SuspendLambda implements Function1<Object, Object> {

  public IdleSuspendLambda(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Object invoke(Object argument) {
    Continuation continuation = (Continuation) argument;
    new IdleSuspendLambda(1, continuation);
    Unit unit = Unit.INSTANCE;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Unit is not a failure result, so this call cannot throw here.
    ResultKt.throwOnFailure(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    // A new instance bound to the caller's continuation is made for each start, keeping runs
    // independent.
    return new IdleSuspendLambda(1, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown here. Any other value is ignored and the lambda completes
    // with Unit.
    ResultKt.throwOnFailure(obj);
    return Unit.INSTANCE;
  }
}
