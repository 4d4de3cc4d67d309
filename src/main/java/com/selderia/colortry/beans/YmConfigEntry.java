/*
 * Serializable client configuration record with public fields and plain getters. Configuration
 * options are kept as string pairs in attribute.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 客户端配置 (app/configure/read 的 data)
 */
public class YmConfigEntry implements Serializable {
    public String Id;
    public String clientType;
    public String channel;
    public String version;
    public boolean isDefault;
    public HashMap<String, String> attribute;//配置项，如 VerUpdateIntervalDayCount、askVideoTrigger

    public String getId() {
        return Id;
    }

    public String getClientType() {
        return clientType;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    /**
     * Returns the stored map itself, so changes made by a caller alter this entry.
     */
    public HashMap<String, String> getAttribute() {
        return attribute;
    }
}
