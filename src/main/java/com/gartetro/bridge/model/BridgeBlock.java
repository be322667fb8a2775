/*
 * Gson-mapped block of Bridge content: its key, text, type, metadata, and two lists of
 * offset/length/style ranges over the text. The fields are public and have no defaults, so a key
 * missing from the JSON leaves its field null.
 */
package com.gartetro.bridge.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BridgeBlock implements Serializable {
    @SerializedName("key")
    public String key;

    @SerializedName("text")
    public String text;

    @SerializedName("type")
    public String type;

    @SerializedName("data")
    public MetaData data;

    @SerializedName("entityRanges")
    public List<StyleRange> entityRanges;

    @SerializedName("inlineStyleRanges")
    public List<StyleRange> inlineStyleRanges;

    /**
     * Boxed types let an absent selected or marginTop stay null, telling "not sent" apart from
     * false or 0.
     */
    public static class MetaData implements Serializable {
        @SerializedName("selected")
        public Boolean selected;

        @SerializedName("marginTop")
        public Integer marginTop;
    }

    public class StyleRange implements Serializable {
        @SerializedName("offset")
        public Integer offset;

        @SerializedName("length")
        public Integer length;

        @SerializedName("style")
        public String style;
    }
}
