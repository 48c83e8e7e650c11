// Stand-in for the PullToNextLayout library (not served): supplies the content of each page.
package com.mingle.pulltonextlayout;

import android.view.View;

import java.util.List;

public abstract class BaseAdapter<T> {

    protected List<T> list;

    public BaseAdapter(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /** Called when the page at pos is shown (true) or left (false). */
    public abstract void setOnItemVisibility(int pos, boolean visibility);

    /** Puts the content of entity's position into entity's holder. */
    protected abstract void attachContentView(PullToNextEntity entity);

    /** Takes the content of entity's position out of entity's holder. */
    protected abstract void detachContentView(PullToNextEntity entity);

    protected abstract View getContentView(int pos);

    /** Called when the adapter is replaced. */
    protected abstract void cleanAll();
}
