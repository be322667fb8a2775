/*
 * Serializable Gson model that maps the JSON array poll_questions onto a list of PBPollQuestion
 * objects.
 */
package com.gartetro.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PBEventPolls implements Serializable {

    @SerializedName("poll_questions")
    public List<PBPollQuestion> pollQuestions;
    
}
