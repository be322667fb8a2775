/*
 * Maps the icon names sent for a category to local drawable resources. Each constant's
 * @SerializedName holds the server name, so Gson can turn a value such as "IcnHeart" into HEART,
 * and getDrawableId returns the resource to show. UNKNOWN has no server name and points to a
 * default icon. fromSerialized falls back to UNKNOWN for empty or unmatched input.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.mobile.R
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.GsonInstance

enum class PBInviteCategoryIcon(private val drawableId: Int) {
    @SerializedName("IcnAmericanFlag")
    AMERICAN_FLAG(R.drawable.icn_american_flag),
    @SerializedName("IcnAward")
    AWARD(R.drawable.icn_award),
    @SerializedName("IcnBabyBottle")
    BABY_BOTTLE(R.drawable.icn_baby_bottle),
    @SerializedName("IcnBowlingPins")
    BOWLING_PINS(R.drawable.icn_bowling_pins),
    @SerializedName("IcnBuilding")
    BUILDING(R.drawable.icn_building),
    @SerializedName("IcnBunny")
    BUNNY(R.drawable.icn_bunny),
    @SerializedName("IcnCalendarDate")
    CALENDAR_DATE(R.drawable.icn_calendar_date),
    @SerializedName("IcnCamera")
    CAMERA(R.drawable.icn_camera),
    @SerializedName("IcnChampagne")
    CHAMPAGNE(R.drawable.icn_champagne),
    @SerializedName("IcnChristmasTree")
    CHRISTMAS_TREE(R.drawable.icn_christmas_tree),
    @SerializedName("IcnDove")
    DOVE(R.drawable.icn_dove),
    @SerializedName("IcnFallLeaf")
    FALL_LEAF(R.drawable.icn_fall),
    @SerializedName("IcnFiesta")
    FIESTA(R.drawable.icn_fiesta),
    @SerializedName("IcnFlag")
    ICN_FLAG(R.drawable.icn_flag),
    @SerializedName("IcnFlower")
    FLOWER(R.drawable.icn_flower),
    @SerializedName("IcnFootball")
    FOOTBALL(R.drawable.icn_football),
    @SerializedName("IcnGift")
    GIFT(R.drawable.icn_gift),
    @SerializedName("IcnGraduationCap")
    GRADUATION_CAP(R.drawable.icn_graduation_cap),
    @SerializedName("IcnGroundhog")
    GROUNDHOG(R.drawable.icn_groundhog),
    @SerializedName("IcnHeart")
    HEART(R.drawable.icn_heart),
    @SerializedName("IcnPumpkin")
    PUMPKIN(R.drawable.icn_pumpkin),
    @SerializedName("IcnRings")
    RINGS(R.drawable.icn_rings),
    @SerializedName("IcnRobot")
    ROBOT(R.drawable.icn_robot),
    @SerializedName("IcnShamrock")
    SHAMROCK(R.drawable.icn_shamrock),
    @SerializedName("IcnSnowflake")
    SNOWFLAKE(R.drawable.icn_snowflake),
    @SerializedName("IcnStarOfDavid")
    STAR_OF_DAVID(R.drawable.icn_star_of_david),
    @SerializedName("IcnSuitcase")
    SUITCASE(R.drawable.icn_suitcase),
    @SerializedName("IcnSun")
    SUN(R.drawable.icn_sun),
    @SerializedName("IcnTurkey")
    TURKEY(R.drawable.icn_turkey),
    @SerializedName("IcnWineGlass")
    WINE_GLASS(R.drawable.icn_wine),
    UNKNOWN(R.drawable.icn_default);


    /**
     * Exposes the private drawableId, a resource id from the generated R class.
     */
    fun getDrawableId(): Int = drawableId

    companion object {
        @JvmStatic
        fun fromSerialized(serialized: String): PBInviteCategoryIcon {
            if (StringUtil.isNullOrEmpty(serialized)) return UNKNOWN
            return GsonInstance.standard().fromJson(serialized, PBInviteCategoryIcon::class.java) ?: UNKNOWN
        }
    }
}
