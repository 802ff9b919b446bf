/*
 * Test host that implements all four listener interfaces and turns every callback into one
 * space-separated line, callback name first, so a test can compare the order of callbacks as a
 * list of strings. The sink decides where lines go: a list in the tests, standard output in the
 * example.
 */
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;

import java.util.function.Consumer;

/**
 * The host's listeners: each callback goes to the sink as one line, its name and its arguments.
 */
class HostListeners implements ITGADListener, ITGPreloadListener, ITGRewardVideoADListener, ITGADMonitorListener {
    /**
     * Receives each finished line. Several instances may share one sink, as the test's preload
     * listener and the adapter's listeners both write to the same events list.
     */
    private final Consumer<String> sink;

    HostListeners(Consumer<String> sink) {
        this.sink = sink;
    }

    /**
     * Joins the parts with single spaces. StringBuilder.append(Object) prints a null part as null,
     * and onADAward(true, "youappi") becomes "onADAward true youappi".
     */
    private void add(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // The separator depends on the builder's length, not the index, so the first part gets
            // none; an empty first part leaves the next one without a separator too.
            line.append(line.length() == 0 ? "" : " ").append(part);
        }
        sink.accept(line.toString());
    }

    @Override public void onShowSuccess(String name) { add("onShowSuccess", name); }
    @Override public void onShowFailed(String name, String reason) { add("onShowFailed", name, reason); }
    @Override public void onADClick(String name) { add("onADClick", name); }
    @Override public void onADComplete(String name) { add("onADComplete", name); }
    @Override public void onADClose(String name) { add("onADClose", name); }
    @Override public void onCPADLoaded(String name) { add("onCPADLoaded", name); }
    @Override public void onVideoADLoaded(String name) { add("onVideoADLoaded", name); }
    @Override public void onADAwardSuccess(String name) { add("onADAwardSuccess", name); }
    @Override public void onADAwardFailed(String name, String reason) { add("onADAwardFailed", name, reason); }
    @Override public void onADFetchFailed(String name, String reason) { add("onADFetchFailed", name, reason); }
    @Override public void onADSkip(String name) { add("onADSkip", name); }
    @Override public void onADAward(boolean couldReward, String name) { add("onADAward", couldReward, name); }
}
