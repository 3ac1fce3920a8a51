package com.alnevio.single.net;

/**
 * Work submitted through TaskExecutor.submitTask.
 */
public interface TaskCallback {
    /**
     * Runs on the executor thread. The result reaches the handler as Message.obj, with the task
     * number as Message.what.
     */
    Object doTask();
}
