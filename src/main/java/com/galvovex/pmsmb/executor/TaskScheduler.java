/*
 * Runs one-shot delayed tasks on a lazily created scheduler with one thread; shutdown interrupts
 * pending and running work and clears the instance, so a later schedule or getInstance call builds
 * a new scheduler.
 */
package com.galvovex.pmsmb.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
	private ScheduledExecutorService scheduler;
	/**
	 * Read only in the constructor, so it sets each new scheduler's thread count.
	 */
	private static int poolSize = 1;
    private static volatile TaskScheduler instance;
    
    private TaskScheduler() {
    	// One thread means scheduled tasks never overlap.
    	scheduler = Executors.newScheduledThreadPool(poolSize);
    }
    
    /**
     * Delay is in milliseconds; the task is dropped silently if scheduler is null.
     */
    public static void schedule(Runnable runnable, int delay) {
    	if (getInstance().scheduler != null) {
    		getInstance().scheduler.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    	}
    }
    
    public static void shutdown() {
    	try {
	    	if (getInstance().scheduler != null) {
	    		getInstance().scheduler.shutdownNow();
	    		getInstance().scheduler = null;
	    		instance = null;
	    	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    public static TaskScheduler getInstance() {
    	if (null == instance) {
    		synchronized(TaskScheduler.class) {
    			if (null == instance) {
    				instance = new TaskScheduler();
    			}
    		}
    	}
    	return instance;
    }
}
