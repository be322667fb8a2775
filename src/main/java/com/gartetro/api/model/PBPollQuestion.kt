/*
 * Holds a poll question and its answers, which Gson writes under poll_answers_attributes.
 * fromJSONObject fills only id and question text, and equals compares questions by id.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONObject
import java.io.Serializable

class PBPollQuestion : Serializable {

    var id: Int? = null
    var question: String? = null
    @SerializedName("poll_answers_attributes")
    var pollAnswersAttributes: ArrayList<PBPollAnswer>? = null

    constructor()
    constructor(question: String) {
        this.question = question
        // Starts with an empty answer list so answers can be appended straight after creation.
        pollAnswersAttributes = ArrayList()
    }

    override fun equals(other: Any?): Boolean {
        val otherPollQuestion: PBPollQuestion? = other as? PBPollQuestion
        // Requires the exact class, so subclasses never match; two questions whose ids are both
        // null count as equal.
        if (other != null && other.javaClass == PBPollQuestion::class.java) {
            if (otherPollQuestion!!.id == id) {
                return true
            }
        }
        return false
    }

    companion object {


        fun fromJSONObject(obj: JSONObject): PBPollQuestion {
            val question = PBPollQuestion()
            // pollAnswersAttributes is not read here and stays null for questions built this way.
            question.id = JSONObjectUtil.getInt("id", obj)
            question.question = JSONObjectUtil.getString("question", obj)
            return question
        }
    }
}
