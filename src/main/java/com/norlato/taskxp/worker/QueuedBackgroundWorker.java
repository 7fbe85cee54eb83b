/*
 * Runs queued Runnables one at a time on a single daemon thread, always taking the entry with the
 * smallest priority number and, among equal priorities, the one added first. Callers enqueue with
 * addWork from any thread. getLooperThread lazily starts a second thread with a Looper and returns
 * only once its Handler exists. Both threads are shared by the whole process through getInstance.
 */
package com.norlato.taskxp.worker;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide worker that runs queued Runnables one at a time on its own thread, the lowest
 * priority number first and, within a priority, in the order they were added. It also owns a
 * thread with a Looper, for work that needs a Handler (toasts, posted imports).
 */
public class QueuedBackgroundWorker {

	private static QueuedBackgroundWorker instance;

	private final PriorityBlockingQueue<Work> queue = new PriorityBlockingQueue<Work>();
	/**
	 * Numbers each Work as it is added. PriorityBlockingQueue keeps no order among equal elements,
	 * so this number is what makes equal priorities run first in, first out.
	 */
	private final AtomicLong sequence = new AtomicLong();
	private LooperThread looperThread;

	public static synchronized QueuedBackgroundWorker getInstance() {
		if (instance == null) {
			instance = new QueuedBackgroundWorker();
		}
		return instance;
	}

	private QueuedBackgroundWorker() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						// take blocks until work exists, so the thread sleeps while the queue is
						// empty.
						queue.take().runnable.run();
					} catch (InterruptedException e) {
						// Interrupting the thread is the only way out of the loop.
						return;
					} catch (RuntimeException e) {
						// A failing Runnable is logged and skipped, so the work queued after it
						// still runs; an Error is not caught and ends the thread.
						android.util.Log.w("TaskXP", "Background work failed", e);
					}
				}
			}
		}, "QueuedBackgroundWorker");
		// As a daemon, the thread does not keep the process alive.
		thread.setDaemon(true);
		thread.start();
	}

	public void addWork(Runnable runnable, int priority) {
		queue.add(new Work(runnable, priority, sequence.getAndIncrement()));
	}

	/**
	 * The thread is started on first use, and its handler is ready when this returns.
	 */
	public synchronized LooperThread getLooperThread() {
		if (looperThread == null) {
			looperThread = new LooperThread();
			looperThread.setDaemon(true);
			looperThread.start();
			try {
				// Waiting on the latch guarantees that getHandler returns a ready Handler. If the
				// wait is interrupted, the flag is restored and the handler may still be null.
				looperThread.ready.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return looperThread;
	}

	public static class LooperThread extends Thread {
		private final CountDownLatch ready = new CountDownLatch(1);
		/**
		 * Volatile because it is written on the looper thread and read by callers on other
		 * threads.
		 */
		private volatile Handler handler;

		LooperThread() {
			super("QueuedBackgroundWorker.LooperThread");
		}

		public Handler getHandler() {
			return handler;
		}

		@Override
		public void run() {
			Looper.prepare();
			handler = new Handler();
			ready.countDown();
			Looper.loop();
		}
	}

	private static class Work implements Comparable<Work> {
		final Runnable runnable;
		final int priority;
		final long order;

		Work(Runnable runnable, int priority, long order) {
			this.runnable = runnable;
			this.priority = priority;
			this.order = order;
		}

		@Override
		public int compareTo(Work other) {
			if (priority != other.priority) {
				// Comparing instead of subtracting avoids int overflow: with priorities
				// Integer.MAX_VALUE and -1, the difference would wrap negative and put the wrong
				// one first.
				return priority < other.priority ? -1 : 1;
			}
			// Example: order 3 before order 7 at the same priority, so the earlier addition runs
			// first.
			return order < other.order ? -1 : (order == other.order ? 0 : 1);
		}
	}
}
