/*
 * Holds one lazily created single-thread executor behind a static accessor; shutdown interrupts
 * its work and drops the instance, so the next getInstance call builds a fresh executor.
 */
package com.galvovex.pmsmb.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {
	private ExecutorService executor;
    private static volatile ExecutorManager instance;
    
    private ExecutorManager() {
    	executor = Executors.newSingleThreadExecutor();
    }
    
    public static void shutdown() {
    	try {
    		getInstance().executor.shutdownNow();
    		getInstance().executor = null;
    		instance = null;
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    public static ExecutorManager getInstance() {
    	// Double-checked locking; volatile lets the unlocked check see a fully built instance.
    	if (null == instance) {
    		synchronized(ExecutorManager.class) {
    			if (null == instance) {
    				instance = new ExecutorManager();
    			}
    		}
    	}
    	return instance;
    }
}
