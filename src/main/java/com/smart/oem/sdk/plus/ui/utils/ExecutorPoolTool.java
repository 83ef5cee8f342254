/*
 * A lazily created, process-wide singleton around one thread pool: 5 core threads, at most 10,
 * idle threads kept 30 s, and a queue of 100. Extra threads start only after 100 tasks are queued.
 * With 10 busy threads and a full queue, execute throws RejectedExecutionException.
 */
package com.smart.oem.sdk.plus.ui.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorPoolTool {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ExecutorPoolTool mCommonExecutor;

    public static final int CORE_POOL_SIZE = 5;

    public static final int MAXIMUM_POOL_SIZE = 10;

    public static final long KEEP_ALIVE_TIME = 30 * 1000;

    private ExecutorService mExecutorService = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(100)
    );

    private ExecutorPoolTool() {


    }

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

    public void execute(Runnable runnable) {
        if (mExecutorService != null) {
            mExecutorService.execute(runnable);
        }
    }

    /**
     * shutdown lets queued tasks finish. Clearing the singleton makes the next getInstance build a
     * new pool, while older references now silently drop tasks.
     */
    public void onDestroy() {
        if (mExecutorService != null && mCommonExecutor != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
            mCommonExecutor = null;
        }
    }

}
