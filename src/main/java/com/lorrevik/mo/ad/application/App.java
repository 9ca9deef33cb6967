package com.lorrevik.mo.ad.application;

import android.app.Application;
import android.content.Context;

import com.lorrevik.mo.ad.config.TTAdManagerHolder;
import com.lorrevik.mo.ui.event.RecorderEvent;
import com.lorrevik.mo.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: keeps the context for the helpers, starts the Pangle SDK and, living for the
 * whole run, saves the changed voices that ChangeActivity posts.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context, kept for static helpers such as SharedPreUtils. It stays null
        // until this runs.
        context = getApplicationContext();
        TTAdManagerHolder.init(this);
        // Registered for the whole process, so a RecorderEvent is still saved after the screen
        // that posted it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Renders the posted voice with its effect into the out file, off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRecorderEvent(RecorderEvent event) {
        // Events posted on the main thread are handled one at a time on EventBus's background
        // thread, so saves queue behind each other.
        ChangeUtils.save(event.getPath(), event.getType(), event.getOut());
    }
}
