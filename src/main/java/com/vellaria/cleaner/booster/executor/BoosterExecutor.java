/*
 * Names an Executor role without adding any methods of its own.
 */
package com.vellaria.cleaner.booster.executor;

import java.util.concurrent.Executor;

public interface BoosterExecutor extends Executor {

}
