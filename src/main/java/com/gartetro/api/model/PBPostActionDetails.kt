/*
 * Holds the text and links for a post-action panel: a header title, a shop-now URL and six fixed
 * category slots, each with a title, URL and image. @JvmField exposes every value as a plain
 * public field for Java callers.
 */
package com.gartetro.api.model

class PBPostActionDetails {

    @JvmField var headerTitle: String
    @JvmField var shopNowUrl: String
    @JvmField var category1Title: String
    @JvmField var category1Url: String
    @JvmField var category1Image: String
    @JvmField var category2Title: String
    @JvmField var category2Url: String
    @JvmField var category2Image: String
    @JvmField var category3Title: String
    @JvmField var category3Url: String
    @JvmField var category3Image: String
    @JvmField var category4Title: String
    @JvmField var category4Url: String
    @JvmField var category4Image: String
    @JvmField var category5Title: String
    @JvmField var category5Url: String
    @JvmField var category5Image: String
    @JvmField var category6Title: String
    @JvmField var category6Url: String
    @JvmField var category6Image: String

    /**
     * Every field starts as an empty string, so none is ever null, and callers assign only the
     * slots they need.
     */
    constructor() {
        headerTitle = ""
        shopNowUrl = ""
        category1Title = ""
        category1Url = ""
        category1Image = ""
        category2Title = ""
        category2Url = ""
        category2Image = ""
        category3Title = ""
        category3Url = ""
        category3Image = ""
        category4Title = ""
        category4Url = ""
        category4Image = ""
        category5Title = ""
        category5Url = ""
        category5Image = ""
        category6Title = ""
        category6Url = ""
        category6Image = ""
    }
}
