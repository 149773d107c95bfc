package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Semaphore;

/**
 * Usage <code>CustomHandler cHand = new CustomHandler("handler-name");</code>
 */
public class CustomHandler extends Handler {

    /**
     * Creates a new Handler with thread priority 5.
     * @param name The name of the Handler.
     */
    public CustomHandler(String name){
        this(name, 5);
    }

    /**
     * Creates a new CustomHandler with thread name {@code name} and {@code threadPriority} priority.
     * @param name The name of the Handler.
     * @param threadPriority The priority of the thread.
     * @see android.os.Process
     */
    protected CustomHandler(String name, int threadPriority) {
        super(startHandlerThread(name, threadPriority));
    }

    /**
     * Starts a handler thread and waits until its looper is prepared.
     * @param name the name of the Handler's <code>Thread</code>.
     * @param threadPriority the priority of the Handler's <code>Thread</code>.
     * @return The <code>Handler</code>'s <code>Looper</code>.
     */
    private static Looper startHandlerThread(String name, int threadPriority){
        // Starts at zero permits, so acquire below blocks the caller until onLooperPrepared
        // releases one on the new thread.
        final Semaphore semAcquired = new Semaphore(0);
        final HandlerThread thread  = new HandlerThread(name, threadPriority) {
            @Override
            protected void onLooperPrepared() {
                semAcquired.release();
            }
        };
        thread.start();
        // The uninterruptible acquire keeps an interrupt from letting the constructor return
        // before the looper is ready.
        semAcquired.acquireUninterruptibly();
        return thread.getLooper();
    }

    /**
     * Sets the looper to retire after processing all pending messages.
     */
    public void quit(){
        // Stops the looper of this handler's own thread, which lets that thread end.
        getLooper().quitSafely();
    }
}
