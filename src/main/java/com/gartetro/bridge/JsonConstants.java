/*
 * Holds the string keys and values used by the bridge and web code: top-level message fields,
 * alignment words, an Android interface name, and grouped constants for membership levels, media
 * slots, web-interface messages, font ids, image fields, event settings and invite answers.
 * BridgeMessageType reads TYPE, STATE, BLOCK_KEY and MESSAGE when decoding page messages, and
 * BridgeJSTranslator sends NULL for an empty block key. Values are compared as exact strings, so
 * changing one here changes what is sent or matched.
 */
package com.gartetro.bridge;

public class JsonConstants {

    /**
     * Its value in an incoming message must equal a BridgeMessageType constant name exactly, since
     * lookup uses valueOf.
     */
    public static final String TYPE = "type";
    /**
     * The object under this key is decoded into BridgeState after its style.marginTop is patched.
     */
    public static final String STATE = "state";
    public static final String EDIT = "edit";
    public static final String EDIT_INLINE = "edit-inline";
    public static final String SHOW = "show";
    /**
     * Read as a string from block-reselect messages and passed to onBridgeBlockReselect.
     */
    public static final String BLOCK_KEY = "blockKey";
    /**
     * Read as a string from bridge-error messages.
     */
    public static final String MESSAGE = "message";
    /**
     * The four-letter text "null"; it is sent inside quotes, so the page receives a string, not a
     * JavaScript null.
     */
    public static final String NULL = "null";

    /**
     * These three match the CSS text-align keywords.
     */
    public static final String CENTER = "center";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";

    public static final String BRIDGE_INTERFACE_KEY = "gartetroAndroidInterface";

    /**
     * Level ids are lowercase; CARDS_BUSINESS is the only one with an underscore.
     */
    public static class MembershipLevel {
        public static final String BASIC = "basic";
        public static final String PLUS = "plus";
        public static final String EXTRA = "extra";
        public static final String STANDARD = "standard";
        public static final String GOLD = "gold";
        public static final String ADVANCED = "advanced";
        public static final String PREMIUM = "premium";
        public static final String PLATINUM = "platinum";
        public static final String BUSINESS = "business";
        public static final String PREFERRED = "preferred";
        public static final String CARDS_BUSINESS = "cards_business";
    }

    /**
     * MEDIA_A to MEDIA_C follow the slotId form that BRIDGE_PHOTO_EDIT decodes by stripping
     * "media", e.g. "mediaC" becomes "C".
     */
    public static class Media {
        public static final String A = "a";
        public static final String B = "b";
        public static final String C = "c";
        public static final String MEDIA_A = "mediaA";
        public static final String MEDIA_B = "mediaB";
        public static final String MEDIA_C = "mediaC";
    }

    /**
     * The UPGRADE_* values share an "upgrade:" prefix followed by an action word.
     */
    public static class WebInterface {
        public static final String NAME = "name";
        public static final String DATA = "data";
        public static final String PATH = "path";
        public static final String TOKEN = "token";
        public static final String UPGRADE_USER = "upgrade:user";
        public static final String UPGRADE_CANCEL = "upgrade:cancel";
        public static final String UPGRADE_COMPLETE = "upgrade:complete";
    }

    /**
     * Font ids are lowercase and hyphenated, with two exceptions to watch when matching by name:
     * VEGGIE_BURGER is "veggieburger" with no hyphen, and BRUSH_WHIMSY is "brush-of-whimsy".
     */
    public static class Fonts {
        public static final String SIMPLE_SERIF = "simple-serif";
        public static final String COAST_TO_COAST = "coast-to-coast";
        public static final String SUPER_STENCIL = "super-stencil";
        public static final String SPACEWALK = "spacewalk";
        public static final String ELEGANT_BRUSH = "elegant-brush";
        public static final String ROUNDABOUT = "roundabout";
        public static final String SINCERELY_SIMPLE = "sincerely-simple";
        public static final String HARMONIOUS = "harmonious";
        public static final String ANIMATED = "animated";
        public static final String BRUSH_WHIMSY = "brush-of-whimsy";
        public static final String CHALK_SCRIBBLE = "chalk-scribble";
        public static final String CRUSTACEAN = "crustacean";
        public static final String DESTINY = "destiny";
        public static final String DISTINGUISHED = "distinguished";
        public static final String GEO_SLAB = "geo-slab";
        public static final String ULTRA_WOODCUT = "ultra-woodcut";
        public static final String WOBBLES = "wobbles";
        public static final String COMIC_ZINE = "comic-zine";
        public static final String HANDWRITTEN_LETTER = "handwritten-letter";
        public static final String MODERN_CHUNK = "modern-chunk";
        public static final String VEGGIE_BURGER = "veggieburger";
        public static final String COOL_BREEZE = "cool-breeze";
        public static final String WORKAHOLIC = "workaholic";
        public static final String EGYPTIAN = "egyptian";
    }

