/*
 * Coroutine exception handler registered under ExceptionKey.INSTANCE. Only on API levels 26 and
 * 27, it passes the exception and the current thread to the handler returned by Thread's static
 * getUncaughtExceptionPreHandler. The getter is looked up by reflection once and cached in
 * _preHandler, where the value this means the lookup has not run yet. On other levels, or when no
 * handler is returned, nothing happens.
 */
package coroutines.handler;

import coroutines.ExceptionHandler;
import coroutines.ExceptionKey;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {

    // Holds this until the pre-handler getter has been looked up, then the getter or null.
    private volatile Object _preHandler = this;

    public ReflectiveExceptionHandler() {
        super(ExceptionKey.INSTANCE);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        int apiLevel = Build.VERSION.SDK_INT;
        if (26 <= apiLevel && apiLevel < 28) {
            Object cached = this._preHandler;
            Method getter;
            if (cached != this) {
                getter = (Method) cached;
            } else {
                try {
                    getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method can be called here with a null receiver, so any
                    // other match is cached as null.
                    if (!Modifier.isPublic(getter.getModifiers()) || !Modifier.isStatic(getter.getModifiers())) {
                        getter = null;
                    }
                } catch (Throwable ignored) {
                    getter = null;
                }
                this._preHandler = getter;
            }

            Object result = getter != null ? getter.invoke(null) : null;
            Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
