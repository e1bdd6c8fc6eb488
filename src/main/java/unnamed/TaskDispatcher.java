/*
 * Process-wide event bus. Listeners register with integer categories, and constructing an Event
 * immediately links it, through weak references, to every subscriber whose categories contain its
 * type, so only subscribers registered before construction can receive it. dispatch or post queues
 * the event as a Batch when it has targets. Once start has launched the single worker, that worker
 * takes batches in order and posts one Delivery per live, active subscriber to the main thread,
 * where Delivery skips finishing activities and inactive ViewContracts.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TaskDispatcher {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile TaskDispatcher instance;
    public transient long lastTime;
    public transient int counter;
    public transient float factor;
    /**
     * Set by start and cleared when the worker exits, so start can launch a new worker only after
     * the previous one has ended.
     */
    public volatile boolean running = false;
    /**
     * One core and one maximum thread with an unbounded queue, so at most one worker runs at a
     * time and any extra Worker task would wait behind it.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new ThreadFactory() {
        public transient int index;
        public transient float scale;

        public long getKeepAlive() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void setThreadScale(float threadScale) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public Thread newThread(final Runnable r) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Every worker thread gets the same fixed name.
            return new Thread(r, StringDecoder.decode("IhsPTw8qAQtAFysQFQ==="));
        }
    });
    /**
     * Concurrent queue, so register, unregister and event construction can iterate and modify it
     * from any thread without ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<Subscriber> subscribers = new ConcurrentLinkedQueue<>();
    /**
     * Unbounded, so put does not block for capacity; the worker blocks in take until a batch
     * arrives.
     */
    public final LinkedBlockingQueue<Batch> batches = new LinkedBlockingQueue<>();
    /**
     * Deliveries run on the main looper, so listeners get onEvent on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void attach(TaskDispatcher taskDispatcher, Event e2) {
        taskDispatcher.collectSubscribers(e2);
    }

    public interface Listener {
        void onEvent(Event event);
    }

    // A listener that takes its events in onTaskEvent.
    public interface EventSubscriber extends Listener {
        void onTaskEvent(Event event);

        @Override
        default void onEvent(Event event) {
            onTaskEvent(event);
        }
    }

    public static TaskDispatcher getInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (TaskDispatcher.instance == null) {
            synchronized (TaskDispatcher.class) {
                if (TaskDispatcher.instance == null) {
                    TaskDispatcher.instance = new TaskDispatcher();
                }
            }
        }
        return TaskDispatcher.instance;
    }

    public void dispatch(Event e) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Subscribers are not looked up again here; the list built when the event was constructed
        // is used.
        enqueue(e);
    }

    public void post(Event e) {
        dispatch(e);
    }

    /**
     * Matches by reference and removes only the first match, so a listener registered twice stays
     * registered once. Marking the subscriber inactive and clearing its listener makes the worker
     * skip it in batches already queued, but a Delivery already posted keeps its own listener
     * reference and still runs.
     */
    public void unregister(Listener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ConcurrentLinkedQueue<Subscriber> concurrentLinkedQueue = this.subscribers;
        for (Subscriber subscriber : concurrentLinkedQueue) {
            if (subscriber.listener == listener) {
                subscriber.active = false;
                subscriber.listener = null;
                concurrentLinkedQueue.remove(subscriber);
                break;
            }
        }
    }

    // Links the event to every subscriber registered for its type
    private void collectSubscribers(Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        event.subscribers = new ArrayList<>();
        for (Subscriber subscriber : this.subscribers) {
            HashSet<Integer> set = subscriber.categories;
            // Example: a subscriber registered with categories 1 and 2 is linked to Event(2) but
            // not to Event(3); one registered with no categories has an empty set and never
            // matches. The type is boxed to Integer for the lookup.
            if (set != null && set.contains(event.type)) {
                // Weak references let a subscriber that was unregistered and dropped be collected
                // even while events still point at it.
                event.subscribers.add(new WeakReference(subscriber));
            }
        }
    }

    private void enqueue(Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Batch batch = new Batch(0);
        batch.event = event;
        ArrayList<WeakReference<Subscriber>> targets = event.subscribers;
        batch.subscribers = targets;
        // Events with no matching subscribers are dropped without queuing anything.
        if (targets != null && targets.size() > 0) {
            try {
                this.batches.put(batch);
            } catch (InterruptedException exe) {
                exe.printStackTrace();
            }
        }
    }

    public long computeTimeout(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int compare(float left, float right) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * The running check and update happen under the same lock, so concurrent calls launch at most
     * one worker; events dispatched before start wait in the queue.
     */
    public synchronized void start() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!this.running) {
            this.running = true;
            this.executor.execute(new Worker());
        }
    }

    public void register(Listener listener, int... categories) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // No duplicate check: registering the same listener twice creates two subscribers and two
        // deliveries per matching event.
        Subscriber subscriber = new Subscriber(listener, true, categories);
        this.subscribers.add(subscriber);
    }

    public long getTimestamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public static final class Subscriber {
        public transient char priority;
        public transient long timeout;
        public Listener listener;
        public boolean active;
        public HashSet<Integer> categories;

        /**
         * A null categories array leaves the set null, which never matches; duplicate categories
         * collapse into the set.
         */
        public Subscriber(Listener listener, boolean active, int... categories) {
            this.listener = listener;
            this.active = active;
            if (categories != null) {
                this.categories = new HashSet<Integer>();
                int length = categories.length;
                for (int i = 0; i < length; ++i) {
                    this.categories.add(categories[i]);
                }
            }
        }

        public int getPriority() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void setTimeout(long timeoutDelta) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    /**
     * Inner class, so it reads the enclosing dispatcher's batch queue and main handler; it loops
     * until its thread is interrupted.
     */
    public final class Worker implements Runnable {
        public transient int index;
        public transient float weight;

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int computeDelay(float confidence) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                for (;;) {
                    Batch batch = TaskDispatcher.this.batches.take();
                    ArrayList<WeakReference<Subscriber>> targets = batch.subscribers;
                    for (WeakReference<Subscriber> ref : targets) {
                        Subscriber subscriber = ref.get();
                        // A cleared reference or an unregistered subscriber is skipped.
                        if ((subscriber != null) && (subscriber.active)) {
                            TaskDispatcher.this.mainHandler.post(new Delivery(subscriber.listener, batch.event));
                        }
                    }
                    // targets is the same list object as event.subscribers, so clearing it also
                    // empties the event's list; dispatching that Event again after it was
                    // processed finds no targets and drops it.
                    targets.clear();
                }
            } catch (InterruptedException e) {
                // Interruption is the only way out of the loop; it is logged together with the
                // thread name.
                Log.w(StringDecoder.decode("KgQCQBorHh1eAh0GDhQd="), Thread.currentThread().getName() + StringDecoder.decode("TwUGXU4GGRpLERsQFgEbFwM=="), e);
            } finally {
                // Resetting running lets a later start call launch a fresh worker.
                TaskDispatcher.this.running = false;
            }
        }
    }

    public static final class Batch {
        public transient char marker;
        public transient long stamp;
        public ArrayList<WeakReference<TaskDispatcher.Subscriber>> subscribers;
        public Event event;

        public float compare(char left, char right) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        private Batch() {
        }

        /**
         * The int argument is ignored.
         */
        public Batch(int flag) {
            this();
        }
    }

    public static final class Event {
        public transient long rate;
        public transient int duration;
        public transient float progress;
        public final int type;
        /**
         * Filled by the constructor from the subscribers present at that moment.
         */
        public ArrayList<WeakReference<Subscriber>> subscribers;
        public int code;
        public boolean netInvalid;
        public boolean visible;
        /** Set by posters that mark the event sticky (AnimationFinishListener); delivery is the same. */
        public boolean sticky;
        public int errorCode;
        public Object userData;
        public Object extra;
        public String errorMessage;
        public Integer exitCode;
        public Object response;
        public Object payload;
        // Result fields that posters set and listeners read. Values whose type differs between
        // posters are held as Object and cast by the reader.
        public boolean success;
        public boolean failed;
        public boolean handled;
        public Object data;
        public Object sender;
        public Object targetId;
        public Object userId;
        public Object subjectId;
        public Object position;
        public Object extras;
        public Object items;
        public Object itemsTag;
        public Object tag;
        public String title;
        public String label;
        public String channel;

        public boolean isSuccess() {
            return success;
        }

        public boolean isFailed() {
            return failed;
        }

        /**
         * Same flag as isFailed.
         */
        public boolean isError() {
            return failed;
        }

        public boolean isConsumed() {
            return handled;
        }

        public float getRate(long rateDelta) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long getDuration(int startOffset, int endOffset) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getProgress() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public Event(int typeName) {
            this.type = typeName;
            // Linking happens here, not on dispatch, and creates the singleton if it does not
            // exist yet.
            TaskDispatcher.attach(TaskDispatcher.getInstance(), this);
        }

        /**
         * Returns true when it showed a message, and the network flag is checked first. Error
         * codes 0, 20000, 30000 and 30001 count as no error and return false. Example: errorCode
         * 500 with errorMessage "x" toasts "x" and returns true; with an empty message, a generic
         * resource string is shown instead.
         */
        public boolean handleError() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (netInvalid) {
                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_net_is_invalid_tip);
                return true;
            }
            int i = errorCode;
            if (i != 0 && i != 20000 && i != 30001 && i != 30000) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtil2.showMessage(SnsCapaAlbumExport.requireInstance(), errorMessage);
                } else {
                    ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_deal_error);
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Main-thread step that hands one event to one listener, dropping it when the receiver can no
     * longer use it.
     */
    public static final class Delivery implements Runnable {
        public transient long enqueueTime;
        public transient int index;
        public transient float weight;
        public final Listener listener;
        public final Event event;

        public void setIndex(int init) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public Delivery(Listener listener, Event event) {
            this.listener = listener;
            this.event = event;
        }

        public int getPriority() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int score(float a, float b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Listener listener = this.listener;
            if (listener == null) {
                return;
            }
            // Finishing or destroyed activities are skipped, so an event that arrives late does
            // not reach a screen that is going away.
            if ((listener instanceof Activity) && (((Activity) listener).isFinishing() || ((Activity) listener).isDestroyed())) {
                return;
            }
            // ViewContract listeners receive events only while isActive returns true.
            if ((listener instanceof ViewContract) && !((ViewContract) listener).isActive()) {
                return;
            }
            listener.onEvent(this.event);
        }

    }

}
