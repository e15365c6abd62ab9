package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's internal client (R8 name b_2, not in the served jar): its connection
 * state (a), its service (g) and its event log (k).
 */
public final class b_2 {
    public int a;
    public Object g;
    public final List<Object> log = new ArrayList<>();

    public void k(Object event) {
        log.add(event);
    }
}
