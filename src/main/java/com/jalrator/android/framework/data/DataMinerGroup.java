/*
 * Runs a set of DataMiner creators as one miner and reports to the real observer once. fetch
 * clears the state of the last round and starts each creator that has no dependency. Each child
 * success stores its value and miner under its creator, then starts every dependent of that
 * creator that has not started yet, passing it the finished miner. The observer gets success when
 * every registered creator has a non-null result. Only the first child error is passed on, and the
 * loading dialog is shown on fetch and hidden on completion or error.
 */
package com.jalrator.android.framework.data;

import android.util.AndroidRuntimeException;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class DataMinerGroup extends DataMiner {

    public interface MinerCreator {
        /**
         * lastMiner is the finished miner of the creator this one depends on, or null for a
         * creator with no dependency.
         */
        DataMiner createMiner(DataMiner lastMiner, DataMinerObserver observer);
    }

    ArrayList<MinerCreator> creators = new ArrayList<>();//所有Miner创建器，与result根据index一一对应
    /**
     * Keeps a dependent from being created and fetched a second time in the same round.
     */
    ArrayMap<MinerCreator, Boolean> startedCreators = new ArrayMap<>();
    /**
     * Maps each dependent creator to the one creator it waits for; a second put for the same
     * creator replaces the first.
     */
    ArrayMap<MinerCreator, MinerCreator> dependencies = new ArrayMap<>();//miner的依赖关系
    /**
     * A null value counts as not ready, so a child whose value is null keeps the group from
     * reporting success.
     */
    volatile ArrayMap<MinerCreator, Object> results = new ArrayMap<>();
    volatile ArrayMap<MinerCreator, DataMiner> miners = new ArrayMap<>();

    private DataMiner.DataMinerObserver observer;//真正的observer

    public DataMinerGroup(DataMiner.DataMinerObserver observer) {
        super(null, null, null, null, null, null, false, 0, 0, null);
        this.observer = observer;
    }

    private volatile boolean errorReported = false;
    private FetchType fetchType;
    private DataMinerObserver innerObserver = new DataMinerObserver() {
        @Override
        public void onDataSuccess(final DataMiner miner) {
            TaskUtil.post(new Runnable() {
                @Override
                public void run() {
                    boolean successReported = false;
                    try {
                        // The creator was set on the child right after it was created, which is
                        // how its result is keyed back to a creator.
                        MinerCreator creator = miner.getCreator();
                        results.put(creator, miner.getValue());
                        miners.put(creator, miner);
                        //Start all dependents
                        for (MinerCreator theOne : dependencies.keySet()) {
                            // Creators are matched by identity, so the dependency must be the same
                            // MinerCreator instance that was registered.
                            if (dependencies.get(theOne) == creator && Boolean.TRUE != startedCreators.get(theOne)) {
                                DataMiner child = theOne.createMiner(miner, innerObserver);
                                child.setCreator(theOne);
                                child.fetch(fetchType);
                                startedCreators.put(theOne, true);
                            }
                        }

                        if (isAllResultsReady()) {
                            successReported = true;
                            observer.onDataSuccess(DataMinerGroup.this);
                        }
                    } catch (AndroidRuntimeException e) {
                        // Wrapped and rethrown here, so it does not go through the group's error
                        // report.
                        throw new RuntimeException(e);
                    } catch (Throwable e) {
                        // A failure after success was reported is rethrown instead of also being
                        // reported as an error.
                        if (successReported) {
                            throw new RuntimeException(e);
                        }
                        Log.e("DataMinerGroup", "miner group failed", e);
                        // Any other failure is reported as a local NO_NETWORK error through
                        // onDataError, so it follows the report-once rule.
                        innerObserver.onDataError(miner, new DataMiner.DataMinerError(DataMinerError.TYPE_LOCAL, NetworkError.NO_NETWORK, NetworkError.messageFor(NetworkError.NO_NETWORK)));
                    }
                }
            });

            if (shouldShowLoading()) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAllResultsReady()) {
                            LoadingDialog.hide();
                        }
                    }
                });
            }
        }

        @Override
        public boolean onDataError(DataMiner miner, DataMinerError e) {
            boolean reported = false;
            // Locking the group lets only one of several failing children set the flag and report.
            synchronized (DataMinerGroup.this) {
                if (!errorReported) {
                    errorReported = true;
                    reported = true;
                }
            }

            if (reported) {
                // The observer's answer is returned to the child that failed first.
                boolean handled = observer.onDataError(DataMinerGroup.this, e);
                if (shouldShowLoading()) {
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.hide();
                        }
                    });
                }
                return handled;
            }
            // Later errors are returned as handled and are not reported again.
            return true;
        }
    };

    /**
     * Only registered creators are checked: with creators A and B and only A's result stored, this
     * returns false.
     */
    private boolean isAllResultsReady() {
        int n = creators.size();
        for (int i = 0; i < n; i++) {
            MinerCreator creator = creators.get(i);
            if (results.get(creator) == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void fetch(FetchType type) {
        this.fetchType = type;
        // Clearing these lets the group be fetched again without the results of the last round
        // counting.
        startedCreators.clear();
        results.clear();
        miners.clear();
        errorReported = false;

        for (int i = 0, n = creators.size(); i < n; i++) {
            MinerCreator creator = creators.get(i);
            //get all base DataMiners firstly
            if (dependencies.get(creator) == null) {
                DataMiner miner = creator.createMiner(null, innerObserver);
                miner.setCreator(creator);
                miner.fetch(type);
                startedCreators.put(creator, Boolean.TRUE);
            }
        }
        if (shouldShowLoading()) {
            TaskUtil.post(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.show(dialogContext.get(), dialogMessage);
                }
            });
        }
    }

    public void addCreator(MinerCreator creator) {
        // Duplicates are skipped, so each creator keeps the index it got first.
        if (!creators.contains(creator)) {
            creators.add(creator);
        }
    }

    public void addDependentCreator(MinerCreator creator, MinerCreator dependency) {
        if (dependency != null) {
            dependencies.put(creator, dependency);
            // The dependency is added first: addDependentCreator(B, A) on an empty group puts A at
            // index 0 and B at 1.
            addCreator(dependency);
        }
        addCreator(creator);
    }

    @SuppressWarnings("unchecked")
    public <T> T getResult(int i) {
        // The index follows creators order; the value is null until that creator succeeds in the
        // current round.
        return (T) results.get(creators.get(i));
    }

    public <T> T getEntityAt(int i) {
        return getResult(i);
    }

    public void addMinerCreator(MinerCreator creator) {
        addCreator(creator);
    }

    public DataMiner getMiner(int i) {
        return miners.get(creators.get(i));
    }

    public int getCreatorCount(){
        return creators.size();
    }
}
