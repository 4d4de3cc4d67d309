/*
 * Consult page payload: image-text and video FAQ lists of title/text pairs, plus a list of
 * consultants.
 */
package com.selderia.colortry.beans.askFor;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 1v1实体类
 *
 */
public class ConsultEntry implements Serializable {

    public List<TitleTextEntity> imageTextFaq;
    public List<TitleTextEntity> videoFaq;
    public List<ArtificerEntry> artificers;
}
