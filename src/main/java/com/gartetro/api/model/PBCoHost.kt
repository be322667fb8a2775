/*
 * Represents a co-host by optional id, type and email, built empty, from an email alone or from a
 * JSON object. Two co-hosts are equal when all three fields match, and hashCode combines the same
 * fields.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class PBCoHost : Serializable {

    @JvmField var id: Int?
    @JvmField var type: String?
    @JvmField var email: String?

    constructor(email: String) : this() {
        this.email = email
    }

    constructor() {
        id = null
        type = null
        email = null
    }

    override fun equals(other: Any?): Boolean {
        // The classes must match exactly, so an instance of a subclass is never equal to a
        // PBCoHost.
        return if (other != null && other.javaClass == PBCoHost::class.java) {
            val host = other as PBCoHost
            id == host.id && email == host.email && type == host.type
        } else false
    }

    override fun hashCode(): Int {
        // Each null field adds 0; for example an id of 2 with null email and type gives
        // (2*31+0)*31+0 = 1922.
        return ((id?.hashCode() ?: 0) * 31 + (email?.hashCode() ?: 0)) * 31 + (type?.hashCode() ?: 0)
    }

    companion object {

        @JvmStatic fun fromJSONObject(obj: JSONObject): PBCoHost {
            val host = PBCoHost()
            host.id = JSONObjectUtil.getInt("id", obj)
            host.type = JSONObjectUtil.getString("type", obj)
            host.email = JSONObjectUtil.getString("email", obj)
            return host
        }
    }
}
