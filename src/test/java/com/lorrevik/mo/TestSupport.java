package com.lorrevik.mo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waits for background work and follows started activities, as Android would. */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper, its clock following, until condition holds, for at most ten seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms is about ten seconds. The real sleep lets background threads
        // progress, and the looper idle advances the main clock by 20 ms so delayed posts fire
        // too.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Drops a helper's process-wide instance, which would keep an earlier test's application. */
    static void resetInstance(Class<?> helper) throws ReflectiveOperationException {
        // The field must be static: set(null, ...) on an instance field throws
        // NullPointerException.
        java.lang.reflect.Field field = helper.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The value of owner's field of that name, however it is declared. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // Looks only at owner's own class, so a field declared in a superclass throws
        // NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Builds and shows the activity that from asked to start. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(android.content.ContextWrapper from, Class<T> expected) throws ClassNotFoundException {
        // Takes the intent off the queue, so successive follow() calls check successive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        Class<?> started = Class.forName(intent.getComponent().getClassName());
        org.junit.Assert.assertEquals(expected, started);
        // Built from the same intent so its extras reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