    /**
     * Keys are snake_case, while X, Y, ZOOM, ID and PHOTO are single plain words.
     */
    public static class Image {
        public static final String ID = "id";
        public static final String PHOTO = "photo";
        public static final String SLOT_ID = "slot_id";
        public static final String IMAGE_ID = "image_id";
        public static final String IMAGE_NAME = "image_name";
        public static final String IMAGE_SIZE = "image_size";
        public static final String IMAGE_TYPE = "image_type";
        public static final String IMAGE_URL = "image_url";
        public static final String IMAGE_HEIGHT = "image_height";
        public static final String IMAGE_WIDTH = "image_width";
        public static final String IMAGE_X = "image_x";
        public static final String IMAGE_Y = "image_y";
        public static final String SCALE_FACTOR = "scale_factor";
        public static final String X = "x";
        public static final String Y = "y";
        public static final String ZOOM = "zoom";
    }

    /**
     * Several values differ from their names, e.g. ALLOW_GUESTS_FORWARD is
     * "allow_guests_to_forward", GUEST_LIST_SHOW_INVITED is "guest_list_show_whos_invited" and
     * AUTOMATIC_REMINDER_SEND_NO ends in "for_no_response"; match on the value, not the name.
     */
    public static class Event {
        public static final String EMAIL_BODY = "email_body";
        public static final String EMAIL_SUBJECT = "email_subject";
        public static final String ALLOW_GUESTS_FORWARD = "allow_guests_to_forward";
        public static final String ALLOW_INVITEES_GUESTS = "allow_invitees_guests";
        public static final String INVITEES_GUESTS_LIMIT = "invitees_guests_limit";
        public static final String MESSAGE_BOARD_ENABLED = "message_board_enabled";
        public static final String SHOW_MESSAGE_BOARD_YES = "show_message_board_to_yes";
        public static final String SHOW_MESSAGE_BOARD_NO = "show_message_board_to_no";
        public static final String SHOW_MESSAGE_BOARD_LATER = "show_message_board_to_later";
        public static final String AGE_GROUPS_ENABLED = "age_groups_enabled";
        public static final String RSVP_YES_TITLE = "rsvp_yes_title";
        public static final String RSVP_NO_TITLE = "rsvp_no_title";
        public static final String RSVP_UNDECIDED_TITLE = "rsvp_undecided_title";
        public static final String GUEST_LIST_SHOW_YES = "guest_list_show_yes";
        public static final String GUEST_LIST_SHOW_NO = "guest_list_show_no";
        public static final String GUEST_LIST_SHOW_UNDECIDED = "guest_list_show_undecided";
        public static final String GUEST_LIST_SHOW_INVITED = "guest_list_show_whos_invited";
        public static final String GUEST_LIST_CAP = "guest_list_cap";
        public static final String AUTOMATIC_REMINDER_ENABLED = "automatic_reminder_enabled";
        public static final String AUTOMATIC_REMINDER_SEND_NO = "automatic_reminder_send_for_no_response";
        public static final String AUTOMATIC_REMINDER_SEND_YES = "automatic_reminder_send_for_yes";
        public static final String AUTOMATIC_REMINDER_DAYS_BEFORE = "automatic_reminder_days_before_event";

    }

    /**
     * The three answers yes, no and later match the suffixes of the SHOW_MESSAGE_BOARD_* keys in
     * Event.
     */
    public static class Invite {
        public static final String YES = "yes";
        public static final String NO = "no";
        public static final String LATER = "later";
    }
}
