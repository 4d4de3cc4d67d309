/*
 * Pairs a Reply with a long timestamp in public fields the constructor sets.
 */
package com.selderia.colortry.event;

import com.selderia.colortry.beans.Reply;

public class TimedReplyHolder {
    public long timestamp;
    public Reply reply;

    public TimedReplyHolder(long timestamp, Reply reply) {
        this.timestamp = timestamp;
        this.reply = reply;
    }
}
