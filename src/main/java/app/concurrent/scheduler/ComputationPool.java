/*
 * Builds a fixed-size array of ComputationWorkers eagerly from one thread factory. roundRobin
 * counts handouts so callers can take workers in turn, and a size of 0 creates no workers at all.
 */
package app.concurrent.scheduler;

import util.PrefixThreadFactory;

public final class ComputationPool {

    public final int size;
    public long roundRobin;
    public final ComputationWorker[] workers;

    public ComputationPool(PrefixThreadFactory threadFactory, int size) {
        this.size = size;
        this.workers = new ComputationWorker[size];
        for (int index = 0; index < size; index++) {
            this.workers[index] = new ComputationWorker(threadFactory);
        }
    }
}
