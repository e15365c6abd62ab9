/*
 * Acts as a reflective invocation handler whose behaviour depends on kind a. Kind 0 records each
 * invoked method, except toString, onto the wrapped object b and returns null. Any other kind
 * forwards the call to a method with the same name and parameter types, found on the class that
 * MultiTypeWrapper's class loader resolves for the method's declaring type, and runs it on b.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tasks.LibAccess;
import app.wrapper.MultiTypeWrapper;

public final class g_2 implements InvocationHandler {
    public final Object b;
    public final int a;

    public g_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }
    @Override
    public final Object invoke(
            Object proxy, Method method, Object[] args) throws Throwable {
        switch (a) {
            case 0:
                // Remembers the last invoked method other than toString (in the SDK's
                // DynamicLoaderFallback.SimpleMethodCaptor, package-private).
                if (!"toString".equals(method.getName())) {
                    LibAccess.set(b.getClass(), "mLastInvokedMethod", b, method);
                }
                // A null result is only usable when the proxied method returns void or a reference
                // type, because a proxy cannot unbox null into a primitive.
                return null;
            default:
                MultiTypeWrapper wrapper = (MultiTypeWrapper) this.b;
                ClassLoader classLoader = MultiTypeWrapper.class.getClassLoader();
                try {
                    // Find the class in the implementation.
                    Class<?> concreteClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    Class<?>[] params = method.getParameterTypes();
                    // Find the method in the implementation.
                    Method delegateMethod = concreteClass.getDeclaredMethod(method.getName(), params);
                    // Execute the concrete method.
                    return delegateMethod.invoke(wrapper, args);
                } catch (InvocationTargetException e) {
                    // The delegate's own exception is rethrown, so callers of the proxy see
                    // exactly what the concrete method threw.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
        }

    }
}
