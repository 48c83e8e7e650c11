/*
 * Drives PTRListDataView through Pages, whose refresh and load-more miners run local jobs that pop
 * prepared pages from two queues, so no network is involved. Each test sets a Pages as the
 * activity's content, calls startLoad and waits with assertEventually for the list, the loading
 * view or the queues to reach the expected state. An empty page stops paging and, when it is the
 * first page, brings up the empty view. A null page makes the job throw, which brings up the error
 * view that retries on a tap.
 */
package com.jalrator.android.framework.ui.data;

import static com.dorrodor.textile.testing.Ui.assertEventually;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.dorrodor.textile.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

/** The pull-to-refresh list: page 1, the next pages while the footer shows, empty, error with retry. */
@RunWith(RobolectricTestRunner.class)
public class PTRListDataViewTest {

    @Test
    public void firstPageThenNextPagesUntilAnEmptyPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The refresh page is [a, b], then come the next pages [c] and the empty page; the empty
        // page is what stops loading more.
        Pages view = new Pages(activity, page("a", "b"), page("c"), page());
        activity.setContentView(view);
        view.startLoad();
        // Also waiting for more to drain makes sure the third, empty page was requested before the
        // checks run.
        assertEventually(() -> view.getData().size() == 3 && view.more.isEmpty());
        assertEquals(Arrays.asList("a", "b", "c"), view.getData());
        assertEquals(View.VISIBLE, view.contentView.getVisibility());

        // a refresh replaces the list with page 1 again
        view.refreshPages.add(page("x"));
        view.refresh();
        assertEventually(() -> view.getData().equals(Arrays.asList("x")));
    }

    @Test
    public void emptyFirstPageShowsEmptyStateAndErrorOffersRetry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Pages empty = new Pages(activity, page());
        activity.setContentView(empty);
        empty.startLoad();
        assertEventually(() -> ((DefaultLoadingView) empty.loadingView).getChildCount() > 0
                && ((DefaultLoadingView) empty.loadingView).getChildAt(0) == ((DefaultLoadingView) empty.loadingView).getEmptyView());
        assertEquals(View.VISIBLE, ((View) empty.loadingView).getVisibility());
        assertTrue(empty.getData().isEmpty());

        // A null first page makes the first refresh fail; the constructor then queues [a] as the
        // second refresh page, which the retry gets.
        Pages failing = new Pages(activity, null, page("a"));
        activity.setContentView(failing);
        failing.startLoad();
        DefaultLoadingView loading = (DefaultLoadingView) failing.loadingView;
        assertEventually(() -> loading.getChildCount() > 0 && loading.getChildAt(0) == loading.getErrorView());
        // After a failed first load the test expects no content view.
        assertTrue(failing.contentView == null);

        Ui.tap(loading); // tap to retry
        assertEventually(() -> failing.getData().size() == 1);
        // A successful retry hides the loading view.
        assertEquals(View.GONE, loading.getVisibility());
    }

    private static ArrayList<String> page(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A list whose pages come from local jobs: first the refresh pages, then the next pages (null fails). */
    private static class Pages extends PTRListDataView<String> {
        final LinkedList<ArrayList<String>> refreshPages = new LinkedList<>();
        final LinkedList<ArrayList<String>> more = new LinkedList<>();

        /**
         * When first is null, next must hold at least one page and only next[0] is used; otherwise
         * every next page goes to more. For example, (null, [a]) gives refreshPages [null, [a]]
         * and an empty more.
         */
        Pages(Context context, ArrayList<String> first, ArrayList<String>... next) {
            super(context);
            refreshPages.add(first);
            if (first == null) {
                refreshPages.add(next[0]);
            } else {
                more.addAll(Arrays.asList(next));
            }
        }

        @Override
        protected RecyclerViewBaseAdapter<String, ?> createAdapter() {
            return new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(new TextView(parent.getContext()));
                }

                @Override
                protected void onBindDataViewHolder(SimpleViewHolder holder, String data, int position) {
                    ((TextView) holder.itemView).setText(data);
                }
            };
        }

        @Override
        protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
            return job(refreshPages, observer);
        }

        @Override
        protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
            return job(more, observer);
        }

        /**
         * The job pops a page each time it runs, not when the miner is built. An empty queue
         * yields an empty list, and a null entry throws so the miner ends in error.
         */
        private static DataMiner job(final LinkedList<ArrayList<String>> pages, DataMiner.DataMinerObserver observer) {
            return new DataMiner.DataMinerBuilder().setObserver(observer).setLocalJob(() -> {
                ArrayList<String> next = pages.isEmpty() ? new ArrayList<String>() : pages.removeFirst();
                if (next == null) {
                    throw new IllegalStateException("服务器开小差了");
                }
                return next;
            }).build();
        }
    }
}
