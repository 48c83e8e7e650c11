package com.jalrator.textile.common.tools;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out request codes / ids, unique while the process lives. They stay below 0x10000, as
 * FragmentActivity requires of request codes.
 */
public class Generator {

    private static final int FIRST = 0x1000;
    private static final AtomicInteger next = new AtomicInteger(FIRST);

    public static int nextId() {
        while (true) {
            int current = next.get();
            int following = current >= 0xFFFF ? FIRST : current + 1;
            if (next.compareAndSet(current, following)) {
                return current;
            }
        }
    }

    public static int newId() {
        return nextId();
    }

    public static int generateId() {
        return nextId();
    }

    public static int nextRequestCode() {
        return nextId();
    }

    public static int generateRequestCode() {
        return nextId();
    }
}
