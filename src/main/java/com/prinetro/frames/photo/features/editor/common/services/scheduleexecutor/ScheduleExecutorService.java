/*
 * Gate that reports whether an action may run right now.
 */
package com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor;

public interface ScheduleExecutorService {
    boolean isAllowedToExecute();
}
