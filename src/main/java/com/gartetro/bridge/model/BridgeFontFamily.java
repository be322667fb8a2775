/*
 * Catalog of the fonts that can be applied to a text block. Each constant ties together three
 * values: the id that Gson and getId use, a drawable resource for the font's preview image, and
 * the webfont family name. setFont on the outgoing interface takes one of these constants, and
 * BridgeStyle reports one back. When Gson reads a font string matching no @SerializedName, it
 * yields null instead of a constant.
 */
package com.gartetro.bridge.model;

import com.google.gson.annotations.SerializedName;
import com.gartetro.mobile.R;

public enum BridgeFontFamily {
    @SerializedName("animated")
    ANIMATED("animated", R.drawable.font_animated, "Animated-webfont"),
    @SerializedName("brush-of-whimsy")
    BRUSH_WHIMSY("brush-of-whimsy", R.drawable.font_brush_whimsy, "BrushofWhimsy-regular-webfont"),
    @SerializedName("chalk-scribble")
    CHALK_SCRIBBLE("chalk-scribble", R.drawable.font_chalk_scribble, "ChalkScribble-bold-webfont"),
    @SerializedName("coast-to-coast")
    COAST_TO_COAST("coast-to-coast", R.drawable.font_coast_to_coast, "CoasttoCoast-webfont"),
    @SerializedName("comic-zine")
    COMIC_ZINE("comic-zine", R.drawable.font_comic_zine, "ComicZine-webfont"),
    @SerializedName("cool-breeze")
    COOL_BREEZE("cool-breeze", R.drawable.font_cool_breeze, "CoolBreeze-regular-webfont"),
    @SerializedName("crustacean")
    CRUSTACEAN("crustacean", R.drawable.font_crustacean, "Crustacean-webfont"),
    @SerializedName("distinguished")
    DISTINGUISHED("distinguished", R.drawable.font_distinguished, "distinguished-regular-webfont"),
    @SerializedName("egyptian")
    EGYPTIAN("egyptian", R.drawable.font_egyptian, "Egyptian-webfont"),
    @SerializedName("elegant-brush")
    ELEGANT_BRUSH("elegant-brush", R.drawable.font_elegant_brush, "ElegantBrush-regular-webfont"),
    @SerializedName("destiny")
    DESTINY("destiny", R.drawable.font_future_sans, "Destiny-medium-webfont"),
    @SerializedName("geo-slab")
    GEO_SLAB("geo-slab", R.drawable.font_geo_slab, "GeoSlab-regular-webfont"),
    @SerializedName("handwritten-letter")
    HANDWRITTEN_LETTER("handwritten-letter", R.drawable.font_handwritten_letter, "HandwrittenLetter-webfont"),
    @SerializedName("harmonious")
    HARMONIOUS("harmonious", R.drawable.font_harmonious, "Harmonious-bold-webfont"),
    @SerializedName("modern-chunk")
    MODERN_CHUNK("modern-chunk", R.drawable.font_modern_chunk, "ModernChunk-semibold-webfont"),
    @SerializedName("roundabout")
    ROUNDABOUT("roundabout", R.drawable.font_roundabout, "Roundabout-regular-webfont"),
    @SerializedName("simple-serif")
    SIMPLE_SERIF("simple-serif", R.drawable.font_simple_serif, "simpleserif-regular-webfont"),
    @SerializedName("sincerely-simple")
    SINCERELY_SIMPLE("sincerely-simple", R.drawable.font_sincerely_simple, "SincerelySimple-reg-webfont"),
    @SerializedName("spacewalk")
    SPACEWALK("spacewalk", R.drawable.font_space_walk, "Spacewalk-webfont"),
    @SerializedName("super-stencil")
    SUPER_STENCIL("super-stencil", R.drawable.font_super_stencil, "SuperStencil-regular-webfont"),
    @SerializedName("veggieburger")
    VEGGIE_BURGER("veggieburger", R.drawable.font_veggie_burger, "Veggieburger-webfont"),
    @SerializedName("wobbles")
    WOBBLES("wobbles", R.drawable.font_wobbles, "Wobbles-bold-webfont"),
    @SerializedName("ultra-woodcut")
    ULTRA_WOODCUT("ultra-woodcut", R.drawable.font_woodcut_ultra, "Ultra-Woodcut-webfont"),
    @SerializedName("workaholic")
    WORKAHOLIC("workaholic", R.drawable.font_workaholic, "Workaholic-bold-webfont");

    /**
     * Drawable resource id for the font's preview image.
     */
    private final int fontImageId;
    /**
     * Webfont family name, which differs from id in case and suffix; for example, "animated" maps
     * to "Animated-webfont".
     */
    private final String fontFamilyName;
    private final String id;

    /**
     * The arguments come in the order id, image, family name, which differs from the field order;
     * every constant above passes them in this order.
     */
    BridgeFontFamily(String id, int fontImageId, String fontFamilyName) {
        this.fontImageId = fontImageId;
        this.fontFamilyName = fontFamilyName;
        this.id = id;
    }

    public int getFontImageId() {
        return this.fontImageId;
    }

    public String getFontFamilyName() {
        return this.fontFamilyName;
    }

    /**
     * Use this instead of name() when the font's string form must match its JSON value: name()
     * gives WORKAHOLIC, while this gives "workaholic".
     */
    public String getId() {
        return id;
    }
}
