/*
 * Base for a repeating Bukkit task that counts its runs and can end itself after a set count. It
 * calls the onStart, onRunning and onStop hooks along the way.
 */
package me.jalraria.apis.time;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class PreparedRunnable
		implements Runnable {
	
	private int taskId = -1;
	private int elapsed = 0;
	private int delay = 1;
	private int stopAt = -1;
	
	public int getTaskId() {
		return taskId;
	}

	public int getElapsed() {
		return elapsed;
	}

	public int getDelay() {
		return delay;
	}

	public int getStopAt() {
		return stopAt;
	}

	public void setDelay(final int delay) {
		this.delay = delay;
	}

	public void setStopAt(final int stopAt) {
		this.stopAt = stopAt;
	}
	
	public void start(final Plugin plugin,final int delay,final boolean async) {
		if (taskId != -1)
			return;
		// The delay is in seconds and 20 ticks make one second, so a delay of 2 sets both the
		// first run and each repeat 40 ticks apart.
		if (async)
			taskId = Bukkit.getScheduler().scheduleAsyncRepeatingTask(plugin, this, 20L * delay, 20L * delay);
		else
			taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, 20L * delay, 20L * delay);
		onStart();
	}
	
	public void stop() {
		if (getTaskId() != -1) {
			Bukkit.getScheduler().cancelTask(taskId);
			taskId = -1;
			elapsed = 0;
			delay = 1;
			stopAt = -1;
			onStop();
		}
	}
	
	public abstract void onStart();
	
	public abstract void onRunning();
	
	public abstract void onStop();
	
	@Override
	public void run() {
		// With stopAt 3, runs one to three call onRunning and raise elapsed to 3. The fourth run
		// stops the task instead.
		if (stopAt != -1 && this.stopAt == elapsed) {
			stop();
			return;
		}
		elapsed++;
		onRunning();
	}

}
