package com.obvadex.appqmlfl.progress;

/**
 * The task module's name for the browse-time progress: the same timer as ProgressManager.
 */
public class ProgressTimer extends ProgressManager {
}
