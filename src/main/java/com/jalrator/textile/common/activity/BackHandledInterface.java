package com.jalrator.textile.common.activity;

/**
 * Lets fragments register with their activity so they see the back key first.
 */
public interface BackHandledInterface {

    void addFragmet(BaseFragment fragment);

    void removeFragment(BaseFragment fragment);
}
