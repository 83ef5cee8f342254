/*
 * A lazily created singleton that holds one bounded thread pool: 5 core threads, at most 10, and a
 * queue of 100 tasks. When the queue is full and all threads are busy, the oldest queued task is
 * dropped to make room for the new one. After onDestroy, execute on the old instance does nothing,
 * and getInstance builds a new instance with a fresh pool.
 */
package com.smart.oem.client.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorPoolTool {

    /**
     * volatile makes double-checked locking publish a fully built instance to other threads.
     */
    private volatile static ExecutorPoolTool mCommonExecutor ;

    public final static int CORE_POOL_SIZE = 5;
    public final static int MAXIMUM_POOL_SIZE = 10;
    public final static long KEEP_ALIVE_TIME = 30 * 1000L;

    private ExecutorPoolTool() { }

    public static ExecutorPoolTool getInstance() {
        if (mCommonExecutor == null) {
            synchronized (ExecutorPoolTool.class) {
                if (mCommonExecutor == null) {
                    mCommonExecutor = new ExecutorPoolTool();
                }
            }
        }
        return mCommonExecutor;
    }

    /**
     * Threads beyond the five core threads start only once the queue is full, and idle ones stop
     * after 30 seconds.
     */
    private ExecutorService mExecutorService = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(100),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    public void execute(final Runnable runnable) {
        if (null != mExecutorService) {
            mExecutorService.execute(runnable);
        }
    }

    public void onDestroy() {
        if (mExecutorService != null && mCommonExecutor != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
            mCommonExecutor = null;
        }
    }


}
