// Stand-in for the ChipsLayoutManager library (not served): gravity of each item within its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
