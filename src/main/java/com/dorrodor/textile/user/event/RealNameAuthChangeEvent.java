package com.dorrodor.textile.user.event;

/**
 * Signal event without data.
 */
public class RealNameAuthChangeEvent {
}
