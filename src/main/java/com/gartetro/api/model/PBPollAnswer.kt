/*
 * Holds one poll answer, whose fields Gson maps by name, with invite_keys mapped explicitly;
 * fromJSONObject builds one from an org.json object instead.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONObject
import java.io.Serializable

class PBPollAnswer : Serializable {
    var id: Int? = null
    var answer: String? = null
    @SerializedName("invite_keys")
    var inviteKeys: ArrayList<String>? = null


    constructor()
    constructor(answer: String) {
        this.answer = answer
    }

    companion object{
        /**
         * Copies only id and answer, so inviteKeys stays null on answers parsed here.
         */
        fun fromJSONObject(obj: JSONObject): PBPollAnswer {
            val answer = PBPollAnswer()
            answer.id = JSONObjectUtil.getInt("id", obj)
            answer.answer = JSONObjectUtil.getString("answer", obj)
            return answer
        }
    }



}
