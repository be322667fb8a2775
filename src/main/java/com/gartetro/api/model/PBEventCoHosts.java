/*
 * Serializable Gson model holding the PBCoHost list found under the JSON key co_hosts.
 */
package com.gartetro.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PBEventCoHosts implements Serializable {

    @SerializedName("co_hosts")
    public List<PBCoHost> coHosts;
    
}
