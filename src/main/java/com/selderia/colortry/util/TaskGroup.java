/*
 * Tracks a group of xUtils requests and reports one outcome to a TaskGroupListener. A caller
 * creates a TaskHandler, registers it with addTask or addTaskHandler together with the request's
 * Cancelable, and passes the handler as the request callback. Each success, error or cancellation
 * goes to the optional per-task listener and wrapped callback, then updates the running and
 * finished sets. finish() must be called once all tasks are added: onComplete fires once, only
 * after finish and when no task is running, while errors reach onResult as they occur.
 */
package com.selderia.colortry.util;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import com.selderia.utils.common.Preconditions;
import com.selderia.utils.common2.Logger;

import org.xutils.common.Callback;

public class TaskGroup {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_CANCELLED = 2;

    /**
     * Static counter used only to give each group's logger its own name: "TaskGroup 0", "TaskGroup
     * 1" and so on.
     */
    private static int instanceCount = 0;

    public interface TaskResultCallback {
        void onResult(Object result);
        void onStatus(int status, String message);
    }

    public interface TaskGroupListener {
        void onResult(int result, String message);
        void onComplete();
    }

    /**
     * Code and message of the last failing task, replayed by finish() when hasError is set.
     */
    int resultCode;
    String errorMessage;

    /**
     * finished means finish() was called and no task may be added; cancelled suppresses
     * notifyResult; hasError marks a non-success task result; completed means onComplete has
     * fired.
     */
    boolean finished;
    boolean cancelled;
    boolean hasError;
    boolean completed;

    private final Logger logger = Logger.getLogger("TaskGroup " + instanceCount++);

    /**
     * Mirrors the size of runningTasks and is used only in log lines.
     */
    AtomicInteger pendingCount = new AtomicInteger();
    Set<TaskHandler> runningTasks = new HashSet<>();
    Set<TaskHandler> finishedTasks = new HashSet<>();
    TaskGroupListener listener;

    public TaskGroup(TaskGroupListener listener) {
        this.listener = listener;
        this.resultCode = RESULT_SUCCESS;
    }

    public TaskHandler addTask(Callback.Cancelable cancelable) {
        // A handler from createHandler(null) has no per-task listener or wrapped callback, so
        // outcomes are seen only through the group listener.
        TaskHandler handler = createHandler(null);
        return addTaskHandler(handler, cancelable);
    }

    public TaskHandler addTaskHandler(TaskHandler handler, Callback.Cancelable cancelable) {
        Preconditions.checkNotNull(handler);
        Preconditions.checkTrue(!finished);
        Preconditions.checkTrue(!completed);

        // A handler that is already running or finished is returned unchanged, so registering it
        // twice does not count it twice.
        if (runningTasks.contains(handler) || finishedTasks.contains(handler)) {
            return handler;
        }

        handler.setCancelable(cancelable);

        runningTasks.add(handler);

        logger.log("++ add tast: " + handler);
        int left = pendingCount.incrementAndGet();
        logger.log("++ left tast: " + left);
        return handler;
    }

    public TaskHandler createHandler(TaskResultCallback listener) {
        return new TaskHandler(listener, null, null);
    }

    public TaskHandler createHandler(TaskResultCallback listener, Callback.CommonCallback commonCallback) {
        return new TaskHandler(listener, commonCallback, null);
    }

    public void cancel() {
        // cancelled is set before notifyResult, so this call does not reach the listener's
        // onResult; running requests are cancelled afterwards.
        cancelled = true;
        notifyResult(RESULT_CANCELLED, null);
        cancelRunningTasks();
    }

    public void finish() {
        finished = true;
        // A recorded error takes precedence over cancellation. Completion is signalled here only
        // when every task ended before finish() was called, e.g. two tasks that both succeeded
        // earlier, because their own notifyComplete calls were ignored while finished was false.
        if (hasError) {
            notifyResult(this.resultCode, this.errorMessage);
        } else if (cancelled) {
            notifyResult(RESULT_CANCELLED, null);
        } else if (runningTasks.isEmpty()) {
            notifyComplete();
        }
    }

    /**
     * Called by each TaskHandler outcome. A successful task that leaves runningTasks empty
     * triggers completion, but only if finish() has already run.
     */
    void onTaskComplete(TaskHandler handler, int result, String message) {
        runningTasks.remove(handler);
        finishedTasks.add(handler);

        logger.log("-- complete tast: " + handler);
        int left = pendingCount.decrementAndGet();
        logger.log("-- left tast: " + left);

        if (result != RESULT_SUCCESS) {
            hasError = true;
            this.resultCode = result;
            this.errorMessage = message;
            notifyResult(result, message);
        } else {
            if (runningTasks.isEmpty()) {
                notifyComplete();
            }
        }
    }

    void notifyResult(int result, String message) {
        if (!cancelled) {
            listener.onResult(result, message);
        }
    }

    void notifyComplete() {
        // The completed flag prevents a second onComplete when both finish() and the last task
        // report completion.
        if (!completed && finished) {
            completed = true;
            listener.onComplete();
        }
    }

    void cancelRunningTasks() {
        for (TaskHandler handler : runningTasks) {
            // Handlers without a Cancelable, or whose request is already cancelled, leave
            // runningTasks without being added to finishedTasks.
            if (handler.cancelable != null && !handler.cancelable.isCancelled()) {
                handler.cancelable.cancel();
                finishedTasks.add(handler);
            }
        }
        runningTasks.clear();
    }

    public class TaskHandler implements Callback.CommonCallback {
        TaskResultCallback listener;
        Callback.CommonCallback callback;
        Callback.Cancelable cancelable;

        public TaskHandler() {
        }

        public TaskHandler(TaskResultCallback listener, Callback.CommonCallback callback, Callback.Cancelable cancelable) {
            this.callback = callback;
            this.listener = listener;
            this.cancelable = cancelable;
        }

        public void setCallback(Callback.CommonCallback callback) {
            this.callback = callback;
        }

        public void setCancelable(Callback.Cancelable cancelable) {
            this.cancelable = cancelable;
        }

        public void setListener(TaskResultCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object result) {
            logger.log(this + "onSuccess: " + result);
            if (listener != null) {
                listener.onResult(result);
            }

            if (callback != null) {
                callback.onSuccess(result);
            }

            // The per-task listener and the wrapped callback are told first, so they see the
            // result before the group can report completion.
            onTaskComplete(this, RESULT_SUCCESS, null);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            logger.log(" " + this + "onError: " + ex.getMessage() + " isOnCallback " + isOnCallback);
            if (listener != null) {
                listener.onStatus(RESULT_ERROR, ex.getMessage());
            }

            if (callback != null) {
                callback.onError(ex, isOnCallback);
            }

            onTaskComplete(this, RESULT_ERROR, ex.getMessage());
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            logger.log(" " + this + "onCancelled: " + cex.getMessage());
            if (listener != null) {
                listener.onStatus(RESULT_CANCELLED, cex.getMessage());
            }

            if (callback != null) {
                // A cancellation reaches the wrapped callback as onFinished and is then recorded
                // in the group as a non-success result.
                callback.onFinished();
            }

            onTaskComplete(this, RESULT_CANCELLED, cex.getMessage());
        }

        @Override
        public void onFinished() {
            // Only logs; the group bookkeeping already happened in the success, error or cancel
            // handler.
            logger.log(" " + this + "onFinished ");
        }
    }
}
