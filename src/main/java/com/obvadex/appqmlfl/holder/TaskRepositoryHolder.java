/*
 * Holds one task delegate, built once in the constructor from the given task source and listener
 * and exposed through a public field.
 */
package com.obvadex.appqmlfl.holder;

import androidx.annotation.NonNull;

import com.obvadex.appqmlfl.delegate.TaskDelegate;
import com.obvadex.appqmlfl.delegate.TaskHost;
import com.obvadex.appqmlfl.source.TaskSource;

public class TaskRepositoryHolder {
    public TaskDelegate delegate;

    public TaskRepositoryHolder(@NonNull TaskSource source, @NonNull TaskHost.Listener taskListener) {
        delegate = new TaskDelegate(source, taskListener);
    }
}
