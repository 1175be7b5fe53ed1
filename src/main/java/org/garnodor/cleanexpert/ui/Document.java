/*
 * Holds one immutable recent-file record: the constructor sets all three fields once and the
 * getters only read them back.
 */
package org.garnodor.cleanexpert.ui;

/**
 * A recent file: its MediaStore Files row id, its extension with the leading dot (".mp4") and the
 * name shown under its thumbnail.
 */
public class Document {
    private final long dataId;
    private final String type;
    private final String dataName;

    /**
     * Nothing is checked here, so a null type or name is stored as given.
     */
    public Document(long dataId, String type, String dataName) {
        this.dataId = dataId;
        this.type = type;
        this.dataName = dataName;
    }

    public long getDataId() {
        return dataId;
    }

    public String getType() {
        return type;
    }

    public String getDataName() {
        return dataName;
    }
}
