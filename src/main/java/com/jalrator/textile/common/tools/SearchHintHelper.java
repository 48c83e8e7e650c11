/*
 * Turns typing in an EditText into debounced search hint requests and delivers the hints to a
 * listener on the UI thread. afterTextChanged cancels any pending fetch. After 100 ms without
 * further edits, the shared FetchRunnable passes the latest trimmed text through the optional
 * input filter to the provider, which builds a DataMiner with this object as its observer.
 * onDataSuccess then decides under a lock whether to deliver the response. setDataMinerProvider
 * and setHintListener must be called before any text arrives, since both are used without a null
 * check on the fetch and delivery paths.
 */
package com.jalrator.textile.common.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class SearchHintHelper implements DataMiner.DataMinerObserver, TextWatcher {

    public interface SearchHintListener {
        /**
         * Receives null when the input is cleared.
         */
        void onHintUpdate(ArrayList<String> result);
    }

    public interface SearchHintDataMinerProvider {
        DataMiner createSearchHintDataMiner(String query, DataMiner.DataMinerObserver observer);

        ArrayList<String> getHintsFromDataMiner(DataMiner searchHintDataMiner);
    }

    public interface InputFilterListener {
        /**
         * Returning false drops the query without sending a request.
         */
        boolean next(String text);
    }

    private SearchHintDataMinerProvider dataMinerProvider;
    private SearchHintListener hintListener;
    private InputFilterListener inputFilterListener;
    /**
     * The largest total count delivered for the current query; it is read and written under the
     * object lock.
     */
    private int maxResultCount;
    private int pageNumber = 1;
    /**
     * One instance serves every edit; its query is overwritten, so only the latest text is
     * fetched.
     */
    private FetchRunnable fetchRunnable = new FetchRunnable();

    private void fetchHints(String text) {
        if (inputFilterListener != null) {
            if (!inputFilterListener.next(text)) {
                return;
            }
        }
        DataMiner miner = dataMinerProvider.createSearchHintDataMiner(text, this);
        // Every new query starts at page 1.
        miner.setPage(pageNumber);
        // Resetting before execute lets the new query's first non-empty response through.
        synchronized (this) {
            maxResultCount = 0;
        }
        miner.execute();
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        synchronized (this) {
            int totalCount = miner.getTotalCount();
            // Results are delivered only when the total count beats the largest seen so far for
            // the current query. A result with equal or fewer results is dropped. The bar starts
            // at 0 for each query, so an empty result is never delivered.
            if (totalCount > maxResultCount) {
                maxResultCount = totalCount;

                // The hints are extracted before switching to the UI thread, on the thread that
                // reported success.
                final ArrayList<String> hints = dataMinerProvider.getHintsFromDataMiner(miner);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hintListener.onHintUpdate(hints);
                    }
                });
            }
        }
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing the pending run first makes this a debounce: typing "abc" quickly posts three
        // times, but only "abc" is fetched, 100 ms after the last key.
        TaskUtil.removeCallbacks(fetchRunnable);
        String text = StringUtil.trimOrEmpty(s.toString());
        // Blank input clears the hints at once by passing null, and no request is made.
        if (StringUtil.isEmpty(text)) {
            if (hintListener != null) {
                hintListener.onHintUpdate(null);
            }
        } else {
            fetchRunnable.query = text;
            TaskUtil.postDelayed(fetchRunnable, 100L);
        }
    }

    public SearchHintHelper attachToEditText(EditText editText) {
        editText.addTextChangedListener(this);
        return this;
    }

    public SearchHintHelper setHintListener(SearchHintListener listener) {
        this.hintListener = listener;
        return this;
    }

    public SearchHintHelper setDataMinerProvider(SearchHintDataMinerProvider provider) {
        this.dataMinerProvider = provider;
        return this;
    }

    public SearchHintHelper setInputFilterListener(InputFilterListener listener) {
        this.inputFilterListener = listener;
        return this;
    }

    private class FetchRunnable implements Runnable {

        String query;

        @Override
        public void run() {
            // A blank query is never fetched, even if the runnable is posted some other way.
            if (StringUtil.isNotBlank(query)) {
                fetchHints(query);
            }
        }
    }
}
