/*
 * Serializable Gson model mapping the JSON key gift_registries onto the field registries, whose
 * Java name differs.
 */
package com.gartetro.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PBEventRegistry implements Serializable {

    @SerializedName("gift_registries")
    public List<PBGiftRegistry> registries;


}
