/*
 * Serializable client configuration: client type, channel, version and string attributes.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.Map;

public class Config implements Serializable {
    public int clientType;
    public String channel;
    public String version;
    public Map<String, String> attribute;
}
