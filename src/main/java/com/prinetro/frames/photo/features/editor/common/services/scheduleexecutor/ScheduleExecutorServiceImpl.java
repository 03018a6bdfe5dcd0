/*
 * Throttles actions to one per delay window, using the queue of a single-thread scheduled executor
 * as the cooldown marker.
 */
package com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduleExecutorServiceImpl implements ScheduleExecutorService {

    private final int millisecondsDelay;
    private final ScheduledThreadPoolExecutor executorService;

    public ScheduleExecutorServiceImpl(int millisecondsDelay) {
        this.millisecondsDelay = millisecondsDelay;
        this.executorService = new ScheduledThreadPoolExecutor(1);
    }

    /**
     * With a 500 ms delay, a call at 0 ms returns true, a call at 200 ms returns false, and a call
     * after the no-op has run, near 500 ms, returns true again.
     */
    @Override
    public boolean isAllowedToExecute() {
        // A pending no-op task marks the cooldown window; execution is allowed only when none is queued
        if (executorService.getQueue().isEmpty()) {
            executorService.schedule(() -> {}, millisecondsDelay, TimeUnit.MILLISECONDS);
            return true;
        } else {
            return false;
        }
    }
}
