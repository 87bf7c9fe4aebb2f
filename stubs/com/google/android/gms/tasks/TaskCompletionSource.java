// Stand-in for com.google.android.gms.tasks.TaskCompletionSource: the producer side of a Task,
// used by the other sign-in and Firebase stand-ins.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<TResult>() {
    };

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        // Repeats are ignored; the library throws.
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }
}
