package com.jalrator.android.framework.data;

/**
 * Base of the request interfaces ("XMiners"): each method, declared with GET/POST, a domain
 * annotation and Param annotations, returns a DataMiner for that request (see ZData.create).
 */
public interface MinerFactory {
}
