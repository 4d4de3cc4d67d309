package com.selderia.colortry.network;

/**
 * A request handed to {@link RequestManager} (the handle {@link RequestManager#sendRequest} returns).
 */
public interface RequestTask {
}
